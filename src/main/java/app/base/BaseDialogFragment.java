/*
 * Base dialog fragment that inflates a view binding through a supplied function, calls the
 * subclass's initView and sizes its window when it starts. The fullScreen flag is read from the
 * boolean "isFull" argument at attach time. bottomAligned and dimAmount are public fields that a
 * subclass or caller sets before onStart: one pins the window to the bottom, the other sets how
 * dark the content behind it becomes. showDialog adds the fragment to a FragmentManager under a
 * time-based tag.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.xuao.suxue.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialogFragment<T extends ViewBinding> extends DialogFragment {
    public T binding;
    public final Function1<LayoutInflater, T> bindingInflater;
    public boolean bottomAligned;
    public Context context;
    public float dimAmount;
    public boolean fullScreen;

    public BaseDialogFragment(Function1<? super LayoutInflater, ? extends T> inflater, Context context) {
        this.bindingInflater = (Function1<LayoutInflater, T>) (Function1) inflater;
        // The default dims the content behind the dialog to half darkness.
        this.dimAmount = 0.5f;
        this.context = context;
    }

    public final T getBinding() {
        T t = this.binding;
        if (t != null) {
            return t;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces the context given to the constructor with the one the fragment is attached to.
        this.context = context;
        boolean full = false;
        // Without arguments, or without the key, the dialog is not full screen.
        if (getArguments() != null) {
            if (requireArguments().getBoolean("isFull", false)) {
                full = true;
            }
        }
        this.fullScreen = full;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar; the rest of the look comes from the BaseDialog style resource.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates from the fragment's own inflater with no parent. initView runs before the root
        // is returned, so it can reach the bound views, but the fragment's view does not exist
        // yet.
        this.binding = this.bindingInflater.invoke(getLayoutInflater());
        initView();
        return getBinding().getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = this.dimAmount;
            if (this.bottomAligned) {
                attributes.gravity = Gravity.BOTTOM;
            }
            // Full screen fills both dimensions. Otherwise the width is the screen width minus
            // twice a dp margin rounded to pixels, and the height wraps the content. As written
            // the margin is 0 dp, so on a 1080-pixel-wide screen the width is 1080.
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (this.fullScreen) {
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
                attributes.width = widthPixels - (((int) ((0.0f * getContext().getResources().getDisplayMetrics().density) + 0.5f)) * 2);
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            attributes.height = height;
            window.setAttributes(attributes);
        }
    }

    public final void showDialog(FragmentManager manager) {
        // Each call uses the current time in milliseconds as the tag, so repeated calls add
        // separate fragments instead of finding an existing one by tag.
        super.show(manager, String.valueOf(System.currentTimeMillis()));
    }
}
