package com.jallador.myprofile.actvities;

import android.preference.Preference;

import com.jallador.myprofile.TaskExecutor;
import com.jallador.myprofile.UserSession;
import com.jallador.myprofile.custom.AutoCompletePreference;

class IntakeChangeListener implements Preference.OnPreferenceChangeListener {
    final SettingsFragment settingsFragment;
    final AutoCompletePreference preference;

    IntakeChangeListener(SettingsFragment settingsFragment, AutoCompletePreference preference) {
        this.settingsFragment = settingsFragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object o) {
        String currentIntake = UserSession.getCurrentIntake();
        if (!o.toString().equals(currentIntake))
            TaskExecutor.execute(new SetIntakeTask(this, o));
        return false;
    }
}
