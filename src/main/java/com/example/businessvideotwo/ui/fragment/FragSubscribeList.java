/*
 * Lists the entries the server returns for the stored token, page by page, each row showing a
 * cover image, a title, two numeric fields and a play button. ListPageManager drives the
 * RecyclerView and calls back into loadPage, bindItem and the header, footer and layout-manager
 * hooks. loadPage posts the token and a page number and feeds the parsed list back into that
 * manager; an expired session clears the token and restarts at the login screen. setShareButton is
 * a separate helper: it snapshots an image view to storage and then launches another app.
 */
package com.example.businessvideotwo.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.businessvideotwo.bean.RegisteredListBean;
import com.example.businessvideotwo.ui.activity.LoginActivity;
import com.example.businessvideotwo.ui.activity.VideoDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuao.suxue.R;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import common.app.utils.AppUtils;
import commonlib.CommonUtils;
import app.common.base.adapter.BaseRecyclerAdapter;
import app.common.base.adapter.BaseViewHolder;
import common.base.lib.base.BaseFragment;
import app.common.base.ui.list.paging.ListPageCallback;
import app.common.base.ui.list.paging.ListPageManager;
import com.example.businessvideotwo.utils.ToastUtils;
import app.home.callbacks.RegistrationDetailClickListener;

import okhttp3.Call;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class FragSubscribeList extends BaseFragment implements ListPageCallback {
    public static final int SHARE_TYPE = 0;
    /**
     * Holds the list adapter and the current page number. It is created in initView, so loadPage
     * and its callbacks must not run before that.
     */
    public ListPageManager<RegisteredListBean.ListBean.DataBean> adapter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    public SmartRefreshLayout smartRefresh;

    @Override
    public void loadPage(final int page) {
        // An empty token is sent when none is stored. The response code then selects between
        // showing data, resetting the session on -1, or reporting an error.
        String token = AppUtils.getValue(getContext(), "token", "").toString();
        ArrayList<PostFormBuilder.FileInput> filesBuilder = new ArrayList<>();

        Map<String, String> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("page", "" + page);
        PostFormRequest httpRequest = new PostFormRequest("https://api.backend.example/api/user/myBaoMing", this, data, null, filesBuilder, 0);
        //调用RequestCall().execute()方法进行异步网络访问
        RequestCall requestCall = new RequestCall(httpRequest);
        requestCall.execute(new StringCallback() {
            @Override
            public void onResponse(String strResponse, int id) {
                Log.e("TAG", "我的报名信息onResponse~~~~~~~~    " + strResponse);
                // Both loading indicators stop before parsing, so they end even when the body
                // cannot be parsed or carries an error code; onError does the same.
                adapter.finishLoad();
                finishLoading();
                try {
                    RegisteredListBean entity = CommonUtils.parseJson(strResponse, RegisteredListBean.class);
                    if (entity.getCode() == 200) {
                        // Page 1 also resets the manager's page counter, so later load-more calls
                        // continue from 1. On other pages, current_page equal to last_page (for
                        // example 3 of 3) shows the no-more-data toast after the rows are handed
                        // over.
                        if (page == 1) {
                            adapter.page = 1;
                            adapter.setData(entity.getList().getData());
                        } else {
                            adapter.setData(entity.getList().getData());
                            if (entity.getList().getCurrent_page() == entity.getList().getLast_page()) {
                                ToastUtils.show(getContext(), "暂无更多数据");
                            }
                        }
                    } else if (entity.getCode() == -1) {
                        //登录状态失效
                        AppUtils.putValue(getContext(), "token", "");
                        // NEW_TASK with CLEAR_TASK discards the existing back stack, so the login
                        // screen becomes the only activity and Back cannot return to this list.
                        Intent intent = new Intent(getContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        ToastUtils.show(getContext(), "账号在其他设备登录");
                    } else {
                        // Other codes keep any rows already shown and report the server message.
                        // Only an empty list switches the status view to its empty state, and the
                        // lookup is guarded because rootView may be null when the response
                        // arrives.
                        if (adapter.listAdapter.data != null && adapter.listAdapter.data.size() != 0) {
                            ToastUtils.show(getContext(), entity.getMsg() + "");
                        } else {
                            if (rootView == null) return;
                            MultipleStatusView multipleStatusView = rootView.findViewById(R.id.multipleStatusView);
                            if (multipleStatusView != null) {
                                try {
                                    multipleStatusView.showEmpty();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception from parsing or from the branches above is only logged; the
                    // indicators were already stopped.
                    Log.e("TAG", e.getMessage() + "");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "我的报名信息Exception~~~~~~~~    " + e.getMessage());
                adapter.finishLoad();
                finishLoading();
            }
        });
    }

    @Override
    public boolean isAutoRefresh() {
        // False, since initView requests page 1 itself.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_subscribe_list;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_subscribe;
    }

    @Override
    public void initView(View view) {
        adapter = new ListPageManager<RegisteredListBean.ListBean.DataBean>(this);
        adapter.attach(view);
        if (rootView != null) {
            MultipleStatusView statusView = rootView.findViewById(R.id.multipleStatusView);
            if (statusView != null) {
                try {
                    // Shown before the first request; an exception from the status view is printed
                    // and ignored.
                    statusView.showLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        BaseRecyclerAdapter listAdapter = adapter.listAdapter;
        //点击
        listAdapter.onItemClickListener = (adapter1, view1, position) -> {
            // position indexes the adapter's data list directly, which only holds because
            // getHeaderIds returns no header rows.
            VideoDetailActivity.navigateToDetail("" + ((RegisteredListBean.ListBean.DataBean) adapter.listAdapter.data.get(position)).getVedio_id());
        };
        //滑动分页
        listAdapter.setOnLoadMoreListener(new BaseRecyclerAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests whatever page number nextPage returns, and the response handler treats
                // it as a later page unless it is 1.
                loadPage(adapter.nextPage());
            }
        }, recyclerView);
        // The first page is requested here because isAutoRefresh returns false.
        loadPage(1);


    }

    public void onEmptyData() {

    }

    @Override
    public void bindItem(BaseViewHolder helper, Object item) {
        // item is the raw list element cast back to the bean type; any other element type throws
        // ClassCastException.
        RegisteredListBean.ListBean.DataBean dataBean = (RegisteredListBean.ListBean.DataBean) item;
        ImageView img = (ImageView) helper.getView(R.id.img);
        TextView createTime = (TextView) helper.getView(R.id.create_time);
        TextView title = (TextView) helper.getView(R.id.title);
        TextView content = (TextView) helper.getView(R.id.content);
        Glide.with(getContext()).load(dataBean.getFeng_image()).into(img);
        createTime.setText("" + dataBean.getVedio_fen());
        title.setText(dataBean.getTitle() + "");
        content.setText(dataBean.getKan_fen() + "读了");
        // Each row's play button gets its own listener holding this fragment and that row's bean.
        helper.getView(R.id.play).setOnClickListener(new RegistrationDetailClickListener(this, dataBean));
    }

    @Override
    public void onItemBound(BaseViewHolder helper, Object item) {
        onEmptyData();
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
        return new LinearLayoutManager(getContext());
    }
    /**
     * Each tap on shareBtn snapshots imageView, writes it as a JPEG into public storage and
     * through AppUtils.saveBitmap, then starts an external app. imageView must already be laid
     * out, because its current size sets the bitmap size.
     */
    public final void setShareButton(final ImageView imageView, TextView shareBtn) {
        shareBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //得到截图
                imageView.setDrawingCacheEnabled(true);
                imageView.buildDrawingCache();
                String brand = Build.BRAND;
                // Formatting to whole seconds and parsing back yields the current epoch time in
                // milliseconds with the last three digits zeroed, e.g. 12:00:05.789 becomes a
                // value ending in 5000. That value becomes the file name.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                String date = formatter.format(new Date(System.currentTimeMillis()));
                String time = null;
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                try {
                    Date d = fmt.parse(date);
                    time = String.valueOf(d.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String path;
                // The first brand test is case-sensitive while the second ignores case. Both
                // choose DCIM/Camera/, and every other brand writes straight into DCIM/.
                if (brand.equals("xiaomi")) { // 小米手机
                    path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";

                } else if (brand.equalsIgnoreCase("Huawei")) { //华为手机
                    path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";

                } else {
                    path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";

                }
                String savePath = path + time + ".jpg";
                FileOutputStream fosfile = null;
                Bitmap imgBitmap = getBitmapByView(imageView);
                try {
                    // If the file cannot be opened, the stream stays null and this direct write is
                    // skipped, but the compressed copy below is still attempted.
                    fosfile = new FileOutputStream(savePath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (fosfile != null) {
                    imgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fosfile);
                    try {
                        fosfile.flush();
                        fosfile.close();
                    } catch (IOException e) {
                    }
                }
                // A smaller JPEG of the same snapshot goes to AppUtils.saveBitmap, and the success
                // toast appears only when it returns true.
                if (AppUtils.saveBitmap(saveImgBitmap(imgBitmap), time + ".jpg", getContext()))
                    ToastUtils.show(getContext(), "保存成功");
                //清除截图缓存
                imageView.destroyDrawingCache();
                //启动微信（通过包名和启动页面）
                try {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    // The explicit component targets one app's launcher activity. When that app is
                    // not installed, startActivity throws ActivityNotFoundException and a toast
                    // asks the user to install it.
                    ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cop);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(), "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    // Compresses to JPEG until it is at most 100 KB (or at quality 0) and decodes the result again
    private Bitmap saveImgBitmap(final Bitmap imgBitmap) {
        // Integer division lets sizes up to 100 KB plus 1023 bytes pass. The first loop pass
        // re-encodes at quality 100, and later passes step down by 10. Example: a 300 KB image is
        // retried at 100, 90, 80 and so on until it reaches 100 KB, the last try being quality 0.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        imgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {
            baos.reset();
            imgBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(inputStream, null, null);
    }
    /**
     * Draws the view into a new bitmap of its current size. RGB_565 stores 2 bytes per pixel with
     * no alpha, and a zero width or height makes createBitmap throw.
     */
    private Bitmap getBitmapByView(ImageView imageView) {
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView
                .getHeight(), Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        imageView.draw(canvas);
        return bitmap;
    }

}
