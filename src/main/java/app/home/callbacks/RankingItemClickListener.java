/*
 * Item-click handler for the ranking list adapter; onItemClick has an empty body, so row taps do
 * nothing through it.
 */
package app.home.callbacks;

import android.view.View;

import com.example.businessvideotwo.ui.fragment.FragmentRanking;

public class RankingItemClickListener implements app.common.base.adapter.BaseRecyclerAdapter.OnItemClickListener {
    public RankingItemClickListener(FragmentRanking ranking) {
    }

    @Override
    public void onItemClick(app.common.base.adapter.BaseRecyclerAdapter adapter, View itemView, int position) {
    }
}
