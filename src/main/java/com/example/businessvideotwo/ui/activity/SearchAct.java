/*
 * Searches videos by keyword and lists the results in a paged RecyclerView. Nothing loads when the
 * screen opens: initView only reads the token and builds the ListPageManager. The first request
 * comes from the search button, which stores the trimmed keyword, shows a loading dialog and calls
 * loadPage(1). The response closes the dialog and either fills the list, empties it, or on code -1
 * clears the token and restarts at login. SearchAct_ViewBinding fills the view fields and routes
 * both buttons to onClick.
 */
package com.example.businessvideotwo.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.businessvideotwo.bean.SearchListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuao.suxue.R;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

import commonlib.CommonUtils;
import app.common.base.adapter.BaseRecyclerAdapter;
import app.common.base.adapter.BaseViewHolder;
import app.common.base.ui.BaseActivity;
import app.common.base.ui.list.paging.ListPageCallback;
import app.common.base.ui.list.paging.ListPageManager;
import com.example.businessvideotwo.utils.ToastUtils;
import app.common.base.widget.dialog.LoadingDialog;
import common.app.utils.AppUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Description：搜索
 */
@Route(path = "/main/SearchAct")
public class SearchAct extends BaseActivity implements
        ListPageCallback
{
    public static final int DEFAULT_PAGE = 0;
    /**
     * A fresh empty list handed to the manager when the server answers with a code other than 200
     * or -1, so earlier results disappear.
     */
    public List<SearchListBean.VideoDingBean> searchResults;
    public ListPageManager<SearchListBean.VideoDingBean> adapter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    public SmartRefreshLayout smartRefresh;
    @BindView(R.id.editText)
    public EditText editText;
    /**
     * Read once in initView, so a token that changes after the screen opens is not picked up by
     * later searches.
     */
    public String token;
    /**
     * Updated only when search is tapped with non-blank text; loadPage sends whatever it holds.
     */
    public String keyword="";

    @Override
    public boolean isAutoRefresh() {
        // Returns false, and initView does not call loadPage either, so the list stays empty until
        // the first search.
        return false;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_search;
    }

    @Override
    public int[] getHeaderIds() {
        return new int[0];
    }

    @Override
    public int[] getFooterIds() {
        return new int[0];
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void bindItem(BaseViewHolder holder, Object item) {
        final SearchListBean.VideoDingBean bean = (SearchListBean.VideoDingBean) item;
        RoundImageView img = (RoundImageView) holder.getView(R.id.img);
        TextView create_time = (TextView) holder.getView(R.id.create_time);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView content = (TextView) holder.getView(R.id.content);
        TextView bo_number = (TextView) holder.getView(R.id.bo_number);
        TextView ping_number = (TextView) holder.getView(R.id.ping_number);
        TextView x_number = (TextView) holder.getView(R.id.x_number);
        Log.e("TAG",bean.getImage()+"  132");
        // The application context ties this image request to the application rather than to this
        // activity.
        Glide.with(getApplicationContext()).load(bean.getFeng_image()).into(img);
        create_time.setText("" + bean.getVedio_fen());
        title.setText("" + bean.getTitle());
        content.setText(""+bean.getJieshao());
        bo_number.setText(""+bean.getBo_number());
        ping_number.setText(""+bean.getPing_number());
        x_number.setText("想做："+bean.getX_number());
        //跳转intent
        holder.itemView.setOnClickListener((v)-> {
            ARouter.getInstance().build("/main/VideoDetailsActivity")
                    .withString("video", bean.getAddress())
                    .withString("ids", bean.getVedio_id()+"")
                    .navigation();
        });
    }

    @Override
    public void onItemBound(BaseViewHolder holder, Object item) {
    }
    @Override
    public int getLayoutId() {
        return R.layout.act_search;
    }

    @OnClick({R.id.rightWithIcon, R.id.backLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rightWithIcon:
                // trim means "  cat " is sent as "cat", and input made only of spaces counts as
                // empty.
                keyword =editText.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)){
                    ToastUtils.show(this,"请输入搜索关键字");
                    return;
                }
                // loadingShowing stops a second dialog from stacking when search is tapped again
                // before a response. The dialog is built once and reused until a response nulls
                // it.
                if (!loadingShowing) {
                    if (loadingDialog == null) {
                        // 创建等待框
                        loadingDialog = new LoadingDialog(this
                                , R.style.CenterDialogWithoutStyle);
                        loadingDialog.message = "请稍后";
                        // Clears the flag if the user dismisses the dialog, so the next search
                        // shows it again.
                        loadingDialog.setOnDismissListener(dialogInterface -> loadingShowing = false);
                    }
                    loadingDialog.showLoading();
                    loadingShowing =true;
                }
                // A new search always starts at page 1; the response sets adapter.page back to 1.
                loadPage(1);
                break;
            case R.id.backLayout:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Injects ARouter extras into annotated fields; this class declares none.
        ARouter.getInstance().inject(this);
        token = AppUtils.getValue(this, "token", "").toString();
        adapter = new ListPageManager<>(this);
        adapter.attach(this.getWindow().findViewById(android.R.id.content));
        // Adapter-level row taps do nothing; navigation comes from the itemView listener set in
        // bindItem.
        adapter.listAdapter.onItemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseAdapter, View v, int position) {
            }
        };
    }

    @Override
    public void loadPage(final int page) {
        ArrayList<PostFormBuilder.FileInput> params = new ArrayList<>();
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("token", token);
        paramMap.put("page", "" + page);
        // Later pages are requested with the same stored keyword, so results stay on the last
        // search until search is tapped again.
        paramMap.put("keyword", keyword);
        new RequestCall(new PostFormRequest("https://videoapp.example/api/index/vedioList", this, paramMap, null, params, 0)).execute(new StringCallback(){

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "收藏列表Exception~~~~~~~~    " + e.getMessage());
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Nulling the dialog makes the next search build a new one; the success path below
                // does the same before touching the list.
                loadingDialog = null;
                loadingShowing = false;
                adapter.finishLoad();
            }

            @Override
            public void onResponse(String result, int id) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
                loadingShowing = false;
                Log.e("TAG", "收藏列表onResponse~~~~~~~~    " + result);
                // Ends the loading state before the body is parsed.
                adapter.finishLoad();
                SearchListBean responseBean = CommonUtils.parseJson(result, SearchListBean.class);
                if (responseBean.getCode() == 200) {
                    // 防止下拉刷新数据混乱问题
                    if (page == 1) {
                        // Only the counter is reset here; the data is set the same way for every
                        // page.
                        adapter.page = 1;
                    }
                    adapter.setData(responseBean.getList().getData());
                }else if (responseBean.getCode() == -1) {
                    // Same handling as the registrations screen: blank the token, then restart at
                    // login with the back stack cleared.
                    AppUtils.putValue(SearchAct.this, "token", "");
                    // 跳转登录界面
                    Intent intent = new Intent(SearchAct.this, LoginActivity.class);
                    // 并清除栈中其他activity
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);// 注意本行的FLAG设置
                    startActivity(intent);
                    // 请重新登录
                    ToastUtils.show(SearchAct.this, "账号在其他设备登录");
                }else {
                    // 防止下拉刷新数据混乱问题
                    if (page == 1) {
                        adapter.page = 1;
                    }
                    // Any other code, such as no matches, shows an empty list instead of a
                    // message; on page 1 the counter is reset first.
                    searchResults = new ArrayList<>();
                    adapter.setData(searchResults);

                }
            }
        });
    }
}
