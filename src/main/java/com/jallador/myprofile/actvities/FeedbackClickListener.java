/*
 * Debounced click handler for the About screen that forwards a tap to the activity's
 * click_feedback method; the ButterKnife base class ignores rapid repeat clicks.
 */
package com.jallador.myprofile.actvities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackClickListener extends DebouncingOnClickListener {
    private final AboutActivity$$ViewBinder binder;
    private final AboutActivity activity;

    FeedbackClickListener(AboutActivity$$ViewBinder aboutActivity$$ViewBinder, AboutActivity activity) {
        this.binder = aboutActivity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.click_feedback(view);
    }
}
