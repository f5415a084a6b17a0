package app.ui.comment;

import android.view.View;

/** The comment dialog's send: keeps the typed text in content, tells the listener and closes. */
public final class SendClickListener implements View.OnClickListener {
    private final WriteCommentFragment fragment;

    public SendClickListener(WriteCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.content = fragment.getBinding().inputEdit.getText().toString();
        fragment.listener.onSend();
        fragment.dismiss();
    }
}
