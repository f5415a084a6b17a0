/*
 * Ranking tab listener: selecting tab 0, 1 or 2 sets ranking.tabType to 1, 2 or 3 and reloads from
 * page 1, but only when AppUtils.isRankingTab accepts the position.
 */
package app.home.callbacks;

import com.example.businessvideotwo.ui.fragment.FragmentRanking;
import com.google.android.material.tabs.TabLayout;
import common.app.utils.AppUtils;

public class RankingTabSelectListener implements TabLayout.OnTabSelectedListener {
    private final FragmentRanking ranking;

    public RankingTabSelectListener(FragmentRanking ranking) {
        this.ranking = ranking;
    }



    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Positions this check rejects, and positions above 2, change nothing. For example,
        // selecting tab 1 sets tabType to 2 and then calls loadPage(1).
        if (AppUtils.isRankingTab(position)) {
            switch (position) {
                case 0:
                    ranking.tabType = 1;
                    ranking. loadPage(1);
                    break;
                case 1:
                    ranking.tabType= 2;
                    ranking.loadPage(1);
                    break;
                case 2:
                    ranking.tabType = 3;
                    ranking. loadPage(1);
                    break;
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does not reload the list.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
