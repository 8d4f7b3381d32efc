/*
 * Turns a chosen search suggestion into a launch of SearchResultsActivity. Both callbacks read the
 * suggestions adapter's cursor at the given row, copy the title, intent-data and intent-extra-data
 * columns into extras keyed by the same SearchManager column names, and start the activity; a
 * click also carries the second text column. Returning true tells SearchView the event is handled,
 * so it does not run its own default action.
 */
package com.jallador.myprofile.actvities;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.SearchView;

class SuggestionClickListener implements SearchView.OnSuggestionListener {
     final MainActivity activity;
     final SearchView searchView;

      SuggestionClickListener(MainActivity mainActivity, SearchView searchView) {
        this.activity = mainActivity;
        this.searchView = searchView;
    }

    @Override
    public boolean onSuggestionClick(int position) {
        Cursor cursor = this.searchView.getSuggestionsAdapter().getCursor();
        // SearchView calls this before it moves the cursor, so it is moved to the chosen row here.
        cursor.moveToPosition(position);
        // getColumnIndex gives -1 for a missing column, so the suggestion cursor must hold all
        // four of these SearchManager column names.
        String contentTitle = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
        String contentType = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA));
        String contentId = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA));
        String contentSubtitle = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_2));
        // Extras are keyed by the column names themselves, so the receiving activity must read
        // them back under the same constants.
        Intent searchResultIntent = new Intent(this.activity, SearchResultsActivity.class);
        searchResultIntent.putExtra(SearchManager.SUGGEST_COLUMN_TEXT_1, contentTitle);
        searchResultIntent.putExtra(SearchManager.SUGGEST_COLUMN_INTENT_DATA, contentType);
        searchResultIntent.putExtra(SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA, contentId);
        searchResultIntent.putExtra(SearchManager.SUGGEST_COLUMN_TEXT_2, contentSubtitle);
        activity.startActivity(searchResultIntent);
        return true;
    }

    @Override
    public boolean onSuggestionSelect(int position) {
        Cursor cursor = this.searchView.getSuggestionsAdapter().getCursor();
        // Moving the keyboard selection onto a row also opens the results screen, but without the
        // subtitle extra a click adds.
        cursor.moveToPosition(position);
        String contentTitle = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
        String contentType = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA));
        String contentId = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA));
        Intent searchResultIntent = new Intent(this.activity, SearchResultsActivity.class);
        searchResultIntent.putExtra(SearchManager.SUGGEST_COLUMN_TEXT_1, contentTitle);
        searchResultIntent.putExtra(SearchManager.SUGGEST_COLUMN_INTENT_DATA, contentType);
        searchResultIntent.putExtra(SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA, contentId);
        activity.startActivity(searchResultIntent);
        return true;
    }

}
