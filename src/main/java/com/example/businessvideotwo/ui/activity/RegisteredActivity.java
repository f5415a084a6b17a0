/*
 * Shows the signed-in user's registrations as a paged list and opens a video detail screen from
 * each row. A ListPageManager built in initView owns the list adapter and its page counter; it
 * calls back into bindItem for rows and into loadPage for data, and its load-more hook increments
 * that counter before asking for the next page. loadPage posts the stored token and page number,
 * hands the parsed rows to the manager, and resets the counter on page 1. On code -1 it clears the
 * token and restarts at the login screen. setupShareButton is a separate helper that saves an
 * image view as a JPEG and then opens another app.
 */
package com.example.businessvideotwo.ui.activity;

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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.businessvideotwo.bean.RegisteredListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuao.suxue.R;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

import commonlib.CommonUtils;
import app.common.base.adapter.BaseRecyclerAdapter;
import app.common.base.adapter.BaseViewHolder;
import app.common.base.ui.BaseActivity;
import app.common.base.ui.list.paging.ListPageCallback;
import app.common.base.ui.list.paging.ListPageManager;
import com.example.businessvideotwo.utils.ToastUtils;
import common.app.utils.AppUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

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

/**
 * Description：我的报名信息
 */
@Route(path = "/main/RegisteredActivity")
public class RegisteredActivity extends BaseActivity implements
        ListPageCallback
{
    public static final int DEFAULT_PAGE = 0;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.multipleStatusView)
    public MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    public SmartRefreshLayout smartRefresh;
    /**
     * Created in initView; holds the rows, the listAdapter used for load-more, and the page
     * counter that loadPage's page-1 responses set back to 1.
     */
    public ListPageManager<RegisteredListBean.ListBean.DataBean> adapter;

    @Override
    public boolean isAutoRefresh() {
        // Returns false; the first page is requested explicitly at the end of initView instead.
        return false;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_registered;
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
    public void bindItem(final BaseViewHolder holder, Object item) {
        // The cast is unchecked, so the manager must only ever hold DataBean rows, which is what
        // loadPage passes to setData.
        final RegisteredListBean.ListBean.DataBean bean = (RegisteredListBean.ListBean.DataBean) item;
        final ImageView img = (ImageView) holder.getView(R.id.img);
        TextView create_time = (TextView) holder.getView(R.id.create_time);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView content = (TextView) holder.getView(R.id.content);
        // Glide loads the cover asynchronously into this recycled view, replacing any earlier
        // request on it, so a reused row does not keep its old image.
        Glide.with(context).load(bean.getFeng_image()).into(img);
        // The "" + prefix turns a null field into the text "null" instead of throwing, and lets
        // non-string values be shown.
        create_time.setText("" + bean.getVedio_fen());
        title.setText("" + bean.getTitle());
        content.setText(bean.getKan_fen() + "读了");

       // Only the play button navigates; the row click listener set in initView does nothing. The
       // video id is sent as the string extra "ids", with this activity as the navigation context.
       holder.getView(R.id.play).setOnClickListener((v)-> {
           ARouter.getInstance().build("/main/VideoDetailsActivity")
                   .withString("ids", bean.getVedio_id() + "")
                   .navigation(this);
        });
    }

    @Override
    public void onItemBound(BaseViewHolder holder, Object item) {
        // Runs after each row is bound and forwards to onLoadFinished, whose body is empty.
        onLoadFinished();
    }

    @Override
    public void initView() {
        super.initView();
        back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
        adapter = new ListPageManager<>(this);
        adapter.attach(this.getWindow().findViewById(android.R.id.content));
        BaseRecyclerAdapter recyclerAdapter = adapter.listAdapter;
        recyclerAdapter.onItemClickListener = (baseAdapter, view, position) -> {
        };
        // Pre-increment: adapter.page is raised before the call, so with page 1 the next request
        // asks for page 2; only loadPage's page-1 branch sets it back to 1 after a refresh.
        recyclerAdapter.setOnLoadMoreListener(() -> loadPage(++adapter.page), recyclerView);
        // The only load made when the screen opens; its response also sets adapter.page to 1.
        loadPage(1);
    }

    @Override
    public void loadPage(final int page) {
        // 加载数据的方法
        final String token = AppUtils.getValue(context, "token", "").toString();
        ArrayList<PostFormBuilder.FileInput> params = new ArrayList<>();
        // LinkedHashMap keeps token before page in the posted form; the empty file list makes this
        // a plain form post.
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("token", token);
        paramMap.put("page", "" + page);
        new RequestCall(new PostFormRequest("https://videoapp.example/api/user/myBaoMing", this, paramMap, null, params, 0)).execute(new StringCallback(){

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "我的报名信息Exception~~~~~~~~    " + e.getMessage());
                // Ends the loading state on failure as well; the rows already shown are left
                // unchanged.
                adapter.finishLoad();
            }

            @Override
            public void onResponse(String result, int id) {
                Log.e("TAG", "我的报名信息onResponse~~~~~~~~    " + result);
                // Called before parsing so the loading state ends even if the body cannot be
                // parsed and the catch below takes over.
                adapter.finishLoad();
                try {
                    RegisteredListBean responseBean = CommonUtils.parseJson(result, RegisteredListBean.class);
                    if (responseBean.getCode()== 200){
                        // 防止下拉刷新数据混乱问题
                        if (page == 1) {
                            // Without this reset, a refresh after several load-more calls would
                            // leave the counter at, say, 4, and the next load-more would ask for
                            // page 5 instead of 2.
                            adapter.page = 1;
                            adapter.setData(responseBean.getList().getData());
                        }else {
                            // The end-of-list toast appears when current_page equals last_page,
                            // e.g. page 3 of 3; it never appears for page 1, even when that is the
                            // only page.
                            adapter.setData(responseBean.getList().getData());
                            //总页数=当前页数 之后无数据
                            if (responseBean.getList().getCurrent_page() == responseBean.getList().getLast_page()) {
                                ToastUtils.show(context, "暂无更多数据");
                            }
                        }
                    }else if (responseBean.getCode()== -1){
                        // Code -1 means the session is no longer valid (the toast says the account
                        // signed in on another device); the stored token is blanked first so later
                        // requests do not reuse it.
                        AppUtils.putValue(context, "token", "");
                        // 跳转登录界面
                        Intent intent = new Intent(context, LoginActivity.class);
                        // 并清除栈中其他activity
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);// 注意本行的FLAG设置
                        // NEW_TASK together with CLEAR_TASK removes this activity and the rest of
                        // the back stack, so pressing back on the login screen does not return
                        // here.
                        startActivity(intent);
                        // 请重新登录
                        ToastUtils.show(context, "账号在其他设备登录");
                    }else {
                        // Any other code shows the server's msg; the "" + prefix avoids a null
                        // text.
                        ToastUtils.show(context, "" + responseBean.getMsg());
                    }
                } catch (Exception e) {
                    // Parse failures and missing list data end up here and are only logged,
                    // leaving the list unchanged.
                    Log.e("TAG", "" + e.getMessage());
                }
            }
        });
    }

    public void onLoadFinished() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_registered;
    }

    /**
     * Wires shareButton so each click renders image into a bitmap, writes it as a JPEG file, saves
     * a size-reduced copy through AppUtils.saveBitmap and then launches another app's launcher
     * activity. At click time image needs a non-zero width and height, or Bitmap.createBitmap
     * throws.
     */
    public final void setupShareButton(final ImageView image,  final TextView shareButton) {
        shareButton.setOnClickListener((v)-> {
            image.setDrawingCacheEnabled(true);
            image.buildDrawingCache();
            String brand=Build.BRAND;
            // The current time is formatted to the second and then parsed back, so the millisecond
            // value loses its sub-second part: 12:00:05.750 gives a number ending in 000. That
            // number plus .jpg becomes the file name.
            String date = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
                    .format(new Date(System.currentTimeMillis()));
            String timeStamp;
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            try {
                timeStamp = String.valueOf(sdr.parse(date).getTime());
            } catch (Exception e) {
                e.printStackTrace();
                // If parsing fails, the file names become "null.jpg".
                timeStamp = null;
            }
            String url= null;
            // "xiaomi" must match exactly in lower case, while Huawei matches in any case; both go
            // to DCIM/Camera, and every other brand goes to DCIM.
            if (brand.equals("xiaomi")) { //小米手机
                url = Environment.getExternalStorageDirectory().getPath()+ "/DCIM/Camera/"+ timeStamp + ".jpg";
            } else if (!brand.equalsIgnoreCase("Huawei")) {
                url = Environment.getExternalStorageDirectory().getPath()+ "/DCIM/"+ timeStamp + ".jpg";
            } else { //华为手机
                url = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/"+ timeStamp + ".jpg";
            }
            // RGB_565 has no alpha channel, so transparent areas of the image come out black.
            Bitmap bitmap = Bitmap.createBitmap(image.getWidth(),image.getHeight(), Bitmap.Config.RGB_565);
            image.draw(new Canvas(bitmap));
            FileOutputStream outputStream = null;
            try {
                // If the file cannot be opened (for example a missing folder or no storage
                // permission), the stream stays null and the direct write is skipped; the reduced
                // copy below is still saved.
                outputStream = new FileOutputStream(url);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (outputStream != null) {// 如果有目标文件
                try {
                    // The copy written to url is always at full quality, without the size loop
                    // below.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                } catch (IOException e) {

                }
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            // The loop re-encodes at quality 100, 90, … 0 while size/1024 > 100; integer division
            // lets anything under 103,424 bytes pass. After the quality-0 pass options becomes -10
            // and the loop stops whatever the size. Example: 300 KB at 100 that drops to 80 KB at
            // 90 stops after the second pass.
            int options = 100;
            //质量压缩方法，对于字节压缩较为灵活，可自定义所需大小
            while (baos.toByteArray().length / 1024 > 100 && options >= 0) {    //循环判断，如果压缩后图片是大于100kb，则继续压缩
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options,baos);   //将经过压缩处理之后的数据以替换的形式输出
                options -= 10;  //压缩比例10%
            }
            //将压缩过后的数据转化为Bitmap
            Bitmap compressed = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
            //保存图片到系统相册
            if (AppUtils.saveBitmap(compressed, timeStamp + ".jpg", RegisteredActivity.this.context)){
                // Confirms only when saveBitmap reports success; a failure is silent.
                ToastUtils.show(context, "保存成功");
            }
            // Releases the drawing cache enabled at the start of the click.
            image.destroyDrawingCache();
            try {
                // ACTION_MAIN with CATEGORY_LAUNCHER and an explicit component opens that app's
                // main screen; NEW_TASK starts it in its own task.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Thrown when that package or activity is not installed; the user is asked to
                // install the app.
                Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
