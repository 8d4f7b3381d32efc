/*
 * Reports to the profile page's callback whether its list is at the top, letting the parent turn
 * pull-to-refresh on or off. The check runs on each scroll-state change, such as when a fling
 * settles.
 */
package com.jallador.myprofile.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class ProfileScrollListener extends RecyclerView.OnScrollListener {

        final ProfileFragment.ProfileItemFragment fragment;
        final LinearLayoutManager layoutManager;

        ProfileScrollListener(ProfileFragment.ProfileItemFragment fragment, LinearLayoutManager layoutManager)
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
            fragment.callback.onResult(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
        }
    }
