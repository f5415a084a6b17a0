/*
 * Handles the home banner HTTP reply by parsing it into HomeBannerBean, storing its list in
 * home.banners, and rebuilding the banner widget with one inflated item_banner view per entry.
 * HomeBannerLoader then fills each view from its matching model, and HomePageChangeListener is
 * attached for page changes.
 */
package app.home.callbacks;

import android.util.Log;
import android.view.View;

import com.example.businessvideotwo.bean.HomeBannerBean;
import com.zhy.http.okhttp.callback.StringCallback;
import com.example.businessvideotwo.ui.fragment.FragmentHome;
import com.xuao.suxue.R;

import java.util.ArrayList;

public class HomeBannerCallback extends StringCallback {
    public final FragmentHome home;

    public HomeBannerCallback(FragmentHome home) {
        super();
        this.home = home;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        Log.e("TAG", "bannerException~~~~~~~~    " + e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e("TAG", "banneronResponse~~~~~~~~    " + response);
        HomeBannerBean homeBannerBean = commonlib.CommonUtils.parseJson(response, HomeBannerBean.class);
        // This runs before the code check, so any reply, even a non-200 one, empties the previous
        // list.
        home.banners.clear();
        if (homeBannerBean.getCode() == 200) {
            // The list is replaced (a reply with no list leaves it empty); the loader and click
            // listeners read home.banners later.
            if (homeBannerBean.getList() != null) home.banners = homeBannerBean.getList();
            HomeBannerLoader imageLoader=new HomeBannerLoader(home);
            home.banner.setAdapter(imageLoader);
            // Each banner gets one view: with 3 banners, 3 item_banner views are inflated, and
            // setData pairs view i with banners[i].
            ArrayList<View> viewList=new ArrayList<>();
            for (int i = 0; i < home.banners.size(); i++) {
                viewList.add(View.inflate(home.getActivity(), R.layout.item_banner,null));
            }
            home.banner.setData(viewList,home.banners,new ArrayList<>());
            home.banner.setOnPageChangeListener(new HomePageChangeListener(home));
        }
    }
}
