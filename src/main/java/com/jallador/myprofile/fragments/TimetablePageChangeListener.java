package com.jallador.myprofile.fragments;

import android.support.v4.view.ViewPager;

import com.jallador.myprofile.BooleanResultCallback;

/**
 * Keeps pull-to-refresh off while a screen's pager (timetable days, profile intakes, fee tabs) is
 * being dragged or settling, and lets it start again once the pager is idle.
 */
class TimetablePageChangeListener implements ViewPager.OnPageChangeListener {
    final BooleanResultCallback fragment;

    TimetablePageChangeListener(BooleanResultCallback fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        fragment.onResult(state == ViewPager.SCROLL_STATE_IDLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
