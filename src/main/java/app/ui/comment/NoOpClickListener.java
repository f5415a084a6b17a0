/*
 * A shared click handler that ignores clicks.
 */
package app.ui.comment;

import android.view.View;

/** A click that does nothing. */
public final class NoOpClickListener implements View.OnClickListener {

    /**
     * It holds no state, so one instance serves every view.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public void onClick(View view) {
    }
}
