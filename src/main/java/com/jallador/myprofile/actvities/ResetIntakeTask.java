/*
 * Asks the server on a background thread to return the user to an automatically chosen intake,
 * with a progress dialog shown before and dismissed after. The untyped result is read as a
 * ResetCurrentIntakeDto. On success the intake the server returns becomes the session's intake and
 * the field's summary, the timetable and exam lists reload, auto intake is stored as on and the
 * intake field is disabled.
 */
package com.jallador.myprofile.actvities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.preference.CheckBoxPreference;
import android.widget.Toast;

import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.R;
import com.jallador.myprofile.UserSession;
import com.jallador.myprofile.dto.ResetCurrentIntakeDto;

class ResetIntakeTask extends AsyncTask<Void, Void, Object> {
    private final AutoIntakeToggleListener listener;
    private final CheckBoxPreference checkbox;
    ProgressDialog mProgressDialog;

    ResetIntakeTask(AutoIntakeToggleListener autoIntakeToggleListener, CheckBoxPreference checkbox) {
        this.listener = autoIntakeToggleListener;
        this.checkbox = checkbox;
    }

    protected Object resetIntake(Void... voids) {
        return ProfileDataLoader.resetIntake();
    }

    @Override
    protected Object doInBackground(Void... params) {
        return resetIntake(params);
    }

    @Override
    protected void onPostExecute(final Object object) {
        super.onPostExecute(object);
        try {
            // The Gson round trip converts the untyped result to the DTO; a missing status throws
            // and falls into the catch block.
            ResetCurrentIntakeDto resetCurrentIntakeDto = ProfileDataLoader.gson.fromJson(ProfileDataLoader.gson.toJson(object), ResetCurrentIntakeDto.class);
            if (resetCurrentIntakeDto.status.equals("success")) {
                UserSession.setCurrentIntake(resetCurrentIntakeDto.data);
                listener.currentIntakePreference.setSummary(resetCurrentIntakeDto.data);

                Toast.makeText(listener.settingsFragment.getActivity(), "Success", Toast.LENGTH_SHORT).show();
                MainActivity.getInstance().timetableFragment.loadData(false, true, false);
                MainActivity.getInstance().examFragment.loadExams(false, true, false);
                checkbox.setChecked(true);
                UserSession.setAutoIntake(true);
                // The field stays disabled while auto intake is on, the same rule SettingsFragment
                // applies from the stored flag.
                listener.currentIntakePreference.setEnabled(false);
            } else {
                // Unchecks the box that AutoIntakeToggleListener checked before the request, since
                // auto intake did not turn on.
                checkbox.setChecked(false);
                Toast.makeText(listener.settingsFragment.getActivity(), "Unable to reset", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            checkbox.setChecked(false);
            Toast.makeText(listener.settingsFragment.getActivity(), "Unable to reset", Toast.LENGTH_SHORT).show();
        }
        mProgressDialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = ProgressDialog.show(listener.settingsFragment.getActivity(), null, null);
        mProgressDialog.setContentView(R.layout.include_progressview);
    }
}
