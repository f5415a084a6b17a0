package app.home.callbacks;

import com.example.businessvideotwo.ui.fragment.FragmentRanking;

/**
 * Each call passes adapter.b()'s result to fragment.loadPage.
 */
public class RankingRefreshListener implements f.o.a.c.c_2.c_3 {
    private final FragmentRanking fragment;
    public RankingRefreshListener(FragmentRanking ranking) {
        this.fragment = ranking;
    }

    @Override
    public void a() {
        this.fragment.loadPage(this.fragment.adapter.b());
    }
}
