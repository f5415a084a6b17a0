/*
 * Click handler for a like count that holds no comment and ignores the click.
 */
package app.ui.comment;

import android.view.View;

/** The like count's click: a shared instance reaches no comment, so it does nothing. */
public final class ZanClickListener implements View.OnClickListener {

    /**
     * One shared instance is used, because the handler keeps no state.
     */
    public static final ZanClickListener INSTANCE = new ZanClickListener();

    @Override
    public void onClick(View view) {
    }
}
