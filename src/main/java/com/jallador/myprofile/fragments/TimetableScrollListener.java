/*
 * Reports to the day page's refreshCallback, its parent fragment, whether the list is at the top,
 * so pull-to-refresh can be turned on or off. The check runs on each scroll-state change, such as
 * when a fling settles.
 */
package com.jallador.myprofile.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class TimetableScrollListener extends RecyclerView.OnScrollListener {

        final TimetableFragment.TimetableItemFragment fragment;
        final LinearLayoutManager layoutManager;

        TimetableScrollListener(TimetableFragment.TimetableItemFragment fragment, LinearLayoutManager layoutManager)
        {
            this.fragment = fragment;
            this.layoutManager = layoutManager;
        }

        // Pull-to-refresh is allowed only while the list is scrolled to the top
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // An empty list has no completely visible item, so the position is
            // RecyclerView.NO_POSITION (-1) and false is reported.
            fragment.refreshCallback.onResult(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
        }
    }
