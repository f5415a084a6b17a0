/*
 * Holds a tabbed screen's views: radio buttons for the home, course and mine tabs and a
 * NoScrollViewPager, with a LinearLayout as root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.view.NoScrollViewPager;

public final class MainTabsBinding implements ViewBinding {
    public final RadioButton courseTab;
    public final RadioButton homeTab;
    public final RadioButton mineTab;
    public final LinearLayout rootView;
    public final NoScrollViewPager viewPager;

    /**
     * The tab arguments come in home, course, mine order before the pager. getRoot returns the
     * root layout, which is the view an activity passes to setContentView.
     */
    public MainTabsBinding(LinearLayout rootView, RadioButton homeTab, RadioButton courseTab, RadioButton mineTab, NoScrollViewPager viewPager) {
        this.rootView = rootView;
        this.homeTab = homeTab;
        this.courseTab = courseTab;
        this.mineTab = mineTab;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
