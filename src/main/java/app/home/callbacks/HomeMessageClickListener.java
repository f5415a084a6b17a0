/*
 * Click handler in the home header that opens the message screen by calling
 * MessageCoreActivity.start(); it holds no state.
 */
package app.home.callbacks;

import android.view.View;

import com.example.businessvideotwo.ui.activity.MessageCoreActivity;
import com.example.businessvideotwo.ui.fragment.FragmentHome.HomeHeaderHolder;

public class HomeMessageClickListener implements View.OnClickListener {
    public HomeMessageClickListener(HomeHeaderHolder homeHeaderHolder) {
    }

    @Override
    public void onClick(View v) {
        MessageCoreActivity.start();
    }
}
