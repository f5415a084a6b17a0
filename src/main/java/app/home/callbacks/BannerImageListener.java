/*
 * Glide request listener attached to each home banner image load. Both callbacks return false,
 * which tells Glide to carry on with its normal handling, so the loaded image or the error result
 * still reaches the target view.
 */
package app.home.callbacks;

import com.example.businessvideotwo.ui.fragment.FragmentHome;

public class BannerImageListener implements com.bumptech.glide.request.RequestListener {
    public BannerImageListener(FragmentHome fragmentHome) {
    }

    @Override
    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException exception, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
