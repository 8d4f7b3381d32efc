/*
 * Loads the fee statement off the main thread and builds the fees fragment's tabbed pager from it.
 * doInBackground calls ProfileDataLoader with this task's cache and check flags. onPostExecute
 * then updates the pager, stateView and loadState. Error messages show only while nothing has
 * loaded, so a failed refresh leaves existing tabs in place. The first finished load starts one
 * more load through loadFees.
 */
package com.jallador.myprofile.fragments;

import android.os.AsyncTask;

import com.jallador.myprofile.LoadState;
import com.jallador.myprofile.NetworkUtils;
import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.models.FeeStatement;

class FeesLoadTask extends AsyncTask {
    final FeesFragment fragment;
    final boolean fromCache;
    final boolean skipCheck;
    final boolean showLoading;

    /**
     * Arguments are showLoading, fromCache and skipCheck, in that order.
     */
    FeesLoadTask(FeesFragment feesFragment, boolean showLoading, boolean fromCache, boolean skipCheck) {
        this.fragment = feesFragment;
        this.showLoading = showLoading;
        this.fromCache = fromCache;
        this.skipCheck = skipCheck;
    }

    protected FeeStatement fetchFees(Void... params) {
        return ProfileDataLoader.getFeeStatement(this.fromCache, this.skipCheck);
    }

    protected void showFees(FeeStatement feeStatement) {
        // A null statement is a failure, but tabs already marked LOADED stay visible.
        if (feeStatement == null) {
            if (this.fragment.loadState != LoadState.LOADED) {
                this.fragment.stateView.showError();
                this.fragment.loadState = LoadState.FAILED;
            }
        } else {
            switch (feeStatement.status) {
                case "success":
                case "not updated":
                    // Each successful load calls clearFragments and then adds three pages in fixed
                    // order: Summary, Bank Drafts and Details. Each page is built from one part of
                    // feeStatement.data.
                    this.fragment.pagerAdapter.clearFragments();
                    this.fragment.pagerAdapter.addFragment(FeesFragment.SummaryFragment.newInstance(feeStatement.data.Summary), "Summary");
                    this.fragment.pagerAdapter.addFragment(FeesFragment.BankDraftFragment.newInstance(feeStatement.data.BankDrafts), "Bank Drafts");
                    this.fragment.pagerAdapter.addFragment(FeesFragment.DetailsFragment.newInstance(feeStatement.data.Transactions), "Details");
                    this.fragment.pagerAdapter.notifyDataSetChanged();
                    // The tabs are linked after notifyDataSetChanged, so they take their titles
                    // from the rebuilt page list.
                    this.fragment.tabLayout.setupWithViewPager(this.fragment.viewPager);
                    this.fragment.stateView.showContent();
                    this.fragment.loadState = LoadState.LOADED;
                    break;
                case "error:nonetwork":
                    if (this.fragment.loadState != LoadState.LOADED) {
                        this.fragment.stateView.showErrorMessage("It looks like you're not connected to the internet. Please try again later.");
                        this.fragment.loadState = LoadState.FAILED;
                    }
                    break;
                default:
                    // Only this branch sets a tap-to-retry handler. The no-network branch shows
                    // its message without one.
                    if (this.fragment.loadState != LoadState.LOADED) {
                        this.fragment.stateView.showErrorMessage("Sorry, we are unable to connect our service at the moment. Tap to try again.");
                        this.fragment.mErrorTitle.setOnClickListener(new FeesRetryClickListener(this));
                        this.fragment.loadState = LoadState.FAILED;
                    }
                    break;
            }
        }
        // This runs on every outcome, so the refresh spinner always stops.
        this.fragment.refreshLayout.setRefreshing(false);
        // After the first (possibly cached) load, refresh once from the network
        if (this.fragment.firstLoad && NetworkUtils.isConnected()) {
            // firstLoad is cleared after this call and stays set while offline, so a later
            // finished load can still make the network pass.
            this.fragment.loadFees(false, true, false);
            this.fragment.firstLoad = false;
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchFees((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showFees((FeeStatement) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The progress view appears only when requested or after a failure, so silent refreshes
        // keep the tabs visible.
        if (this.showLoading || this.fragment.loadState == LoadState.FAILED) {
            this.fragment.stateView.showProgress();
        }
    }
}
