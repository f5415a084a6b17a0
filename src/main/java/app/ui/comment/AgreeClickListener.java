/*
 * Click handler for the privacy dialog's agree button.
 */
package app.ui.comment;

import android.view.View;

/** 同意: tells the listener and closes the privacy dialog. */
public final class AgreeClickListener implements View.OnClickListener {

    public final PrivacyFragment fragment;

    public AgreeClickListener(PrivacyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The fragment's listener must be set, and it is told before the dialog closes.
        fragment.listener.onAgree();
        fragment.dismiss();
    }
}
