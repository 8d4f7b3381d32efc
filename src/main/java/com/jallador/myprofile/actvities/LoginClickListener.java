/*
 * Forwards any click on the view it is set on to the login activity's validateAndLogin.
 */
package com.jallador.myprofile.actvities;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.validateAndLogin();
    }
}
