/*
 * Load-more handler for the home list: when the adapter asks for more items, it passes the number
 * from adapter.nextPage() to home.loadPage.
 */
package app.home.callbacks;

import com.example.businessvideotwo.ui.fragment.FragmentHome;
import app.common.base.adapter.BaseRecyclerAdapter;

/**
 * Each call loads the adapter's current page.
 */
public class HomeRefreshListener implements BaseRecyclerAdapter.OnLoadMoreListener {
    private final FragmentHome home;

    public HomeRefreshListener(FragmentHome home) {
        this.home = home;
    }

    @Override
    public void onLoadMore() {
        this.home.loadPage(this.home.adapter.nextPage());
    }
}
