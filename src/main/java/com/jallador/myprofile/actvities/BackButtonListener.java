/*
 * Click handler that passes a view click to the search results activity's back-press handling, as
 * a back button would.
 */
package com.jallador.myprofile.actvities;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

    final SearchResultsActivity activity;

    BackButtonListener(SearchResultsActivity searchResultsActivity) {
        this.activity = searchResultsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
