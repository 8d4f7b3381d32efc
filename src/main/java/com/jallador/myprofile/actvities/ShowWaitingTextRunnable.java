/*
 * Sets the login screen's sign-in button text to a waiting message when run.
 */
package com.jallador.myprofile.actvities;

class ShowWaitingTextRunnable implements Runnable {
    private final LoginActivity activity;

    ShowWaitingTextRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.signInButton.setText("Please wait...");
    }
}
