/*
 * Query listener for a search view: each text change starts a SearchSuggestionsTask through
 * TaskExecutor with the raw text, and a submitted query is only logged. Both callbacks return
 * true, marking the event as handled.
 */
package com.jallador.myprofile.actvities;

import android.support.v7.widget.SearchView;

import com.jallador.myprofile.AppLogger;
import com.jallador.myprofile.TaskExecutor;

class SearchQueryListener implements SearchView.OnQueryTextListener {
     final MainActivity activity;
     final SearchView searchView;

       SearchQueryListener(MainActivity mainActivity, SearchView searchView) {
        this.activity = mainActivity;
        this.searchView = searchView;
    }

        @Override
        public boolean onQueryTextSubmit(String query) {
        AppLogger.debug("MyProfile", query);

        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {

        TaskExecutor.execute(new SearchSuggestionsTask(this, query));
        return true;

    }
 }
