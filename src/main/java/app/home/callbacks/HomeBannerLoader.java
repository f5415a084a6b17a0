/*
 * BGABanner adapter that fills each home banner page. It loads the item's image into the page's
 * img view through Glide and makes that image open the banner's video through
 * BannerItemClickListener.
 */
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
public final class HomeBannerLoader implements BGABanner.Adapter {
    @Override
    public void fillBannerItem(final BGABanner banner, View itemView, Object model, final int position) {
        // The item_banner root must be a ConstraintLayout and each model a
        // HomeBannerBean.ListBean, or these casts throw.
        ConstraintLayout cl = (ConstraintLayout) itemView;

        HomeBannerBean.ListBean item = (HomeBannerBean.ListBean) model;

        ImageView imageView = cl.findViewById(R.id.img);


        // requireActivity throws if the fragment is detached; DiskCacheStrategy.ALL keeps both the
        // original data and the decoded image in the disk cache.
        com.bumptech.glide.RequestBuilder load =
                com.bumptech.glide.Glide.with(home.requireActivity()).load(item.getImage()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

        BannerImageListener listener = new BannerImageListener(home);
        // only this listener stays on the request
        load.listener(listener);
        load.into(imageView);
        imageView.setOnClickListener(new BannerItemClickListener(home, position));


    }

    private final FragmentHome home;

    public HomeBannerLoader(FragmentHome home) {
        this.home = home;
    }
}
