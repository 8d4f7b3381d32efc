/*
 * Tells the details fragment's listener whether the first item of its list is fully visible. The
 * check uses the list's LinearLayoutManager.
 */
package com.jallador.myprofile.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class DetailsScrollListener extends RecyclerView.OnScrollListener {
    final FeesFragment.DetailsFragment fragment;
    final LinearLayoutManager layoutManager;

    DetailsScrollListener(FeesFragment.DetailsFragment detailsFragment, LinearLayoutManager linearLayoutManager) {
        this.fragment = detailsFragment;
        this.layoutManager = linearLayoutManager;
    }

    /**
     * The flag updates only when the scroll state changes, not on every scrolled pixel. With no
     * fully visible item the position is RecyclerView.NO_POSITION (-1), which reports false.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Pull-to-refresh is only allowed while the first item is at the top
        this.fragment.listener.onResult(this.layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
    }
}
