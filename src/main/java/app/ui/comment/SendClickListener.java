/*
 * Click handler for the write-comment dialog's send button.
 */
package app.ui.comment;

import android.view.View;

/** The comment dialog's send: tells the listener, which reads the typed text, and closes. */
public final class SendClickListener implements View.OnClickListener {
    private final WriteCommentFragment fragment;

    public SendClickListener(WriteCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before the dismiss, while the typed text is still in the dialog to
        // read.
        fragment.listener.onSend();
        fragment.dismiss();
    }
}
