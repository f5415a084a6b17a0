/*
 * Shows the most liked videos as a single paged list. It reuses the rankings' request and row
 * binding, but has its own layout and no tabs or item click listener. Each page posts to the
 * liked-videos path with only the token and page number that post adds.
 */
package com.example.businessvideotwo.ui.fragment;

import android.view.View;

import com.xuao.suxue.R;

import java.util.LinkedHashMap;

import app.common.base.ui.list.paging.ListPageManager;
import app.home.callbacks.FabulousRefreshListener;

/** The most liked videos, one paged list (no tabs); rows are bound as in the rankings. */
public class FragmentFabulous extends FragmentRanking {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_fabulous;
    }

    @Override
    public void initView(View view) {
        adapter = new ListPageManager<>(this);
        adapter.listAdapter.setOnLoadMoreListener(new FabulousRefreshListener(this), view.findViewById(R.id.recyclerView));
        adapter.attach(view);
    }

    @Override
    public void loadPage(int page) {
        refreshList(page);
    }

    public void refreshList(int page) {
        post("api/index/dianZan", page, new LinkedHashMap<>());
    }
}
