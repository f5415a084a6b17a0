/*
 * Inflates the privacy dialog layout into a ConfirmDialogBinding of its agree button, disagree
 * button and content text. It fails with the resource name of the first view it cannot find.
 */
package app.ui.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.ConfirmDialogBinding;
import com.xuao.suxue.R;

import kotlin.jvm.functions.Function1;

public final class PrivacyInflater implements Function1<LayoutInflater, ConfirmDialogBinding> {

    public static final PrivacyInflater INSTANCE;

    static {
        INSTANCE = new PrivacyInflater();
    }

    public PrivacyInflater() {
    }

    @Override
    public ConfirmDialogBinding invoke(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_privacy, null, false);
        // 记录当前查找的控件 ID，缺失时用于报错
        int id = R.id.argee;
        Button argee = (Button) view.findViewById(R.id.argee);
        // Each id is set before its lookup, so a null result leaves id on the missing view for the
        // message below.
        if (argee != null) {
            id = R.id.disargee;
            Button disargee = (Button) view.findViewById(R.id.disargee);
            if (disargee != null) {
                id = R.id.tv_content;
                TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                if (tvContent != null) {
                    // The root must be a LinearLayout, or the cast throws.
                    return new ConfirmDialogBinding((LinearLayout) view, argee, disargee, tvContent);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
