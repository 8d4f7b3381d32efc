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
    public boolean onPreferenceChange(Preference preference, Object o) {
        String currentTheme = UserSession.getUserTheme();
        if (!o.toString().equals(currentTheme)) {
            ActivityHelper.restartActivity(settings.getActivity(), o.toString());
            UserSession.setUserTheme(o.toString());
        }
        return false;
    }
}
