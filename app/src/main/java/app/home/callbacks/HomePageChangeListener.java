package app.home.callbacks;

import com.example.businessvideotwo.ui.fragment.FragmentHome;

/**
 * Page changes need no handling; the fragment argument is not kept.
 */
public class HomePageChangeListener implements c.a0.a.b_2.j_2 {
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
