/*
 * Header click handler that calls MessageCoreActivity.start() to open the message screen; nothing
 * from the holder is stored.
 */
package app.home.callbacks;

import android.view.View;

import com.example.businessvideotwo.ui.activity.MessageCoreActivity;
import com.example.businessvideotwo.ui.fragment.FragmentHome.HomeHeaderHolder;

public class MessageCenterClickListener implements View.OnClickListener {
    public MessageCenterClickListener(HomeHeaderHolder homeHeaderHolder) {
    }

    @Override
    public void onClick(View v) {
        MessageCoreActivity.start();
    }
}
