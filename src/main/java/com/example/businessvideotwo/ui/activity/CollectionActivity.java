/*
 * Shows the collected videos through a ListPageManager that calls back into this activity for the
 * row layout, layout manager, row binding and page loading. Rows open the video screen by
 * vedio_id. Edit mode shows a check box on each row and gathers the checked ids, which
 * deleteChecked posts before reloading page 1. Both requests send the stored token as a form
 * field, and a reply with code -1 calls LoginActivity.reLogin.
 */
package com.example.businessvideotwo.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.example.businessvideotwo.bean.MsgBean;
import com.example.businessvideotwo.bean.SearchListBean;
import com.example.businessvideotwo.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuao.suxue.R;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import app.common.base.adapter.BaseViewHolder;
import app.common.base.ui.BaseActivity;
import app.common.base.ui.list.paging.ListPageCallback;
import app.common.base.ui.list.paging.ListPageManager;
import common.app.utils.AppUtils;
import commonlib.CommonUtils;
import okhttp3.Call;

/**
 * 我的收藏: the collected videos; edit mode checks rows and deletes them on the server.
 */
@Route(path = "/main/CollectionActivity")
public class CollectionActivity extends BaseActivity implements ListPageCallback {
    /**
     * initView dereferences back, text1, qx, sc and line1, so they must already be bound when it
     * runs.
     */
    public ImageView back;
    public TextView text1;
    public RecyclerView recyclerView;
    public MultipleStatusView multipleStatusView;
    public SmartRefreshLayout smartRefresh;
    public TextView qx;
    public TextView sc;
    public LinearLayout line1;

    public ListPageManager<SearchListBean.VideoDingBean> adapter;
    /**
     * Read once in initView, so a token stored later is not used until the screen is created
     * again.
     */
    public String token;
    /**
     * bindItem reads this on every bind, so a change needs a full rebind, which setEditMode does.
     */
    public boolean editMode;
    /** The video ids checked in edit mode. */
    public final Set<Integer> checked = new LinkedHashSet<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        super.initView();
        token = AppUtils.getValue(this, "token", "").toString();
        adapter = new ListPageManager<>(this);
        // The row is cast to VideoDingBean and opened by vedio_id, not by the inherited id.
        adapter.listAdapter.onItemClickListener = (listAdapter, v, position) -> {
            SearchListBean.VideoDingBean bean = (SearchListBean.VideoDingBean) listAdapter.data.get(position);
            VideoDetailActivity.navigateToDetail("" + bean.getVedio_id());
        };
        adapter.attach(getWindow().findViewById(android.R.id.content));
        back.setOnClickListener(v -> finish());
        text1.setOnClickListener(v -> setEditMode(true));
        qx.setOnClickListener(v -> setEditMode(false));
        sc.setOnClickListener(v -> deleteChecked());
    }

    public void setEditMode(boolean on) {
        editMode = on;
        // Cleared both ways, so entering edit mode starts with nothing checked and leaving it
        // forgets the ticks.
        checked.clear();
        line1.setVisibility(on ? View.VISIBLE : View.GONE);
        // Rebinds every row so that each check box picks up its new visibility and the cleared
        // set.
        adapter.listAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_collection;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object item) {
        final SearchListBean.VideoDingBean bean = (SearchListBean.VideoDingBean) item;
        // Using the application context ties the Glide load to the application's lifecycle rather
        // than to this activity's.
        Glide.with(getApplicationContext()).load(bean.getFeng_image()).into((ImageView) holder.getView(R.id.img));
        ((TextView) holder.getView(R.id.title)).setText("" + bean.getTitle());
        ((TextView) holder.getView(R.id.create_time)).setText("" + bean.getVedio_fen());
        CheckBox check = (CheckBox) holder.getView(R.id.check);
        // The listener must come off before setChecked: a recycled holder still carries the
        // previous row's listener, and restoring the state would add or remove that row's id.
        check.setOnCheckedChangeListener(null);
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The state comes from the set, keyed by vedio_id, so a row scrolled away and back keeps
        // its tick.
        check.setChecked(checked.contains(bean.getVedio_id()));
        check.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) checked.add(bean.getVedio_id());
            else checked.remove(bean.getVedio_id());
        });
    }


    @Override
    public void loadPage(final int page) {
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("token", token);
        paramMap.put("page", "" + page);
        // Posts token and page as form fields, tagged with this activity, with no headers and no
        // files.
        new RequestCall(new PostFormRequest("https://videoapp.example/api/user/myShouCang", this, paramMap, null, new ArrayList<>(), 0)).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "收藏列表Exception~~~~~~~~    " + e.getMessage());
                // finishLoad is called on error as well as on a reply, and before parsing, so the
                // load ends however the request finishes.
                adapter.finishLoad();
            }

            @Override
            public void onResponse(String result, int id) {
                Log.e("TAG", "收藏列表onResponse~~~~~~~~    " + result);
                adapter.finishLoad();
                SearchListBean responseBean = CommonUtils.parseJson(result, SearchListBean.class);
                if (responseBean.getCode() == 200) {
                    // For page 1, the manager's page counter is set back to 1 before the rows are
                    // handed over. Codes other than 200 and -1 leave the list as it was.
                    if (page == 1) {
                        adapter.page = 1;
                    }
                    adapter.setData(responseBean.getList().getData());
                } else if (responseBean.getCode() == -1) {
                    LoginActivity.reLogin(CollectionActivity.this);
                }
            }
        });
    }

    /** Deletes the checked videos on the server, then reloads the list from it. */
    public void deleteChecked() {
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("token", token);
        // LinkedHashSet keeps the order of ticking and drops repeats, so checking 12 and then 7
        // sends "12,7".
        paramMap.put("ids", TextUtils.join(",", checked));
        new RequestCall(new PostFormRequest("https://videoapp.example/api/user/delShouCang", this, paramMap, null, new ArrayList<>(), 0)).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "删除收藏Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String result, int id) {
                Log.e("TAG", "删除收藏onResponse~~~~~~~~    " + result);
                MsgBean responseBean = CommonUtils.parseJson(result, MsgBean.class);
                // A lost login ends here, with no toast and the ticks kept.
                if (responseBean.getCode() == -1) {
                    LoginActivity.reLogin(CollectionActivity.this);
                    return;
                }
                ToastUtils.show(CollectionActivity.this, responseBean.getMsg());
                if (responseBean.getCode() == 200) {
                    // On success the ticks are cleared and page 1 reloads, while edit mode stays
                    // on. Any other code shows msg and keeps the ticks, so the delete can be sent
                    // again.
                    checked.clear();
                    loadPage(1);
                }
            }
        });
    }
}
