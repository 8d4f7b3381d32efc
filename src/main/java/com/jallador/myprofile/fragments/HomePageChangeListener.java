/*
 * Logs an analytics screen view each time the home pager settles on a page. Only the selected page
 * index is used; the other callbacks do nothing.
 */
package com.jallador.myprofile.fragments;

import android.support.v4.view.ViewPager;

import com.jallador.myprofile.Analytics;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    HomePageChangeListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Position 0 is tracked as "Latest News", and any other position is tracked as "Calendar".
     */
    @Override
    public void onPageSelected(int position) {
        Analytics.trackScreen("Android @ " + (position == 0 ? "Latest News" : "Calendar"));
    }
}
