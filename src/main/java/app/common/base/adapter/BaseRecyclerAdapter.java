/*
 * Adapter for a paged list whose row layout and binding come from a ListPageCallback. Binding the
 * last row posts a load-more request, and loadMoreAt stops a second request until the list grows
 * or ListPageManager resets it for page 1.
 */
package app.common.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.common.base.ui.list.paging.ListPageCallback;

/**
 * The rows of a paged list, bound by the screen's callback. Binding the last row asks the
 * load-more listener for the next page, once for each length of the list.
 */
public class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public final List data = new ArrayList();
    public OnItemClickListener onItemClickListener;
    private final ListPageCallback callback;
    private OnLoadMoreListener loadMoreListener;
    /** The list's length when load-more last asked, -1 after the list restarts from page 1. */
    public int loadMoreAt = -1;

    public BaseRecyclerAdapter(ListPageCallback callback) {
        this.callback = callback;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(callback.getItemLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // The position is read when the row is clicked, not when it is bound, so a row that has
        // moved since binding reports where it is now.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
        });
        Object item = data.get(position);
        callback.bindItem(holder, item);
        callback.onItemBound(holder, item);
        // Example: with 10 items, binding row 9 sets loadMoreAt to 10 and asks once. If page 2
        // adds 1 item, binding row 10 asks again at 11, but a page that adds nothing leaves the
        // length at 11, so no further request is made.
        if (position == data.size() - 1 && loadMoreListener != null && loadMoreAt != data.size()) {
            loadMoreAt = data.size();
            // Posting waits until the current bind and layout pass is over, because RecyclerView
            // does not allow data changes while it is computing a layout.
            holder.itemView.post(loadMoreListener::onLoadMore);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
