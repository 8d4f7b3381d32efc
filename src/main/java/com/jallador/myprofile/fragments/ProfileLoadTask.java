/*
 * Loads profile data on a worker thread and fills the profile fragment's pager with one tab per
 * intake. doInBackground calls ProfileDataLoader.getProfile(fromCache, intakeCode), and
 * onPostExecute hands the result to showProfile on the main thread, which branches on the status
 * string and updates the fragment's loadState, adapter and viewState. After the first result, if
 * connected, it starts one follow-up load with loadProfile(false, null, false) and clears
 * firstLoad.
 */
package com.jallador.myprofile.fragments;

import android.os.AsyncTask;

import com.jallador.myprofile.LoadState;
import com.jallador.myprofile.NetworkUtils;
import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.models.Profile;

class ProfileLoadTask extends AsyncTask<Void, Void, Profile> {

    final boolean fromCache;
    final boolean showLoading;
    final String intakeCode;
    final ProfileFragment fragment;

    ProfileLoadTask(ProfileFragment fragment, boolean showLoading, boolean fromCache, String intakeCode)
    {
        this.fragment = fragment;
        this.showLoading = showLoading;
        this.fromCache = fromCache;
        this.intakeCode = intakeCode;
    }


    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        // Progress also appears after a FAILED load, even when showLoading is false.
        if (showLoading || fragment.loadState ==LoadState.FAILED)
            fragment.viewState.showProgress();
    }


    @Override
    protected void onPostExecute(Profile profile)
    {
        showProfile(profile);
    }


    protected void showProfile(Profile loadedProfile)
    {
        if (loadedProfile == null)
        {
            // A null result keeps LOADED content on screen; only a screen with nothing loaded
            // switches to the error view.
            if (fragment.loadState != LoadState.LOADED)
            {
                fragment.viewState.showError();
                fragment.loadState = LoadState.FAILED;
            }

        } else
        {
            switch (loadedProfile.status)
            {
                case "success":
                case "not updated":
                    // Pages are cleared, then each entry of data.i adds one page built from its m
                    // value and titled with its ic value, so three entries give three tabs.
                    fragment.adapter.clearFragments();

                    for (Profile.Data.Intake intake : loadedProfile.data.i) {
                        fragment.adapter.addFragment(ProfileFragment.ProfileItemFragment.newInstance(intake.m), intake.ic);
                    }

                    // The fragment's listener receives true only when data.ac equals "locked".
                    fragment.listener.onResult(loadedProfile.data.ac.equals("locked"));

                    fragment.adapter.notifyDataSetChanged();
                    fragment.tabLayout.setupWithViewPager(fragment.viewPager);

                    fragment.viewState.showContent();
                    fragment.loadState = LoadState.LOADED;
                    break;

                case "error:nonetwork":

                    if (fragment.loadState != LoadState.LOADED)
                    {
                        fragment.viewState.showErrorMessage("It looks like you're not connected to the internet. Please try again later.");
                        fragment.loadState = LoadState.FAILED;
                    }

                    break;

                default:

                    // Statuses other than those above show a retry message only if nothing is
                    // loaded; the tap listener reloads through loadProfile(false, null, true).
                    if (fragment.loadState != LoadState.LOADED)
                    {
                        fragment.viewState.showErrorMessage("Sorry, we are unable to connect our service at the moment. Tap to try again.");
                        fragment.mErrorTitle.setOnClickListener(new ProfileRetryListener(this));
                        fragment.loadState = LoadState.FAILED;
                    }

                    break;
            }
        }

        // Every outcome stops the refresh spinner.
        fragment.swipeRefresh.setRefreshing(false);

        if (fragment.firstLoad && NetworkUtils.isConnected()) {
            fragment.loadProfile(false, null, false);
            fragment.firstLoad = false;
        }
    }


    @Override
    protected Profile doInBackground(Void... params)
    {
        return fetchProfile(params);
    }


    protected Profile fetchProfile(Void... params)
    {
        return ProfileDataLoader.getProfile(fromCache, intakeCode);
    }

}
