/*
 * Background task that runs ProfileDataLoader.searchSuggestions with an empty query off the main
 * thread and discards the returned cursor.
 */
package com.jallador.myprofile.actvities;

import android.os.AsyncTask;

import com.jallador.myprofile.ProfileDataLoader;

class FeeDataLoadTask extends AsyncTask<Void, Void, Void> {
    final MainActivity activity;

    FeeDataLoadTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        ProfileDataLoader.searchSuggestions("");
        return null;
    }
}
