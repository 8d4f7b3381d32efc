/*
 * Sends an intake chosen in the intake field to the server on a background thread, with a progress
 * dialog shown before and dismissed after. The untyped result is read as a ResetCurrentIntakeDto.
 * On success the session intake and the field's summary take the value the server returns, the
 * timetable and exam lists reload and the widget refreshes. On any failure only a toast is shown.
 */
package com.jallador.myprofile.actvities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.R;
import com.jallador.myprofile.UserSession;
import com.jallador.myprofile.appwidget.WidgetProvider;
import com.jallador.myprofile.dto.ResetCurrentIntakeDto;

class SetIntakeTask extends AsyncTask<Void, Void, Object> {
    private final IntakeChangeListener listener;
    /**
     * Kept as the raw preference value and turned into a string only when the request is made.
     */
    private final Object newIntake;
    ProgressDialog mProgressDialog;

    SetIntakeTask(IntakeChangeListener intakeChangeListener, Object newIntake) {
        this.listener = intakeChangeListener;
        this.newIntake = newIntake;
    }

    protected Object setIntake(Void... voids) {
        return ProfileDataLoader.setIntake(newIntake.toString());
    }

    @Override
    protected Object doInBackground(Void... params) {
        return setIntake(params);
    }

    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);
        try {
            ResetCurrentIntakeDto resetCurrentIntakeDto = ProfileDataLoader.gson.fromJson(ProfileDataLoader.gson.toJson(object), ResetCurrentIntakeDto.class);
            if (resetCurrentIntakeDto.status.equals("success")) {
                // The stored value is the server's data field, not the typed value, so the session
                // follows what the server accepted.
                UserSession.setCurrentIntake(resetCurrentIntakeDto.data);
                listener.currentIntakePreference.setSummary(resetCurrentIntakeDto.data);

                Toast.makeText(listener.settingsFragment.getActivity(), "Success", Toast.LENGTH_SHORT).show();

                MainActivity.getInstance().timetableFragment.loadData(false, true, false);
                MainActivity.getInstance().examFragment.loadExams(false, true, false);

                WidgetProvider.update(true);
            } else {
                Toast.makeText(listener.settingsFragment.getActivity(), "Unable to set intake", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(listener.settingsFragment.getActivity(), "Unable to set intake", Toast.LENGTH_SHORT).show();
        }
        // Outside the try, so the dialog closes after success, rejection or an exception alike.
        mProgressDialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog = ProgressDialog.show(listener.settingsFragment.getActivity(), null, null);
        mProgressDialog.setContentView(R.layout.include_progressview);
    }
}
