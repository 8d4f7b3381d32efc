/*
 * Click handler that sends any click to the About screen's back action, so it behaves like the
 * system back button.
 */
package com.jallador.myprofile.actvities;

import android.view.View;

class AboutBackClickListener implements View.OnClickListener {
    private final AboutActivity activity;

    AboutBackClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
