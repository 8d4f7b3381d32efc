/*
 * Returns the login screen to its idle state after a wrong password. It marks and focuses the
 * password field, hides the progress view and restores the button text.
 */
package com.jallador.myprofile.actvities;

import com.jallador.myprofile.R;

class LoginPasswordErrorRunnable implements Runnable {
    private final LoginActivity activity;

    LoginPasswordErrorRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.passwordField.setError(activity.getString(R.string.error_incorrect_password));
        activity.passwordField.requestFocus();
        activity.showProgress(false);
        activity.signInButton.setText("Log in");
    }
}
