/*
 * Click handler that closes the comment details dialog and does nothing else.
 */
package app.ui.comment;

import android.view.View;

/** The comment details' close button: closes the dialog. */
public final class DismissClickListener implements View.OnClickListener {

    public final CommentDetailsFragment fragment;

    public DismissClickListener(CommentDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only dismisses the dialog; no listener is called.
        fragment.dismiss();
    }
}
