/*
 * Load-more handler for the FragmentFabulous list: when the adapter asks for more items, it passes
 * whatever page number adapter.nextPage() returns to fragment.refreshList.
 */
package app.home.callbacks;

import com.example.businessvideotwo.ui.fragment.FragmentFabulous;
import app.common.base.adapter.BaseRecyclerAdapter;

/**
 * Each call loads the adapter's current page.
 */
public class FabulousRefreshListener implements BaseRecyclerAdapter.OnLoadMoreListener {
    private final FragmentFabulous fragment;

    public FabulousRefreshListener(FragmentFabulous fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        this.fragment.refreshList(this.fragment.adapter.nextPage());
    }
}
