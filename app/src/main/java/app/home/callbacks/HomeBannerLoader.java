package app.home.callbacks;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.businessvideotwo.bean.HomeBannerBean;
import com.example.businessvideotwo.ui.fragment.FragmentHome;
import com.xuao.suxue.R;

import java.util.ArrayList;

/**
 * 轮播图
 */
public final class HomeBannerLoader implements BGABanner.b_2 {
    /**
     * Fills one banner page: itemView must be a ConstraintLayout holding R.id.img and model a
     * HomeBannerBean.ListBean, or the casts throw.
     */
    @Override
    public void a(final BGABanner banner, View itemView, Object model, final int position) {
        FragmentHome fragmentHome = home;

        ConstraintLayout cl = (ConstraintLayout) itemView;

        HomeBannerBean.ListBean item = (HomeBannerBean.ListBean) model;

        ImageView imageView = cl.findViewById(R.id.img);


        f.e.a.h_2 load =
                (f.e.a.h_2) f.e.a.c_2.f(fragmentHome.requireActivity()).p(item.getImage()).d(f.e.a.m.m.k_2.a_4);

        BannerImageListener listener = new BannerImageListener(fragmentHome);
        // only this listener stays on the request
        load.M = null;
        // After the reset above this is always true, so the list starts empty here.
        if(load.M == null)
            load.M = new ArrayList();
        load.M.add(listener);
        load.u(imageView);
        // The click listener keeps the index and reads home.banners when clicked.
        imageView.setOnClickListener(new BannerItemClickListener(fragmentHome, position));


    }

    private final FragmentHome home;

    public HomeBannerLoader(FragmentHome home) {
        this.home = home;
    }
}
