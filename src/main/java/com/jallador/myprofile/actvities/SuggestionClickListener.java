package com.jallador.myprofile.actvities;

import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.SearchView;

/**
 * Opens SearchResultsActivity with the suggestion columns copied into extras under the same names.
 */
class SuggestionClickListener implements SearchView.OnSuggestionListener {
     final MainActivity activity;
     final SearchView searchView;

      SuggestionClickListener(MainActivity mainActivity, SearchView searchView2) {
        this.activity = mainActivity;
        this.searchView = searchView2;
    }

    @Override
    public boolean onSuggestionClick(int i) {
        Cursor cursor = this.searchView.getSuggestionsAdapter().getCursor();
        // SearchView calls this before it moves the cursor, so it is moved to the chosen row here.
        cursor.moveToPosition(i);
        // Each named column must exist, because getColumnIndex returns -1 for an absent column and
        // getString(-1) fails.
        String contentTitle = cursor.getString(cursor.getColumnIndex("suggest_text_1"));
        String contentType = cursor.getString(cursor.getColumnIndex("suggest_intent_data"));
        String contentId = cursor.getString(cursor.getColumnIndex("suggest_intent_extra_data"));
        String contentSubtitle = cursor.getString(cursor.getColumnIndex("suggest_text_2"));
        Intent searchResultIntent = new Intent(this.activity, SearchResultsActivity.class);
        searchResultIntent.putExtra("suggest_text_1", contentTitle);
        searchResultIntent.putExtra("suggest_intent_data", contentType);
        searchResultIntent.putExtra("suggest_intent_extra_data", contentId);
        // Only this path forwards the subtitle column. The other handler sends three extras.
        searchResultIntent.putExtra("suggest_text_2", contentSubtitle);
        activity.startActivity(searchResultIntent);
        return true;
    }

    @Override
    public boolean onSuggestionSelect(int i) {
        Cursor cursor = this.searchView.getSuggestionsAdapter().getCursor();
        cursor.moveToPosition(i);
        String contentTitle = cursor.getString(cursor.getColumnIndex("suggest_text_1"));
        String contentType = cursor.getString(cursor.getColumnIndex("suggest_intent_data"));
        String contentId = cursor.getString(cursor.getColumnIndex("suggest_intent_extra_data"));
        Intent searchResultIntent = new Intent(this.activity, SearchResultsActivity.class);
        searchResultIntent.putExtra("suggest_text_1", contentTitle);
        searchResultIntent.putExtra("suggest_intent_data", contentType);
        searchResultIntent.putExtra("suggest_intent_extra_data", contentId);
        activity.startActivity(searchResultIntent);
        return true;
    }

}
