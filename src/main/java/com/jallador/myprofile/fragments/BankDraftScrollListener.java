/*
 * Reports to the bank draft fragment's listener whether its list is scrolled to the top. It
 * recomputes this true/false flag on every scroll event from the top edge of the first attached
 * child view.
 */
package com.jallador.myprofile.fragments;

import android.support.v7.widget.RecyclerView;

class BankDraftScrollListener extends RecyclerView.OnScrollListener {
    final FeesFragment.BankDraftFragment fragment;

    BankDraftScrollListener(FeesFragment.BankDraftFragment bankDraftFragment) {
        this.fragment = bankDraftFragment;
    }

    /**
     * With no child views the offset counts as 0, so an empty list reports true. A first child
     * pushed above the top edge has a negative getTop and reports false.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Pull-to-refresh is only allowed while the list is scrolled to the top
        this.fragment.listener.onResult((recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop()) >= 0);
    }
}
