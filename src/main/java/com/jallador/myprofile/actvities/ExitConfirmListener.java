/*
 * Dialog button handler that logs the user out through ProfileDataLoader with the stored context,
 * then finishes the main activity, so logout runs before the screen closes.
 */
package com.jallador.myprofile.actvities;

import android.content.Context;
import android.content.DialogInterface;

import com.jallador.myprofile.ProfileDataLoader;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final Context context;

    ExitConfirmListener(MainActivity mainActivity, Context context) {
        this.activity = mainActivity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ProfileDataLoader.logout(this.context);
        this.activity.finish();
    }
}
