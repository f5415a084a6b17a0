/*
 * ViewPager page-change listener that HomeBannerCallback sets on the home banner; all three
 * callbacks are empty, so scrolling or selecting a banner page triggers nothing here.
 */
package app.home.callbacks;

import com.example.businessvideotwo.ui.fragment.FragmentHome;

public class HomePageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public HomePageChangeListener(FragmentHome home) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
