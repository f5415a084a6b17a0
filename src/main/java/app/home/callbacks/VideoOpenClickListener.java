/*
 * Click handler on a home video entry. It keeps the entry's DataBean and, on click, opens the
 * video detail screen with the entry's id turned into a string.
 */
package app.home.callbacks;

import android.view.View;

import com.example.businessvideotwo.bean.HomeIndexBean;
import com.example.businessvideotwo.ui.activity.VideoDetailActivity;
import com.example.businessvideotwo.ui.fragment.FragmentHome;

public class VideoOpenClickListener implements View.OnClickListener {
    private final HomeIndexBean.VedioBean.DataBean video;

    public VideoOpenClickListener(FragmentHome home, HomeIndexBean.VedioBean.DataBean video) {

        this.video = video;
    }

    @Override
    public void onClick(View v) {
        VideoDetailActivity.navigateToDetail(video.getId()+"");
    }
}
