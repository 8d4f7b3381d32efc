/*
 * Loads one lecturer's timetable on a background thread and shows it on the results screen as one
 * tab per day. A no-timetable status shows an empty-result message. Any status other than the two
 * success codes shows the activity's generic error.
 */
package com.jallador.myprofile.actvities;

import android.os.AsyncTask;

import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.models.Lecturer;

class SearchLecturerTask extends AsyncTask<Void, Void, Lecturer> {
    private final SearchResultsActivity resultsActivity;
    private final String lecturerId;

    SearchLecturerTask(SearchResultsActivity searchResultsActivity, String lecturerId) {
        this.resultsActivity = searchResultsActivity;
        this.lecturerId = lecturerId;
    }

    protected Lecturer fetchLecturer(Void... voids) {
        return ProfileDataLoader.getLecturerTimetable(true, lecturerId);
    }

    protected void showLecturer(Lecturer lecturer) {
        super.onPostExecute(lecturer);

        switch (lecturer.status) {
            case "success":
            case "success:updated":
                // Clearing the static pager adapter first keeps pages from an earlier search out
                // of the new tab set.
                SearchResultsActivity.pagerAdapter.clearFragments();

                // Each group becomes a tab titled with its Day, so two groups give two tabs; with
                // no groups the pager stays empty, yet the content view is still shown.
                for (Lecturer.TimeTableDay timeTableDay : lecturer.data.Groups) {
                    SearchResultsActivity.pagerAdapter.addFragment(SearchResultsActivity.SearchLecturerFragment.newInstance(timeTableDay.Items), timeTableDay.Day);
                }

                SearchResultsActivity.pagerAdapter.notifyDataSetChanged();
                resultsActivity.tabLayout.setupWithViewPager(resultsActivity.viewPager);
                resultsActivity.stateView.showContent();

                break;
            case "error:notimetable":
                resultsActivity.stateView.showErrorMessage("No timetable was found for this lecturer.");
                break;
            default:
                resultsActivity.showUnknownError();
                break;
        }
    }

    @Override
    protected Lecturer doInBackground(Void... params) {
        return fetchLecturer(params);
    }

    @Override
    protected void onPostExecute(Lecturer lecturer) {
        showLecturer(lecturer);
    }
}
