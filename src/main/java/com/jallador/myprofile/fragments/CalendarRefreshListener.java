/*
 * Handles a swipe-to-refresh gesture on the calendar list by calling the fragment's loadData with
 * false, true, false.
 */
package com.jallador.myprofile.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class CalendarRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HomeFragment.CalendarFragment fragment;

    CalendarRefreshListener(HomeFragment.CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadData(false, true, false);
    }
}
