package com.jallador.myprofile.fragments;

import android.support.v4.view.ViewPager;

/**
 * Keeps pull-to-refresh off while the day pager is being dragged or settling, and lets it start
 * again once the pager is idle.
 */
class TimetablePageChangeListener implements ViewPager.OnPageChangeListener {
    final TimetableFragment fragment;

    TimetablePageChangeListener(TimetableFragment timetableFragment) {
        this.fragment = timetableFragment;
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
