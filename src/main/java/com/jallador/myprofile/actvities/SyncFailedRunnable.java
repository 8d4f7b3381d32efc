/*
 * Shows a long toast saying the user's data could not be synchronized and hides the login screen's
 * progress view.
 */
package com.jallador.myprofile.actvities;

import android.widget.Toast;

class SyncFailedRunnable implements Runnable {
    private final LoginActivity activity;

    SyncFailedRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity.context, "Sorry! We are unable to synchronize your data. If this error persists, please contact the myProfile DevTeam.", Toast.LENGTH_LONG).show();
        activity.showProgress(false);
    }
}
