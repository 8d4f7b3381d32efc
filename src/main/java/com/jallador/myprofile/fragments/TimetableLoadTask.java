/*
 * Loads timetable data on a worker thread and shows it in TimetableFragment as one pager tab per
 * day. doInBackground calls ProfileDataLoader.getTimetable(fromCache, skipCheck, null), and
 * onPostExecute passes the result to showTimetable on the main thread, which branches on the
 * status string and writes the fragment's loadState, pagerAdapter, stateView and refreshLayout. A
 * success also calls WidgetProvider.refreshWidgets(false). After the first result, if connected,
 * it starts one network load and clears initialLoad.
 */
package com.jallador.myprofile.fragments;

import android.os.AsyncTask;

import com.jallador.myprofile.LoadState;
import com.jallador.myprofile.NetworkUtils;
import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.appwidget.WidgetProvider;
import com.jallador.myprofile.models.Timetable;

class TimetableLoadTask extends AsyncTask<Void, Void, Timetable> {

    final TimetableFragment fragment;
    final boolean showLoading;
    final boolean fromCache;
    final boolean skipCheck;

    TimetableLoadTask(TimetableFragment fragment, boolean showLoading, boolean fromCache, boolean skipCheck)
    {
        this.fragment = fragment;
        this.showLoading = showLoading;
        this.fromCache = fromCache;
        this.skipCheck = skipCheck;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        // Progress shows when showLoading is set or the last load FAILED; the follow-up network
        // load passes false, so over LOADED content it runs without the progress view.
        if (showLoading || fragment.loadState ==LoadState.FAILED)
            fragment.stateView.showProgress();
    }


    @Override
    protected void onPostExecute(Timetable timetable)
    {
        showTimetable(timetable);
    }


    protected void showTimetable(Timetable loadedTimetable)
    {
        if (loadedTimetable == null)
        {
            // A null result only shows the error view when nothing is LOADED yet.
            if (fragment.loadState != LoadState.LOADED)
            {
                fragment.stateView.showError();
                fragment.loadState = LoadState.FAILED;
            }

        } else
        {
            switch (loadedTimetable.status)
            {
                case "success":
                case "success:updated":
                case "not updated":
                    // Pages are rebuilt from scratch: each entry of data.Groups gives one page
                    // titled by its Day, so five days give five tabs.
                    fragment.pagerAdapter.clearFragments();

                    for (Timetable.TimeTableDay day : loadedTimetable.data.Groups) {
                        String title = day.Day;

                        fragment.pagerAdapter.addFragment(TimetableFragment.TimetableItemFragment.newInstance(day.Items), title);
                    }

                    fragment.pagerAdapter.notifyDataSetChanged();
                    fragment.tabLayout.setupWithViewPager(fragment.viewPager);

                    fragment.stateView.showContent();
                    fragment.loadState = LoadState.LOADED;

                    // Widgets are refreshed only after a successful load.
                    WidgetProvider.refreshWidgets(false);
                    break;

                // This branch replaces even LOADED content with its message and marks the state
                // FAILED.
                case "error:notimetable":

                    String errorMessage = "No timetable was found for " + loadedTimetable.data.IntakeCode + ". Tap here to retry. You can change your current intake to another one by going to Settings.";

                    fragment.stateView.showErrorMessage(errorMessage);
                    fragment.mErrorTitle.setOnClickListener(new TimetableNoScheduleRetryListener(this));

                    fragment.loadState = LoadState.FAILED;
                    break;

                case "error:nonetwork":

                    // An offline result keeps loaded content and adds no retry listener here.
                    if (fragment.loadState != LoadState.LOADED)
                    {
                        fragment.stateView.showErrorMessage("It looks like you're not connected to the internet. Please try again later.");
                        fragment.loadState = LoadState.FAILED;
                    }

                    break;

                default:

                    if (fragment.loadState != LoadState.LOADED)
                    {
                        fragment.stateView.showErrorMessage("Sorry, we are unable to connect our service at the moment. Tap to try again.");
                        fragment.mErrorTitle.setOnClickListener(new TimetableErrorRetryListener(this));
                        fragment.loadState = LoadState.FAILED;
                    }

                    break;
            }
        }

        // Every outcome stops the refresh spinner.
        fragment.refreshLayout.setRefreshing(false);

        // On first open, the cached load succeeds and the state becomes LOADED. If connected,
        // loadData(false, true, false) then fetches from the network, and initialLoad becomes
        // false before that result arrives, so the second result does not chain again. If offline
        // at this point, initialLoad stays true for a later result.
        if (fragment.initialLoad && NetworkUtils.isConnected()) {
            fragment.loadData(false, true, false);
            fragment.initialLoad = false;
        }
    }

    @Override
    protected Timetable doInBackground(Void... params)
    {
        return fetchTimetable(params);
    }


    protected Timetable fetchTimetable(Void... params)
    {
        return ProfileDataLoader.getTimetable(fromCache, skipCheck, null);
    }

}
