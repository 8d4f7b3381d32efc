/*
 * Swipe-to-refresh handler for the timetable; each pull runs loadData(false, true, false), a
 * network load that shows progress only after a failed load.
 */
package com.jallador.myprofile.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class TimetableRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        final TimetableFragment fragment;

        TimetableRefreshListener(TimetableFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh()
        {
            fragment.loadData(false, true, false);
        }
    }
