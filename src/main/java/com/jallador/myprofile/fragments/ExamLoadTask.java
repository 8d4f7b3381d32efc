/*
 * Loads exam data on a worker thread and shows it in the exam fragment's pager, tabs and state
 * views. doInBackground calls ProfileDataLoader.getExams(fromCache, skipCheck, null), and
 * onPostExecute passes the result to showExams on the main thread, which picks a branch from the
 * status string. The task reads and writes the fragment's loadState, firstLoad, pagerAdapter,
 * stateView and swipe refresh directly. After the first result, if connected, it starts one
 * follow-up load with loadExams(false, true, false) and clears firstLoad.
 */
package com.jallador.myprofile.fragments;

import android.os.AsyncTask;

import com.jallador.myprofile.LoadState;
import com.jallador.myprofile.NetworkUtils;
import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.models.Exams;

class ExamLoadTask extends AsyncTask<Void, Void, Exams> {

    final ExamFragment fragment;
    final boolean showLoading;
    final boolean fromCache;
    final boolean skipCheck;

    ExamLoadTask(ExamFragment fragment, boolean showLoading, boolean fromCache, boolean skipCheck)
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

        // A FAILED state forces progress even when showLoading is false, so a quiet refresh after
        // an error swaps the error view for progress.
        if (showLoading || fragment.loadState ==LoadState.FAILED)
            fragment.stateView.showProgress();
    }


    @Override
    protected void onPostExecute(Exams exams)
    {
        showExams(exams);
    }


    protected void showExams(Exams loadedExams)
    {
        if (loadedExams == null)
        {
            // A null result keeps content that is already LOADED; the error view only replaces a
            // screen that has nothing on it.
            if (fragment.loadState != LoadState.LOADED)
            {
                fragment.stateView.showError();
                fragment.loadState = LoadState.FAILED;
            }

        } else
        {
            switch (loadedExams.status)
            {
                case "success":
                case "success:updated":
                case "not updated":
                    // Old pages are cleared first so a reload replaces the single intake page
                    // instead of adding a second one beside it.
                    fragment.pagerAdapter.clearFragments();

                    String title = loadedExams.data.IntakeCode;

                    fragment.pagerAdapter.addFragment(ExamFragment.ExamItemFragment.newInstance(loadedExams.data.Items), title);
                    fragment.pagerAdapter.notifyDataSetChanged();
                    fragment.tabLayout.setupWithViewPager(fragment.viewPager);

                    fragment.stateView.showContent();
                    fragment.loadState = LoadState.LOADED;
                    break;

                // Unlike the other failures, this branch shows its message and sets FAILED even
                // when content was LOADED.
                case "error:noschedule":

                    String errorMessage = "No exam was found for " + loadedExams.data.IntakeCode + ". Tap here to retry. You can change your current intake to another one by going to Settings.";

                    fragment.stateView.showErrorMessage(errorMessage);
                    fragment.mErrorTitle.setOnClickListener(new ExamNoScheduleRetryListener(this));

                    fragment.loadState = LoadState.FAILED;
                    break;

                case "error:nonetwork":

                    // An offline result keeps loaded content, and this message gets no retry
                    // listener here.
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
                        fragment.mErrorTitle.setOnClickListener(new ExamErrorRetryListener(this));
                        fragment.loadState = LoadState.FAILED;
                    }

                    break;
            }
        }

        // Runs for every outcome, so the pull-to-refresh spinner always stops.
        fragment.swipeRefresh.setRefreshing(false);

        // firstLoad is cleared after the call, so the follow-up load's own result does not chain
        // again; if offline now, firstLoad stays true for a later result.
        if (fragment.firstLoad && NetworkUtils.isConnected()) {
            fragment.loadExams(false, true, false);
            fragment.firstLoad = false;
        }
    }


    @Override
    protected Exams doInBackground(Void... params)
    {
        return fetchExams(params);
    }


    protected Exams fetchExams(Void... params)
    {
        return ProfileDataLoader.getExams(fromCache, skipCheck, null);
    }

}
