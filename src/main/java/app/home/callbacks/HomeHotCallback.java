/*
 * Handles the home hot-videos reply. For code 200 with a non-empty list, it shows the ly_remmd
 * block and fills slots A and B from the first two items. Each item's vedio id is stored as a
 * string in hotAId or hotBId, and its feng_image is loaded into the matching view.
 */
package app.home.callbacks;

import android.util.Log;
import android.view.View;

import com.example.businessvideotwo.bean.HomeHotBean;
import com.zhy.http.okhttp.callback.StringCallback;
import com.example.businessvideotwo.ui.fragment.FragmentHome;

public class HomeHotCallback extends StringCallback {
    public final FragmentHome home;

    public HomeHotCallback(FragmentHome home) {
        super();
        this.home = home;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        Log.e("TAG", "热门Exception~~~~~~~~    " + e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e("TAG", "热门onResponse~~~~~~~~    " + response);
        // Parsing and hiding run outside the try, so only errors in the slot-filling steps below
        // are caught.
        HomeHotBean homeHotBean = commonlib.CommonUtils.parseJson(response, HomeHotBean.class);
        // Hidden first so an error code or empty list keeps it hidden.
        home.ly_remmd.setVisibility(View.GONE);
        if (homeHotBean.getCode() == 200) {
            try {
                if (homeHotBean.getList() != null && homeHotBean.getList().size() > 0) {
                    home.ly_remmd.setVisibility(View.VISIBLE);
                    HomeHotBean.ListBean first = homeHotBean.getList().get(0);
                    home.hotAId = first.getVedio_id() + "";
                    com.bumptech.glide.Glide.with(home.getContext()).load(first.getFeng_image()).into(home.hot_a_riv);
                    // With one item, only slot A is set, and hotBId and hot_b_riv keep whatever an
                    // earlier reply left. Items after the second are ignored.
                    if (homeHotBean.getList().size() > 1) {
                        HomeHotBean.ListBean second = homeHotBean.getList().get(1);
                        home.hotBId = second.getVedio_id() + "";
                        com.bumptech.glide.Glide.with(home.getContext()).load(second.getFeng_image()).into(home.hot_b_riv);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
