/*
 * Lets a keyboard action start login: the login action id, or IME_NULL as sent for an Enter key
 * press, calls validateAndLogin and the event is consumed.
 */
package com.jallador.myprofile.actvities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jallador.myprofile.R;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    private final LoginActivity activity;

    LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int id, KeyEvent event) {
        if (id == R.id.login || id == EditorInfo.IME_NULL) {
            activity.validateAndLogin();
            return true;
        }
        // Other actions return false so the default editor handling still runs.
        return false;
    }
}
