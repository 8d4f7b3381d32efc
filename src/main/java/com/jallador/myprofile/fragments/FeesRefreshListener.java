/*
 * Swipe-to-refresh handler for the fees screen; each pull calls the fragment's loadFees(false,
 * true, false).
 */
package com.jallador.myprofile.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class FeesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        final FeesFragment fragment;

        FeesRefreshListener(FeesFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh()
        {
            fragment.loadFees(false, true, false);
        }
    }
