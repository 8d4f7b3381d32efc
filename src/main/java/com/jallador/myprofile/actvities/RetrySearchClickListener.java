/*
 * Reruns the search on tap by passing the activity's current intent back to handleIntent, which
 * rechecks the connection first.
 */
package com.jallador.myprofile.actvities;

import android.view.View;

class RetrySearchClickListener implements View.OnClickListener {
    final SearchResultsActivity activity;

    RetrySearchClickListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleIntent(activity.getIntent());
    }
}
