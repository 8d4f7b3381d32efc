/*
 * Loads the resit schedule for one module on a background thread and shows it on the results
 * screen. The two success codes fill the shared static pager. A no-schedule status shows an
 * empty-result message, and any other status shows the activity's generic error.
 */
package com.jallador.myprofile.actvities;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;

import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.models.Resits;

class SearchResitsTask extends AsyncTask<Void, Void, Resits> {
    private final SearchResultsActivity resultsActivity;
    private final String module;

    SearchResitsTask(SearchResultsActivity searchResultsActivity, String module) {
        this.resultsActivity = searchResultsActivity;
        this.module = module;
    }

    protected Resits fetchResits(Void... voids) {
        return ProfileDataLoader.getResits(true, module);
    }

    protected void showResits(Resits resits) {
        super.onPostExecute(resits);

        // "success" and "success:updated" are displayed the same way.
        switch (resits.status) {
            case "success":
            case "success:updated":
                SearchResultsActivity.pagerAdapter.clearFragments();

                // One tab per resit item, listing that item and titled with its date as reformatted
                // by ProfileDataLoader.formatDateTime; the pager is cleared first.
                for (Resits.Data.ExamResitScheduleItem examResitScheduleItem : resits.data.Items) {
                    // Collections.singletonList gives a fixed one-element list, which is copied
                    // here into a new ArrayList for the fragment.
                    SearchResultsActivity.pagerAdapter.addFragment(SearchResultsActivity.SearchResitsFragment.newInstance(new ArrayList<>(Collections.singletonList(examResitScheduleItem))), ProfileDataLoader.formatDateTime(examResitScheduleItem.date, null));
                }
                SearchResultsActivity.pagerAdapter.notifyDataSetChanged();
                // Tabs are attached after notifyDataSetChanged so their titles come from the new
                // pages.
                resultsActivity.tabLayout.setupWithViewPager(resultsActivity.viewPager);
                resultsActivity.stateView.showContent();

                break;
            case "error:noschedule":
                resultsActivity.stateView.showErrorMessage("No resit schedule was found for this module.");
                break;
            default:
                resultsActivity.showUnknownError();
                break;
        }
    }

    @Override
    protected Resits doInBackground(Void... params) {
        return fetchResits(params);
    }

    @Override
    protected void onPostExecute(Resits resits) {
        showResits(resits);
    }
}
