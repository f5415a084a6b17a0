/*
 * A non-cancellable progress dialog whose body is built in code. Set message, then call
 * showLoading, which builds the view and shows it.
 */
package app.common.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    public String message;
    public TextView messageView;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void showLoading() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24 density-independent pixels turned into pixels, for example 72 at density 3.0.
        int padding = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(getContext()));
        messageView = new TextView(getContext());
        // message is read only here, so a later change to the field does not update the shown text
        // unless messageView is set too.
        messageView.setText(message);
        layout.addView(messageView);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        show();
    }
}
