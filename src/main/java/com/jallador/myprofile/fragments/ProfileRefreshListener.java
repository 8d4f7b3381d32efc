/*
 * Handles a swipe-to-refresh gesture on the profile by calling the fragment's loadProfile with
 * false, null, false on each pull.
 */
package com.jallador.myprofile.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class ProfileRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ProfileFragment fragment;

    ProfileRefreshListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadProfile(false, null, false);
    }
}
