/*
 * Reacts to a new value in the intake field by starting SetIntakeTask, but only when the value
 * differs from the intake stored in the session.
 */
package com.jallador.myprofile.actvities;

import android.preference.Preference;

import com.jallador.myprofile.TaskExecutor;
import com.jallador.myprofile.UserSession;
import com.jallador.myprofile.custom.AutoCompletePreference;

class IntakeChangeListener implements Preference.OnPreferenceChangeListener {
    final SettingsFragment settingsFragment;
    final AutoCompletePreference currentIntakePreference;

    IntakeChangeListener(SettingsFragment settingsFragment, AutoCompletePreference currentIntakePreference) {
        this.settingsFragment = settingsFragment;
        this.currentIntakePreference = currentIntakePreference;
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object newValue) {
        String currentIntake = UserSession.getCurrentIntake();
        // Choosing the intake already stored, for example retyping the current code, sends no
        // request.
        if (!newValue.toString().equals(currentIntake))
            TaskExecutor.execute(new SetIntakeTask(this, newValue));
        // Returns false so the field does not store the value itself; SetIntakeTask updates the
        // session and the summary on success.
        return false;
    }
}
