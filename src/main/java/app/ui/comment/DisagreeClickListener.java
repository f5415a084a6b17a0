/*
 * Click handler for the privacy dialog's disagree button.
 */
package app.ui.comment;

import android.view.View;

/** 取消: tells the listener the user disagrees and closes the privacy dialog. */
public final class DisagreeClickListener implements View.OnClickListener {

    public final PrivacyFragment fragment;

    public DisagreeClickListener(PrivacyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The listener is told before the dismiss and must be set.
        fragment.listener.onDisagree();
        fragment.dismiss();
    }
}
