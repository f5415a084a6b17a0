/*
 * Item-click handler for a home list adapter; onItemClick returns without acting, so tapping a row
 * does nothing through this listener.
 */
package app.home.callbacks;

import android.view.View;

import com.example.businessvideotwo.ui.fragment.FragmentHome;

public class HomeItemClickListener implements app.common.base.adapter.BaseRecyclerAdapter.OnItemClickListener {
    public HomeItemClickListener(FragmentHome home) {
    }

    @Override
    public void onItemClick(app.common.base.adapter.BaseRecyclerAdapter adapter, View itemView, int position) {
    }
}
