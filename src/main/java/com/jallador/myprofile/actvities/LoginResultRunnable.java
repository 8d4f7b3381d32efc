/*
 * Turns a failed login's status code into a long toast. It then returns the login screen to its
 * idle state by hiding the progress view and resetting the button text.
 */
package com.jallador.myprofile.actvities;

import android.widget.Toast;

import com.jallador.myprofile.R;
import com.jallador.myprofile.models.AuthResponse;

class LoginResultRunnable implements Runnable {
    private final LoginActivity activity;
    private final AuthResponse response;

    LoginResultRunnable(LoginActivity activity, AuthResponse authResponse) {
        this.activity = activity;
        this.response = authResponse;
    }

    @Override
    public void run() {
        String message;
        // Status is trimmed before each comparison, so " error:404 " still matches its case; any
        // code not listed here gets the generic message.
        if (response.Status.trim().equals("error:-1")) {
            message = "Sorry! We are unable to connect myProfile Service at the moment. Please try again later!";
        } else {
            if (response.Status.trim().equals("error:401")) {
                message = "The Student ID or Password you have entered is incorrect. Please try again!";
                // Only the incorrect-credentials case also flags and focuses the password field.
                activity.passwordField.setError(activity.getString(R.string.error_incorrect_password));
                activity.passwordField.requestFocus();
            } else {
                if (response.Status.trim().equals("error:404")) {
                    message = "APU Authentication service is down at the moment. You may try again later!";
                } else {
                    message = "An unexpected error occurred. We're trying to fix it. Please try again in a while.";
                }
            }
        }

        Toast.makeText(activity.context, message, Toast.LENGTH_LONG).show();

        activity.showProgress(false);
        activity.signInButton.setText("Log in");
    }
}
