package app.home.callbacks;

import android.graphics.drawable.Drawable;

import com.example.businessvideotwo.ui.fragment.FragmentHome;

/**
 * Both callbacks only return false; the fragment argument is not kept.
 */
public class BannerImageListener implements f.e.a.q.d_2 {
    public BannerImageListener(FragmentHome fragmentHome) {
    }

    @Override
    public boolean b(f.e.a.m.m.r exception, Object model, f.e.a.q.h.i_2 target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, f.e.a.q.h.i_2 target, f.e.a.m.a dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
