/*
 * Serves the main screen's fragments straight from the caller's list, without copying it, so
 * positions and count follow that list. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page
 * on screen reaches onResume; the others stop at started.
 */
package com.example.businessvideotwo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import common.base.lib.base.BaseFragment;

/** The main screen's pages, in order. */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private final List<BaseFragment> fragments;

    public MainPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
