/*
 * Shows ranked videos in a paged list, with tabs that switch the ranking order. A ListPageManager
 * drives paging and calls back here. loadPage asks for a page of the current tabType, and post
 * adds the token and page number, sends the form and hands a 200 reply's rows to the manager.
 * bindItem fills each row with a cover, a title and a click listener for that video.
 */
package com.example.businessvideotwo.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.businessvideotwo.bean.FragmentRankingBean;
import com.google.android.material.tabs.TabLayout;
import com.xuao.suxue.R;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import app.common.base.adapter.BaseViewHolder;
import app.common.base.ui.list.paging.ListPageCallback;
import app.common.base.ui.list.paging.ListPageManager;
import app.home.callbacks.RankingItemClickListener;
import app.home.callbacks.RankingRefreshListener;
import app.home.callbacks.RankingTabSelectListener;
import app.home.callbacks.RankingVideoClickListener;
import common.app.utils.AppUtils;
import common.base.lib.base.BaseFragment;
import commonlib.CommonUtils;
import okhttp3.Call;

/** The rankings: a tab per order (tabType 1 plays, 2 comments, 3 wants), each a paged video list. */
public class FragmentRanking extends BaseFragment implements ListPageCallback {
    public ListPageManager<FragmentRankingBean.ListBean.DataBean> adapter;
    public int tabType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ranking;
    }

    @Override
    public void initView(View view) {
        ((TabLayout) view.findViewById(R.id.tabLayout)).addOnTabSelectedListener(new RankingTabSelectListener(this));
        // Passing this makes the fragment the manager's ListPageCallback, so the manager asks it
        // for pages, the row layout, the layout manager and row binding.
        adapter = new ListPageManager<>(this);
        adapter.listAdapter.onItemClickListener = new RankingItemClickListener(this);
        adapter.listAdapter.setOnLoadMoreListener(new RankingRefreshListener(this), view.findViewById(R.id.recyclerView));
        adapter.attach(view);
    }

    @Override
    public void loadPage(int page) {
        Map<String, String> params = new LinkedHashMap<>();
        // For example, tabType 2 sends type=2 along with the page.
        params.put("type", "" + tabType);
        post("api/index/paiHang", page, params);
    }

    /** Posts one page of the list (with the token); a 200 reply fills the list. */
    void post(String path, int page, Map<String, String> params) {
        // Writes into the caller's map, so both the ranking and the liked list get the token and
        // page without adding them; a missing token sends an empty string.
        params.put("token", AppUtils.getValue(getContext(), "token", "").toString());
        params.put("page", "" + page);
        new RequestCall(new PostFormRequest("https://api.videoapp.example/" + path, this, params, null, null, 0)).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // finishLoad runs on failure too, so the manager is told the request is over
                // either way.
                adapter.finishLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                // finishLoad is called before parsing, so a reply with any code still ends the
                // load.
                adapter.finishLoad();
                // A reply for page 1 sets the manager's page back to 1 before its rows are set.
                if (page == 1) adapter.page = 1;
                FragmentRankingBean bean = CommonUtils.parseJson(response, FragmentRankingBean.class);
                // Only code 200 passes rows on; any other code leaves the list unchanged.
                if (bean.getCode() == 200) adapter.setData(bean.getList().getData());
            }
        });
    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_ranking;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object item) {
        // The item arrives as Object and is cast to the one row type this list is given through
        // setData.
        FragmentRankingBean.ListBean.DataBean video = (FragmentRankingBean.ListBean.DataBean) item;
        Glide.with(getContext()).load(video.getFeng_image()).into((ImageView) holder.getView(R.id.img));
        ((TextView) holder.getView(R.id.title)).setText(video.getTitle());
        // A new listener is made on each bind and carries this row's video, so a reused row never
        // opens the video it showed before.
        holder.itemView.setOnClickListener(new RankingVideoClickListener(this, video));
    }

}
