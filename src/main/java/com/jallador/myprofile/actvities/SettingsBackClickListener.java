/*
 * Forwards any click to the settings screen's back action, so it acts like the system back button.
 */
package com.jallador.myprofile.actvities;

import android.view.View;

class SettingsBackClickListener implements View.OnClickListener {
    private final SettingsActivity activity;

    SettingsBackClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
