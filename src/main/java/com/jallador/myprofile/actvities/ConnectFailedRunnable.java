/*
 * Shows a long toast on the login screen's context saying the servers could not be reached for
 * data synchronization.
 */
package com.jallador.myprofile.actvities;

import android.widget.Toast;

class ConnectFailedRunnable implements Runnable {
    private final LoginActivity activity;

    ConnectFailedRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity.context, "Sorry! We are unable to connect APU servers for data synchronization at this moment. Please try again later!", Toast.LENGTH_LONG).show();
    }
}
