/*
 * Click handler on a ranking video entry. It keeps the entry's DataBean and, on click, opens the
 * video detail screen with the entry's id converted to a string.
 */
package app.home.callbacks;

import android.view.View;

import com.example.businessvideotwo.bean.FragmentRankingBean;
import com.example.businessvideotwo.ui.activity.VideoDetailActivity;
import com.example.businessvideotwo.ui.fragment.FragmentRanking;

public class RankingVideoClickListener implements View.OnClickListener {
    private final FragmentRankingBean.ListBean.DataBean video;

    public RankingVideoClickListener(FragmentRanking ranking, FragmentRankingBean.ListBean.DataBean video) {
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        VideoDetailActivity.navigateToDetail(video.getId() + "");
    }
}
