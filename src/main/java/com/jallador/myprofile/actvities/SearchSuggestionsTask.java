/*
 * Loads search suggestions off the main thread for the owning query listener, then, back on the
 * main thread, installs a new SearchSuggestionsAdapter over the returned cursor on that listener's
 * search view.
 */
package com.jallador.myprofile.actvities;

import android.database.MatrixCursor;
import android.os.AsyncTask;

import com.jallador.myprofile.ProfileDataLoader;

class SearchSuggestionsTask extends AsyncTask<Void, Void, MatrixCursor> {

     final SearchQueryListener owner;
     final String query;

     SearchSuggestionsTask(SearchQueryListener searchQueryListener, String query) {
        this.owner = searchQueryListener;
        this.query = query;
    }

    @Override
    protected MatrixCursor doInBackground(Void... voids) {
        // The query is trimmed and lower-cased first, so "  Fee " and "fee" look up the same
        // suggestions.
        return ProfileDataLoader.searchSuggestions(this.query.trim().toLowerCase());
    }

    @Override
    protected void onPostExecute(MatrixCursor matrixCursor) {
        super.onPostExecute(matrixCursor);
        this.owner.searchView.setSuggestionsAdapter(new SearchSuggestionsAdapter(this.owner.activity, this.owner.activity.getApplicationContext(), matrixCursor));
    }
}
