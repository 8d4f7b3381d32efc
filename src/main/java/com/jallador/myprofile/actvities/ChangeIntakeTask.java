/*
 * Sends the stored intake to the server on a background thread when auto intake is switched off. A
 * progress dialog is opened in onPreExecute and dismissed in onPostExecute. The untyped result is
 * read as a ResetCurrentIntakeDto. On success the session, the intake field, the checkbox, the
 * timetable and exam lists and the widget are updated; on failure the checkbox is checked again
 * and a toast is shown.
 */
package com.jallador.myprofile.actvities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.preference.CheckBoxPreference;
import android.widget.Toast;

import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.R;
import com.jallador.myprofile.UserSession;
import com.jallador.myprofile.appwidget.WidgetProvider;
import com.jallador.myprofile.dto.ResetCurrentIntakeDto;

class ChangeIntakeTask extends AsyncTask<Void, Void, Object> {
    private final AutoIntakeToggleListener listener;
    private final String intake;
    private final CheckBoxPreference checkbox;
    ProgressDialog mProgressDialog;

    ChangeIntakeTask(AutoIntakeToggleListener autoIntakeToggleListener,
                     String intake, CheckBoxPreference checkbox) {
        this.listener = autoIntakeToggleListener;
        this.intake = intake;
        this.checkbox = checkbox;
    }

    protected Object changeIntake(Void... voids) {
        return ProfileDataLoader.setIntake(intake);
    }

    @Override
    protected Object doInBackground(Void... params) {
        return changeIntake(params);
    }

    @Override
    protected void onPostExecute(final Object object) {
        super.onPostExecute(object);
        try {
            // Round-trips the untyped result through Gson to read it as a ResetCurrentIntakeDto; a
            // result with no status throws on the next line and lands in the catch block.
            ResetCurrentIntakeDto resetCurrentIntakeDto = ProfileDataLoader.gson.fromJson(ProfileDataLoader.gson.toJson(object), ResetCurrentIntakeDto.class);
            if (resetCurrentIntakeDto.status.equals("success")) {
                UserSession.setCurrentIntake(resetCurrentIntakeDto.data);
                listener.currentIntakePreference.setSummary(resetCurrentIntakeDto.data);

                checkbox.setChecked(false);
                listener.currentIntakePreference.setEnabled(true);
                // Stored only after the server accepts the intake, so a rejected request leaves
                // the session's auto-intake flag as it was.
                UserSession.setAutoIntake(false);
                MainActivity.getInstance().timetableFragment.loadData(false, true, false);
                MainActivity.getInstance().examFragment.loadExams(false, true, false);
                WidgetProvider.update(true);
            } else {
                // Rechecks the box that AutoIntakeToggleListener cleared before starting this
                // task.
                checkbox.setChecked(true);
                Toast.makeText(listener.settingsFragment.getActivity(), "Unable to change your intake", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            checkbox.setChecked(true);
            Toast.makeText(listener.settingsFragment.getActivity(), "Unable to change your intake", Toast.LENGTH_SHORT).show();
        }
        // Sits outside the try, so the dialog from onPreExecute closes after success, rejection or
        // an exception alike.
        mProgressDialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = ProgressDialog.show(listener.settingsFragment.getActivity(), null, null);
        mProgressDialog.setContentView(R.layout.include_progressview);
    }
}
