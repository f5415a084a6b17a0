/*
 * Contract a paged screen gives ListPageManager: how to load a page, the row layout, the layout
 * manager and how to bind a row. The manager and BaseRecyclerAdapter call these and never touch
 * the screen's data directly.
 */
package app.common.base.ui.list.paging;

import androidx.recyclerview.widget.RecyclerView;

import app.common.base.adapter.BaseViewHolder;

/**
 * What a screen with a paged list gives its ListPageManager.
 */
public interface ListPageCallback {
    /** Asks the server for a page (from 1); the reply goes to setData. */
    void loadPage(int page);

    /** Whether attaching loads page 1 itself; screens that load it themselves say false. */
    boolean isAutoRefresh();

    int getItemLayout();

    default int[] getHeaderIds() {
        return new int[0];
    }

    default int[] getFooterIds() {
        return new int[0];
    }

    /**
     * attach calls this on every call, so it must return a new manager each time.
     */
    RecyclerView.LayoutManager createLayoutManager();

    void bindItem(BaseViewHolder holder, Object item);

    /** Called after bindItem for each row. */
    default void onItemBound(BaseViewHolder holder, Object item) {
    }
}
