/*
 * Connects FragmentHome's view fields to the views with matching ids in the inflated layout, and
 * routes clicks on the two hot images and the search view to onViewClicked. Each lookup uses
 * findRequiredView, so a missing id fails at bind time with the quoted field name, and castView
 * checks the view's type. unbind nulls every field it set, detaches the three click listeners and
 * throws if called a second time.
 */
package com.example.businessvideotwo.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuao.suxue.R;
import com.ysxsoft.common_base.view.custom.image.RoundImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FragmentHome_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    public FragmentHome target;
    /**
     * The clickable views are kept here so that unbind can remove their listeners.
     */
    public View hotAView;
    public View hotBView;
    public View searchView;

    /**
     * Must run after the layout is inflated, since every id lookup is required and throws when the
     * view is absent.
     */
    public FragmentHome_ViewBinding(FragmentHome fragment, View view) {
        this.target = fragment;
        fragment.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        fragment.frag1 = Utils.castView(Utils.findRequiredView(view, R.id.frag1, "field 'frag1'"), R.id.frag1, "field 'frag1'", FrameLayout.class);
        fragment.smartRefresh = Utils.castView(Utils.findRequiredView(view, R.id.smartRefresh, "field 'smartRefresh'"), R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        fragment.scrollView = Utils.castView(Utils.findRequiredView(view, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        fragment.viewFlipper = Utils.castView(Utils.findRequiredView(view, R.id.view_flipper_notice, "field 'viewFlipper'"), R.id.view_flipper_notice, "field 'viewFlipper'", TextView.class);
        fragment.viewFlipper1 = Utils.castView(Utils.findRequiredView(view, R.id.view_flipper_notice1, "field 'viewFlipper1'"), R.id.view_flipper_notice1, "field 'viewFlipper1'", TextView.class);
        fragment.img = Utils.castView(Utils.findRequiredView(view, R.id.img, "field 'img'"), R.id.img, "field 'img'", RoundImageView.class);
        fragment.textTitle1 = Utils.castView(Utils.findRequiredView(view, R.id.text_title1, "field 'textTitle1'"), R.id.text_title1, "field 'textTitle1'", TextView.class);
        fragment.textNumber = Utils.castView(Utils.findRequiredView(view, R.id.text_number, "field 'textNumber'"), R.id.text_number, "field 'textNumber'", TextView.class);
        fragment.banner = Utils.castView(Utils.findRequiredView(view, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'", BGABanner.class);
        // This view is both stored as a field and used as a click target, which is why its
        // description names the field and the method.
        View hotA = Utils.findRequiredView(view, R.id.hot_a_riv, "field 'hot_a_riv' and method 'onViewClicked'");
        fragment.hot_a_riv = Utils.castView(hotA, R.id.hot_a_riv, "field 'hot_a_riv'", RoundImageView.class);
        hotAView = hotA;
        // DebouncingOnClickListener drops clicks that arrive too close after a previous one, so a
        // double tap opens one detail screen.
        hotA.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View hotB = Utils.findRequiredView(view, R.id.hot_b_riv, "field 'hot_b_riv' and method 'onViewClicked'");
        fragment.hot_b_riv = Utils.castView(hotB, R.id.hot_b_riv, "field 'hot_b_riv'", RoundImageView.class);
        hotBView = hotB;
        hotB.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        fragment.tabClass = Utils.castView(Utils.findRequiredView(view, R.id.tabClass, "field 'tabClass'"), R.id.tabClass, "field 'tabClass'", TabLayout.class);
        fragment.ly_remmd = Utils.castView(Utils.findRequiredView(view, R.id.ly_remmd, "field 'ly_remmd'"), R.id.ly_remmd, "field 'ly_remmd'", LinearLayout.class);
        // The search view is only a click target, so no fragment field receives it.
        View search = Utils.findRequiredView(view, R.id.tv_search, "method 'onViewClicked'");
        searchView = search;
        search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading the target into a local first lets the field be nulled before the views are
        // cleared.
        FragmentHome fragment = this.target;
        if (fragment != null) {
            this.target = null;
            fragment.recyclerView = null;
            fragment.frag1 = null;
            fragment.smartRefresh = null;
            fragment.scrollView = null;
            fragment.viewFlipper = null;
            fragment.viewFlipper1 = null;
            fragment.img = null;
            fragment.textTitle1 = null;
            fragment.textNumber = null;
            fragment.banner = null;
            fragment.hot_a_riv = null;
            fragment.hot_b_riv = null;
            fragment.tabClass = null;
            fragment.ly_remmd = null;
            // Removing the listeners breaks the references from the views back to the fragment.
            this.hotAView.setOnClickListener(null);
            this.hotAView = null;
            this.hotBView.setOnClickListener(null);
            this.hotBView = null;
            this.searchView.setOnClickListener(null);
            this.searchView = null;
            return;
        }
        // Reached only on a second unbind, after the target has already been nulled.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
