/*
 * Load-more handler for the ranking list: each request from the adapter calls fragment.loadPage
 * with the value that adapter.nextPage() returns.
 */
package app.home.callbacks;

import com.example.businessvideotwo.ui.fragment.FragmentRanking;
import app.common.base.adapter.BaseRecyclerAdapter;

/**
 * Each call loads the adapter's current page.
 */
public class RankingRefreshListener implements BaseRecyclerAdapter.OnLoadMoreListener {
    private final FragmentRanking fragment;
    public RankingRefreshListener(FragmentRanking ranking) {
        this.fragment = ranking;
    }

    @Override
    public void onLoadMore() {
        this.fragment.loadPage(this.fragment.adapter.nextPage());
    }
}
