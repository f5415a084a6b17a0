/*
 * Finishes the activity it was given on any click, and holds that activity for as long as the view
 * keeps the listener.
 */
package com.example.businessvideotwo.ui.activity;

import android.app.Activity;
import android.view.View;

/** Back closes the screen. */
public class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
