/*
 * Fetches the list of intake names on a background thread and, back on the UI thread, hands them
 * to the intake field as autocomplete suggestions.
 */
package com.jallador.myprofile.actvities;

import android.os.AsyncTask;

import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.custom.AutoCompletePreference;

class LoadIntakesTask extends AsyncTask<Void, Void, String[]> {
    private final SettingsFragment settingsFragment;
    private final AutoCompletePreference preference;

    LoadIntakesTask(SettingsFragment settingsFragment, AutoCompletePreference preference) {
        this.settingsFragment = settingsFragment;
        this.preference = preference;
    }

    /**
     * Called from onPostExecute, so it runs on the UI thread, where the preference can be changed.
     */
    protected void showIntakes(String[] intakes) {
        super.onPostExecute(intakes);
        // A null result leaves the field's suggestions untouched.
        if (intakes != null)
            preference.setSuggestions(settingsFragment.getActivity(), intakes);
    }

    protected String[] fetchIntakes(Void... voids) {
        return ProfileDataLoader.getIntakeNames(false);
    }

    @Override
    protected String[] doInBackground(Void... params) {
        return fetchIntakes(params);
    }

    @Override
    protected void onPostExecute(final String[] intakes) {
        showIntakes(intakes);
    }
}
