package com.jallador.myprofile.fragments;

import android.support.v4.view.ViewPager;

/**
 * Keeps pull-to-refresh off while the fee pager is being dragged or settling, and lets it start
 * again once the pager is idle.
 */
class FeesPageChangeListener implements ViewPager.OnPageChangeListener {
    final FeesFragment fragment;

    FeesPageChangeListener(FeesFragment feesFragment) {
        this.fragment = feesFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        fragment.onResult(state == ViewPager.SCROLL_STATE_IDLE);
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
    }
}
