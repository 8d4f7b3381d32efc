/*
 * Click listener that runs its retry action, then detaches itself from the view so further taps do
 * nothing.
 */
package com.jallador.myprofile;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    /**
     * Must be set before the first click.
     */
    RetryAction retryAction;

    @Override
    public void onClick(View v) {
        retryAction.onRetry();
        v.setOnClickListener(null);
    }
}
