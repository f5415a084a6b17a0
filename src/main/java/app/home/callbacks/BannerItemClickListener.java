/*
 * Click handler for one home banner page that opens the video detail screen for the banner at its
 * stored position.
 */
package app.home.callbacks;

import android.view.View;

import com.example.businessvideotwo.ui.activity.VideoDetailActivity;
import com.example.businessvideotwo.ui.fragment.FragmentHome;

public class BannerItemClickListener implements View.OnClickListener {
    private final FragmentHome home;
    private final int position;

    public BannerItemClickListener(FragmentHome home, int position) {
        this.home = home;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // The banner is looked up at click time, so if home.banners has since shrunk, the
            // index exception is caught and printed; "" + value turns a null vedio into "null".
            VideoDetailActivity.navigateToDetail("" + home.banners.get(position).getVedio());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
