/*
 * Owns a paged list's adapter, current page and refresh state. attach wires the RecyclerView and
 * pull refresh, the screen's loadPage requests pages, setData applies each reply by page, and
 * finishLoad stops the indicator.
 */
package app.common.base.ui.list.paging;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuao.suxue.R;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

import java.util.List;

import app.common.base.adapter.BaseRecyclerAdapter;

/**
 * Runs a screen's paged list: the list view, pull to refresh (page 1), load more (the next page)
 * and the empty state.
 */
public class ListPageManager<T> {
    /**
     * Starts at 1 and only goes up through nextPage, while a pull refresh puts it back to 1 before
     * loading.
     */
    public int page = 1;
    public final ListPageCallback callback;
    public final BaseRecyclerAdapter listAdapter;
    public SmartRefreshLayout smartRefresh;
    public MultipleStatusView multipleStatusView;

    public ListPageManager(ListPageCallback callback) {
        this.callback = callback;
        this.listAdapter = new BaseRecyclerAdapter(callback);
    }

    /** Finds the list views under view and, unless the screen says not, loads page 1. */
    public void attach(View view) {
        // Every view is looked up by fixed ids, so the screen's layout must contain recyclerView;
        // smartRefresh and multipleStatusView may be missing and are then skipped.
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(callback.createLayoutManager());
        recyclerView.setAdapter(listAdapter);
        smartRefresh = view.findViewById(R.id.smartRefresh);
        multipleStatusView = view.findViewById(R.id.multipleStatusView);
        if (smartRefresh != null) {
            smartRefresh.setOnRefreshListener(refreshLayout -> {
                // Page 1 is set before the request, so the reply replaces the list instead of
                // appending.
                page = 1;
                callback.loadPage(1);
            });
        }
        if (callback.isAutoRefresh()) {
            callback.loadPage(1);
        }
    }

    /** Moves on to the page that load-more asks for, and returns it. */
    public int nextPage() {
        // Increments before returning, so after page 1 the first call gives 2, and the later
        // setData appends because page is above 1.
        return ++page;
    }

    /** Stops the refresh indicator. */
    public void finishLoad() {
        // Only the pull refresh indicator is stopped, and nothing happens when the layout has no
        // smartRefresh.
        if (smartRefresh != null) smartRefresh.finishRefresh();
    }

    /** Page 1 replaces the list (an empty one shows the empty state); later pages append. */
    @SuppressWarnings("unchecked")
    public void setData(List<T> items) {
        if (page <= 1) {
            listAdapter.data.clear();
            // Resetting lets load more fire again even when the new page 1 has the same length as
            // the list it replaced.
            listAdapter.loadMoreAt = -1;
        }
        // A null reply adds nothing, so on page 1 it empties the list and shows the empty state.
        if (items != null) listAdapter.data.addAll(items);
        listAdapter.notifyDataSetChanged();
        if (multipleStatusView != null) {
            if (listAdapter.data.isEmpty()) multipleStatusView.showEmpty();
            else multipleStatusView.showContent();
        }
    }
}
