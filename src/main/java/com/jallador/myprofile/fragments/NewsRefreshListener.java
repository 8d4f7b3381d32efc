/*
 * Handles a swipe-to-refresh gesture on the news list by calling the fragment's loadNews with
 * false, true, false.
 */
package com.jallador.myprofile.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class NewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HomeFragment.NewsFragment fragment;

    NewsRefreshListener(HomeFragment.NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadNews(false, true, false);
    }
}
