/*
 * Base activity that inflates a view binding through a supplied function, locks the screen to
 * portrait and sizes an optional status-bar placeholder view. It then calls initData, initView and
 * initListeners, in that order. Subclasses pass the inflater to the constructor and implement
 * initView. binding and mContext are filled in onCreate, so getBinding and getHostContext throw if
 * called before then. A second launcher start into a task that is already running finishes before
 * any content or hooks are set up.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.xuao.suxue.R;

import commonlib.CommonUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;
    public final Function1<LayoutInflater, T> bindingInflater;
    public Context mContext;

    public BaseActivity(Function1<? super LayoutInflater, ? extends T> inflater) {
        // The double cast through the raw Function1 drops the wildcard bounds; generics are
        // erased, so nothing is checked at runtime.
        this.bindingInflater = (Function1<LayoutInflater, T>) (Function1) inflater;
    }

    public final T getBinding() {
        T t = this.binding;
        if (t != null) {
            return t;
        }
        // Throws UninitializedPropertyAccessException when read before onCreate has inflated the
        // binding; the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public void initData() {
    }

    public void initListeners() {
    }

    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated before the launcher check, so even an activity that finishes at
        // once has built its views.
        this.binding = this.bindingInflater.invoke(getLayoutInflater());
        // With no window background, the root layout's own background is what shows behind the
        // content.
        getWindow().setBackgroundDrawable(null);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.mContext = this;
        // A launcher intent delivered to an activity that is not the task root means the app is already running
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory("android.intent.category.LAUNCHER")) {
                if ("android.intent.action.MAIN".equals(action)) {
                    finish();
                    // Returning here skips setContentView and all three init hooks.
                    return;
                }
            }
        }
        setContentView(getBinding().getRoot());
        CommonUtils.applyStatusBarStyle(this);
        View statusBar = findViewById(R.id.statusBar);
        if (statusBar != null) {
            // Gives the placeholder the full screen width and the status bar height, so content
            // starts below the system bar; layouts without a statusBar id skip this. The
            // LinearLayout params assume the placeholder's parent is a LinearLayout.
            statusBar.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, CommonUtils.getStatusBarHeight(this)));
        }
        // Data first, then views, then listeners, so listeners can rely on views prepared in
        // initView.
        initData();
        initView();
        initListeners();
    }

    public final Context getHostContext() {
        Context context = this.mContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }
}
