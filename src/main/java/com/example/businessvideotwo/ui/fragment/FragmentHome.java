/*
 * Drives a home screen that shows a featured video, a notice line, a message badge, category tabs
 * and a paged video list, all filled from form POST requests. loadPage is the hub: it sends the
 * index, banner and hot requests, adds a category list request once categoryId is non-empty, and
 * on page 1 also fetches the message count. refreshTabs rebuilds the tabs from types, sets
 * categoryId to the first type's id and calls loadPage(1). The tab listener reloads page 1 when
 * another category is picked. The fragment is handed to a ListPageManager as its ListPageCallback,
 * supplying the row layout, the layout manager and bindItem, while the banner, hot, category and
 * type replies go to callback objects that receive this fragment.
 */
package com.example.businessvideotwo.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.businessvideotwo.bean.HomeBannerBean;
import com.example.businessvideotwo.bean.HomeIndexBean;
import com.example.businessvideotwo.bean.HomeMsgBean;
import com.example.businessvideotwo.ui.activity.LoginActivity;
import com.example.businessvideotwo.ui.activity.MessageCoreActivity;
import com.example.businessvideotwo.ui.activity.VideoDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuao.suxue.R;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;

import com.bumptech.glide.Glide;
import app.home.callbacks.VideoOpenClickListener;
import app.home.callbacks.HomeBannerCallback;
import app.home.callbacks.HomeHotCallback;
import app.home.callbacks.HomeCategoryCallback;
import app.home.callbacks.HomeItemClickListener;
import app.home.callbacks.HomeRefreshListener;
import app.home.callbacks.HomeTypeCallback;
import commonlib.CommonUtils;
import app.common.base.adapter.BaseViewHolder;
import app.common.base.adapter.BaseRecyclerAdapter;
import common.base.lib.base.BaseFragment;
import app.common.base.ui.list.paging.ListPageManager;
import app.common.base.ui.list.paging.ListPageCallback;
import com.example.businessvideotwo.utils.ToastUtils;
import common.app.utils.AppUtils;

