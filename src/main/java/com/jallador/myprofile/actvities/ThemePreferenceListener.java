/*
 * Applies a newly picked theme by restarting the settings activity with it and storing it in the
 * session; picking the current theme does nothing.
 */
package com.jallador.myprofile.actvities;

import android.preference.Preference;

import com.jallador.myprofile.ActivityHelper;
import com.jallador.myprofile.UserSession;

class ThemePreferenceListener implements Preference.OnPreferenceChangeListener {
    private final SettingsFragment settings;

    ThemePreferenceListener(SettingsFragment settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String currentTheme = UserSession.getUserTheme();
        if (!newValue.toString().equals(currentTheme)) {
            ActivityHelper.restartActivity(settings.getActivity(), newValue.toString());
            UserSession.setUserTheme(newValue.toString());
        }
        // Returning false stops the list preference from saving the value; the session holds the
        // theme instead.
        return false;
    }
}
