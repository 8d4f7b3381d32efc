/*
 * Runs the activity's attemptLogin on a background thread and applies the result on the UI thread.
 * Success opens MainActivity and closes the login screen; failure focuses the password field. Both
 * completion and cancellation clear the activity's loginTask reference and hide the progress view.
 */
package com.jallador.myprofile.actvities;

import android.content.Intent;
import android.os.AsyncTask;

public class LoginTask extends AsyncTask<Void, Void, Boolean> {
    final LoginActivity activity;

    private final String studentId;
    private final String password;

    @Override
    protected void onCancelled() {
        activity.loginTask = null;
        activity.showProgress(false);
    }

    LoginTask(LoginActivity activity, String studentId, String password) {
        this.activity = activity;
        this.studentId = studentId;
        this.password = password;
    }

    protected Boolean login(Void... voids) {
        return activity.attemptLogin(studentId, password);
    }

    protected void onLoginResult(final Boolean success) {
        activity.loginTask = null;
        activity.showProgress(false);

        if (success) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing takes the login screen off the back stack, so Back from MainActivity does
            // not return to it.
            activity.finish();
        } else {
            activity.passwordField.requestFocus();
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return login(params);
    }

    @Override
    protected void onPostExecute(final Boolean success) {
        onLoginResult(success);
    }
}
