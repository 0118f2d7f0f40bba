/*
 * Serves a list of fragments to a ViewPager, one page per fragment by index, and reports the list
 * size as the page count. The caller's list is stored as given, not copied.
 */
package com.beldano.junan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面，一个 Fragment 一页；标题由 SlidingTabLayout.setViewPager 给出
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public MyViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
