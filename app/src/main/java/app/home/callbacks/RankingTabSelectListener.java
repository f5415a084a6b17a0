package app.home.callbacks;

import com.example.businessvideotwo.ui.fragment.FragmentRanking;
import com.google.android.material.tabs.TabLayout;

public class RankingTabSelectListener implements TabLayout.d_2 {
    private final FragmentRanking ranking;

    public RankingTabSelectListener(FragmentRanking ranking) {
        this.ranking = ranking;
    }



    @Override
    public void c(TabLayout.g_2 tab) {
        int position = tab.d;
        if (f.f.a.a.e(position)) {
            // Tabs 0, 1 and 2 set tabType 1, 2 and 3 and reload from page 1; other positions
            // change nothing.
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

    /**
     * The other two tab callbacks are left empty.
     */
    @Override
    public void a(TabLayout.g_2 tab) {

    }

    @Override
    public void b(TabLayout.g_2 tab) {

    }
}