import okhttp3.Call;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FragmentHome extends BaseFragment implements ListPageCallback {
    @BindView(R.id.hot_a_riv)
    public RoundImageView hot_a_riv;
    @BindView(R.id.hot_b_riv)
    public RoundImageView hot_b_riv;
    /**
     * Id of the featured video, taken from the first entry of the index reply's featured list. The
     * img click passes it on, so a tap before any reply opens the detail screen with an empty id.
     */
    public String videoId = "";
    /**
     * onViewClicked ignores a tap on a hot image while the matching id is still empty.
     */
    public String hotAId = "", hotBId = "";

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.frag1)
    public FrameLayout frag1;
    @BindView(R.id.view_flipper_notice)
    public TextView viewFlipper;
    @BindView(R.id.view_flipper_notice1)
    public TextView viewFlipper1;
    @BindView(R.id.img)
    public RoundImageView img;
    @BindView(R.id.banner)
    public BGABanner banner;
    @BindView(R.id.tabClass)
    public TabLayout tabClass;
    @BindView(R.id.text_title1)
    public TextView textTitle1;
    @BindView(R.id.text_number)
    public TextView textNumber;
    @BindView(R.id.smartRefresh)
    public SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Only onPause sets this and nothing here clears it. The first onResume after creation
     * therefore skips loadMessages, and every onResume after a pause reloads the badge.
     */
    public boolean paused;
    /**
     * Created in initView after refreshTabs has already run. That order works only because types
     * is still empty at that point, so refreshTabs returns before it reaches loadPage, which uses
     * this manager.
     */
    public ListPageManager<HomeIndexBean.VedioBean.DataBean> adapter;
    public List<HomeBannerBean.ListBean> banners = new ArrayList<>();
    /**
     * Filled at most once, from the first page-1 index reply that carries types; once it is
     * non-empty, later replies leave it alone.
     */
    public List<HomeIndexBean.TypeBean> types = new ArrayList<>();
    @BindView(R.id.ly_remmd)
    public LinearLayout ly_remmd;
    /**
     * Empty means the index reply fills the list. Non-empty means loadPage also sends the category
     * request, and the index reply's videos are not shown.
     */
    public String categoryId = "";

    /**
     * Each call sends three to five requests in parallel, so their replies can arrive in any
     * order. Index, banner and hot are always sent, category only when categoryId is set, and
     * messages only on page 1.
     */
    @Override
    public void loadPage(int page) {
        // Page 1 resets the page counter here: the category reply may come before the index reply.
        if (page == 1) adapter.page = 1;
        // The token is read again from stored values on every call, so a token cleared by the -1
        // branch is sent as an empty string next time.
        String token = AppUtils.getValue(getContext(), "token", "").toString();
        ArrayList<PostFormBuilder.FileInput> files = new ArrayList<>();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", token);
        params.put("typeid", categoryId);
        params.put("page", "" + page);
        params.put("baochannel_words", "suxue_oppo");
        PostFormRequest request = new PostFormRequest("https://api.videoapp.example/api/index/index", this, params, null,
                files, 0);
        new RequestCall(request).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e("TAG", "首页onResponse~~~~~~~~    " + response);
                // finishLoad runs before the reply is parsed, so the loading state ends whatever
                // the reply holds.
                adapter.finishLoad();
                HomeIndexBean homeIndexBean = CommonUtils.parseJson(response, HomeIndexBean.class);
                if (homeIndexBean.getCode() == 200) {
                    // An empty featured list makes get(0) throw. The catch swallows it, so img and
                    // videoId keep their earlier values.
                    try {
                        HomeIndexBean.VedioDingBean vedioDingBean = homeIndexBean.getVedio_ding().get(0);
                        Glide.with(getContext()).load(vedioDingBean.getFeng_image()).into(img);
                        videoId = homeIndexBean.getVedio_ding().get(0).getId() + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If the message list is empty, setText throws first and neither click
                    // listener is set by this block.
                    try {
                        viewFlipper.setText(homeIndexBean.getXiaoxi().get(0).getTitle() + "");
                        viewFlipper.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MessageCoreActivity.start();
                            }
                        });
                        viewFlipper1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MessageCoreActivity.start();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Example: the first call has categoryId "" and the reply carries 3 types.
                    // types becomes size 3, refreshTabs sets categoryId to the first id and calls
                    // loadPage(1) again. That second call sends the category request, and this
                    // branch is skipped because types is no longer empty.
                    if (page == 1 && FragmentHome.this.types.size() <= 0 && homeIndexBean.getType() != null && homeIndexBean.getType().size() > 0) {
                        types.addAll(homeIndexBean.getType());
                        refreshTabs();
                    }
                    // With a category chosen, the index reply's video page is dropped and the list
                    // is left to the category request.
                    if (TextUtils.equals(categoryId, "")) {
                        adapter.setData(homeIndexBean.getVedio().getData());
                    }
                } else if (homeIndexBean.getCode() == -1) {
                    // token no longer valid: clear it and go back to login
                    AppUtils.putValue(getContext(), "token", "");
                    // NEW_TASK together with CLEAR_TASK removes the current task's activities, so
                    // Back from the login screen does not return here.
                    Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    ToastUtils.show(getContext(), "账号在其他设备登录");
                } else if (page == 1) {
                    adapter.setData(null);
                } else {
                    ToastUtils.show(getContext(), "" + homeIndexBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception exc, int id) {
                // A failed request only ends the loading state; the list and the header views stay
                // as they were.
                Log.e("TAG", "首页Exception~~~~~~~~    " + exc);
                adapter.finishLoad();
            }
        });
        // The banner and hot requests are sent on every page, including load-more pages, and their
        // replies go to HomeBannerCallback and HomeHotCallback with this fragment.
        String bannerToken = AppUtils.getValue(getContext(), "token", "").toString();
        ArrayList<PostFormBuilder.FileInput> bannerFiles = new ArrayList<>();
        Map<String, String> bannerParams = new LinkedHashMap<>();
        bannerParams.put("token", bannerToken);
        bannerParams.put("baochannel_words", "suxue_oppo");
        PostFormRequest bannerRequest = new PostFormRequest("https://api.videoapp.example/api/index/bannerIndex", this,
                bannerParams, null, bannerFiles, 0);
        new RequestCall(bannerRequest).execute(new HomeBannerCallback(this));
        String hotToken = AppUtils.getValue(getContext(), "token", "").toString();
        ArrayList<PostFormBuilder.FileInput> hotFiles = new ArrayList<>();
        Map<String, String> hotParams = new LinkedHashMap<>();
        hotParams.put("baochannel_words", "suxue_oppo");
        hotParams.put("token", hotToken);
        PostFormRequest hotRequest = new PostFormRequest("https://api.videoapp.example/api/index/reMenIndex", this,
                hotParams, null, hotFiles, 0);
        new RequestCall(hotRequest).execute(new HomeHotCallback(this));
        // Unlike the other requests, this one sends pagesize 10 and uses the key app_bundle_label
        // instead of baochannel_words, and it passes null as its second constructor argument where
        // the others pass this fragment.
        if (!categoryId.equals("")) {
            String categoryToken = AppUtils.getValue(getContext(), "token", "").toString();
            ArrayList<PostFormBuilder.FileInput> categoryFiles = new ArrayList<>();
            Map<String, String> categoryParams = new LinkedHashMap<>();
            categoryParams.put("token", categoryToken);
            categoryParams.put("page", "" + page);
            categoryParams.put("pagesize", "10");
            categoryParams.put("app_bundle_label", "suxue_oppo");
            categoryParams.put("video_category_id", categoryId);
            PostFormRequest categoryRequest = new PostFormRequest(
                    "https://api.videoapp.example//api/yzx/hot_video/getHotVideoList", null, categoryParams, null,
                    categoryFiles, 0);
            new RequestCall(categoryRequest).execute(new HomeCategoryCallback(this));
        }
        // The badge is refreshed only on page 1, so scrolling to load more does not refetch it.
        if (page == 1) {
            loadMessages();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Order matters here. refreshTabs first hides the empty tab bar, then the page manager is
     * attached, loadPage(1) starts the first load, and the category list request follows. The tab
     * listener is added last.
     */
    @Override
    public void initView(View view) {
        refreshTabs();
        frag1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageCoreActivity.start();
            }
        });
        adapter = new ListPageManager<>(this);
        adapter.attach(view);
        BaseRecyclerAdapter listAdapter = adapter.listAdapter;
        // Row clicks and load-more both go to listener objects that receive this fragment.
        listAdapter.onItemClickListener = new HomeItemClickListener(this);
        listAdapter.setOnLoadMoreListener(new HomeRefreshListener(this), recyclerView);
        loadPage(1);
        String token = AppUtils.getValue(getContext(), "token", "").toString();
        ArrayList<PostFormBuilder.FileInput> files = new ArrayList<>();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", token);
        params.put("app_bundle_label", "suxue_oppo");
        PostFormRequest request = new PostFormRequest(
                "https://api.videoapp.example/api/yzx/video_category/getVideoCategoryList", this, params, null, files,
                0);
        // The category list reply is handled by HomeTypeCallback, which receives this fragment.
        new RequestCall(request).execute(new HomeTypeCallback(this));
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoDetailActivity.navigateToDetail(videoId + "");
            }
        });
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // A selection is ignored while categoryId is empty or the position has no matching
                // type, so taps before the tabs exist do nothing.
                if (position < FragmentHome.this.types.size() && !TextUtils.isEmpty(FragmentHome.this.categoryId)) {
                    // When refreshTabs selects the first tab, categoryId already equals that
                    // type's id, so no second reload happens. Reselecting the current category
                    // also does nothing.
                    if (!FragmentHome.this.categoryId.equals(FragmentHome.this.types.get(position).getId())) {
                        FragmentHome.this.categoryId = FragmentHome.this.types.get(position).getId();
                        FragmentHome.this.loadPage(1);
                    }
                }
            }
        };
        // register the tab listener only once
        tabClass.addOnTabSelectedListener(tabListener);
    }

    /**
     * Returns false, so the first load is started by the explicit loadPage(1) in initView.
     */
    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    public void onVideoBound() {
    }

    /**
     * Every row is a DataBean from the video list. Each text uses + "", so a null field shows as
     * the text "null" rather than failing.
     */
    @Override
    public void bindItem(BaseViewHolder holder, Object obj) {
        HomeIndexBean.VedioBean.DataBean dataBean = (HomeIndexBean.VedioBean.DataBean) obj;
        ImageView cover = (ImageView) holder.getView(R.id.img);
        TextView score = (TextView) holder.getView(R.id.vedio_fen);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView intro = (TextView) holder.getView(R.id.jieshao);
        TextView plays = (TextView) holder.getView(R.id.bo_number);
        TextView comments = (TextView) holder.getView(R.id.ping_number);
        TextView wants = (TextView) holder.getView(R.id.x_number);
        Glide.with(getContext()).load(dataBean.getFeng_image()).into(cover);
        score.setText(dataBean.getVedio_fen() + "");
        title.setText(dataBean.getTitle() + "");
        intro.setText(dataBean.getJieshao() + "");
        plays.setText(dataBean.getBo_number() + "");
        comments.setText(dataBean.getPing_number() + "");
        wants.setText("想做：" + dataBean.getX_number());
        // Each bind replaces the row's click listener with one holding this row's bean, so a
        // recycled view opens the video it currently shows.
        holder.itemView.setOnClickListener(new VideoOpenClickListener(this, dataBean));
    }

    @Override
    public void onItemBound(BaseViewHolder holder, Object obj) {
        onVideoBound();
    }

    @Override
    public int[] getHeaderIds() {
        // An empty array means the list has no header or footer views; the same holds for
        // getFooterIds.
        return new int[0];
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Rows are stacked in a single vertical column.
        return new LinearLayoutManager(getContext());
    }

    @Override
    public int[] getFooterIds() {
        return new int[0];
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_home_fragment;
    }

    /**
     * Rebuilds every tab from types and, when there are any, restarts loading at page 1 for the
     * first category.
     */
    public final void refreshTabs() {
        // Existing tabs are removed first, so repeated calls do not duplicate them.
        tabClass.removeAllTabs();
        // With no types, the tab bar is hidden and no reload happens, leaving categoryId
        // unchanged.
        if (types == null || types.size() <= 0) {
            tabClass.setVisibility(View.GONE);
            return;
        }
        tabClass.setVisibility(View.VISIBLE);
        for (int i = 0; i < types.size(); i++) {
            HomeIndexBean.TypeBean typeBean = types.get(i);
            TabLayout.Tab tab = tabClass.newTab();
            tab.setCustomView(R.layout.item_home_tab);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.txt_title);
            ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.img_title);
            // The first type becomes the current category, and its title is marked selected.
            if (i == 0) {
                textView.setSelected(true);
                categoryId = typeBean.getId();
            }
            // the last tab hides its trailing image
            if (i == types.size() - 1) {
                imageView.setVisibility(View.INVISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
            textView.setText(typeBean.getName());
            // Only the first tab added is selected, because the tab count is 0 only then. Example:
            // with 3 types, tab 0 is selected and tabs 1 and 2 are added unselected.
            tabClass.addTab(tab, tabClass.getTabCount() == 0);
        }
        // The first category's list is then asked for.
        loadPage(1);
    }

    /**
     * Handles the two hot images and the search entry, which are bound through the view binding.
     */
    @OnClick({R.id.hot_a_riv, R.id.hot_b_riv, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hot_a_riv:
                try {
                    // An empty id, meaning no hot reply has set it, ignores the tap.
                    if (hotAId.isEmpty()) return;
                    VideoDetailActivity.navigateToDetail(hotAId + "");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.hot_b_riv:
                try {
                    if (hotBId.isEmpty()) return;
                    VideoDetailActivity.navigateToDetail(hotBId + "");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case R.id.tv_search:
                // The search screen is opened through an ARouter path rather than an Intent.
                ARouter.getInstance().build("/main/SearchAct").navigation();
                return;
            default:
                return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the fetch on the first resume and refetches on every resume after a pause.
        if (paused)
            loadMessages();
    }

    // loads the message count shown on the message badge
    public final void loadMessages() {
        String token = AppUtils.getValue(getContext(), "token", "").toString();
        ArrayList<PostFormBuilder.FileInput> files = new ArrayList<>();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", token);
        params.put("baochannel_words", "suxue_oppo");
        PostFormRequest request = new PostFormRequest("https://api.videoapp.example/api/index/getxiaoxi", this, params,
                null, files, 0);
        new RequestCall(request).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                HomeMsgBean homeMsgBean = CommonUtils.parseJson(response, HomeMsgBean.class);
                // A count of 0 hides the badge; any other value shows it as text. A failed request
                // leaves the badge as it was.
                if (homeMsgBean.getNum() == 0) {
                    textNumber.setVisibility(View.GONE);
                } else {
                    textNumber.setVisibility(View.VISIBLE);
                    textNumber.setText(homeMsgBean.getNum() + "");
                }
            }

            @Override
            public void onError(Call call, Exception exc, int id) {
            }
        });
    }

    /** Taken by the two message-centre listeners, which keep nothing from it. */
    public static class HomeHeaderHolder {
    }
}
