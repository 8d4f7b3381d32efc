/*
 * Loads calendar events off the main thread and applies them to the calendar fragment.
 * doInBackground fetches through ProfileDataLoader using this task's cache and check flags.
 * onPostExecute then sets the fragment's adapter, view state and loadState. Error views appear
 * only while nothing has loaded, so a failed refresh keeps earlier events on screen.
 */
package com.jallador.myprofile.fragments;

import android.os.AsyncTask;

import com.jallador.myprofile.LoadState;
import com.jallador.myprofile.NetworkUtils;
import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.adapters.CalendarAdapter;
import com.jallador.myprofile.models.Events;

class CalendarLoadTask extends AsyncTask {
    final HomeFragment.CalendarFragment fragment;
    final boolean fromCache;
    final boolean skipCheck;
    final boolean showLoading;

    /**
     * Arguments are showLoading, fromCache and skipCheck, in that order.
     */
    CalendarLoadTask(HomeFragment.CalendarFragment calendarFragment, boolean showLoading, boolean fromCache, boolean skipCheck) {
        this.fragment = calendarFragment;
        this.showLoading = showLoading;
        this.fromCache = fromCache;
        this.skipCheck = skipCheck;
    }

    protected Events fetchEvents(Void... params) {
        return ProfileDataLoader.getEvents(this.fromCache, this.skipCheck);
    }

    protected void showEvents(Events events) {
        if (events == null) {
            // A null result counts as a failure, but content already marked LOADED is left as it
            // is.
            if (this.fragment.loadState != LoadState.LOADED) {
                this.fragment.viewState.showError();
                this.fragment.loadState = LoadState.FAILED;
            }
        } else {
            // "success" and "not updated" both rebuild the adapter from events.Events.
            // "error:nonetwork" shows a message with no retry handler. Any other status attaches a
            // retry to the error title.
            switch (events.status) {
                case "success":
                case "not updated":
                    this.fragment.recyclerAdapter = new CalendarAdapter(events.Events);
                    this.fragment.mRecyclerView.setAdapter(this.fragment.recyclerAdapter);
                    this.fragment.recyclerAdapter.notifyDataSetChanged();
                    this.fragment.viewState.showContent();
                    this.fragment.loadState = LoadState.LOADED;
                    break;
                case "error:nonetwork":
                    if (this.fragment.loadState != LoadState.LOADED) {
                        this.fragment.viewState.showErrorMessage("It looks like you're not connected to the internet. Please try again later.");
                        this.fragment.loadState = LoadState.FAILED;
                    }
                    break;
                default:
                    if (this.fragment.loadState != LoadState.LOADED) {
                        this.fragment.viewState.showErrorMessage("Sorry, we are unable to connect our service at the moment. Tap to try again.");
                        this.fragment.mErrorTitle.setOnClickListener(new CalendarRetryClickListener(this));
                        this.fragment.loadState = LoadState.FAILED;
                    }
                    break;
            }
        }
        // This runs for every outcome, so the swipe spinner stops even after a failure.
        this.fragment.swipeRefresh.setRefreshing(false);
        // After the first (possibly cached) load, refresh once from the network
        if (this.fragment.firstLoad && NetworkUtils.isConnected()) {
            // firstLoad is cleared only after this call. If the device is offline it stays set, so
            // a later completed load can still start the network pass.
            this.fragment.loadData(false, true, false);
            this.fragment.firstLoad = false;
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchEvents((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showEvents((Events) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The progress view replaces the content only when asked or after a failure, so a
        // background refresh leaves loaded content visible.
        if (this.showLoading || this.fragment.loadState == LoadState.FAILED) {
            this.fragment.viewState.showProgress();
        }
    }
}
