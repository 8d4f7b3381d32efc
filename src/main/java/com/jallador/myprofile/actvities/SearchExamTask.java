/*
 * Loads the exam schedule for one intake on a background thread and shows it on the results
 * screen. Success fills the shared pager with a single tab titled with the intake code. A
 * no-schedule status shows an empty-result message, and any other status shows the activity's
 * generic error.
 */
package com.jallador.myprofile.actvities;

import android.os.AsyncTask;

import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.models.Exams;

class SearchExamTask extends AsyncTask<Void, Void, Exams> {
    private final SearchResultsActivity resultsActivity;
    private final String intake;

    SearchExamTask(SearchResultsActivity searchResultsActivity, String intake) {
        this.resultsActivity = searchResultsActivity;
        this.intake = intake;
    }

    protected Exams fetchExams(Void... voids) {
        return ProfileDataLoader.getExamsByIntake(true, intake);
    }

    protected void showExams(Exams exams) {
        super.onPostExecute(exams);

        // Both "success" and "success:updated" count as a result to display.
        switch (exams.status) {
            case "success":
            case "success:updated":
                // The pager adapter is a static field of SearchResultsActivity, so earlier pages
                // are removed before the new one is added.
                SearchResultsActivity.pagerAdapter.clearFragments();

                SearchResultsActivity.pagerAdapter.addFragment(SearchResultsActivity.SearchExamFragment.newInstance(exams.data.Items), exams.data.IntakeCode);
                SearchResultsActivity.pagerAdapter.notifyDataSetChanged();
                // Tabs are rebuilt after notifyDataSetChanged so they pick up the new page and its
                // title.
                resultsActivity.tabLayout.setupWithViewPager(resultsActivity.viewPager);
                resultsActivity.stateView.showContent();

                break;
            case "error:noschedule":
                resultsActivity.stateView.showErrorMessage("No exam was found for this intake.");
                break;
            default:
                resultsActivity.showUnknownError();
                break;
        }
    }

    @Override
    protected Exams doInBackground(Void... params) {
        return fetchExams(params);
    }

    @Override
    protected void onPostExecute(Exams exams) {
        showExams(exams);
    }
}
