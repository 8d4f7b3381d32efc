/*
 * Marks the sign-in button as synchronizing and starts a 25-second countdown, ticking every 15
 * seconds, that updates that text.
 */
package com.jallador.myprofile.actvities;

class SyncingRunnable implements Runnable {
    final LoginActivity activity;

    SyncingRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.signInButton.setText("Synchronizing...");
        new SyncCountDownTimer(this, 25000, 15000).start();
    }
}
