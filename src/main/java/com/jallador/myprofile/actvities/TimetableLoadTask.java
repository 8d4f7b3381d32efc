/*
 * Loads the timetable for an intake id and shows it in SearchResultsActivity. doInBackground
 * forwards to fetchTimetable, which calls ProfileDataLoader.getTimetableByIntake with true;
 * onPostExecute casts the result and passes it to handleResult, which branches on the status
 * string. On success, the shared pagerAdapter gets one SearchTimetableFragment per day, titled by
 * that day, and the tabs are rebuilt from the pager.
 */
package com.jallador.myprofile.actvities;

import android.os.AsyncTask;

import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.models.Timetable;
import com.jallador.myprofile.models.Timetable.TimeTableDay;

class TimetableLoadTask extends AsyncTask {
    final SearchResultsActivity activity;
    final String intake;

    TimetableLoadTask(final SearchResultsActivity activity, final String intake) {
        this.activity = activity;
        this.intake = intake;
    }

    protected Timetable fetchTimetable(Void... params) {
        return ProfileDataLoader.getTimetableByIntake(true, intake);
    }

    protected void handleResult(Timetable timetable) {
        super.onPostExecute(timetable);

        // "error:notimetable" gets its own message, and any other status goes to showUnknownError.
        // A null result or a null status makes this switch throw.
        switch (timetable.status) {
            case "success":
            case "success:updated":
                // Clearing first means a repeated search replaces the old tabs rather than adding
                // to them.
                SearchResultsActivity.pagerAdapter.clearFragments();

                for (TimeTableDay day : timetable.data.Groups) {
                    SearchResultsActivity.pagerAdapter.addFragment(SearchResultsActivity.SearchTimetableFragment.newInstance(day.Items), day.Day);
                }

                SearchResultsActivity.pagerAdapter.notifyDataSetChanged();
                activity.tabLayout.setupWithViewPager(activity.viewPager);

                activity.stateView.showContent();
                break;

            case "error:notimetable":
                activity.stateView.showErrorMessage("No timetable was found for this intake.");
                break;

            default:
                activity.showUnknownError();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchTimetable((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((Timetable) o);
    }
}
