package com.jallador.myprofile.fragments;

import android.view.View;

/**
 * Retries the fee load from the error title by calling loadFees with false, true, true.
 */
class FeesRetryClickListener implements View.OnClickListener {
    final FeesLoadTask task;

    FeesRetryClickListener(FeesLoadTask feesLoadTask) {
        this.task = feesLoadTask;
    }

    @Override
    public void onClick(View view) {
        this.task.fragment.loadFees(false, true, true);
    }
}
