/*
 * Handles taps on the auto-intake checkbox by setting the checkbox itself and starting a server
 * task, rather than letting the preference store the tapped value. Turning auto intake off opens
 * the intake field. It then sends the stored intake through ChangeIntakeTask, or only records auto
 * intake as off when no intake is stored. Turning it on refreshes the widget and runs
 * ResetIntakeTask.
 */
package com.jallador.myprofile.actvities;

import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.text.TextUtils;

import com.jallador.myprofile.TaskExecutor;
import com.jallador.myprofile.UserSession;
import com.jallador.myprofile.appwidget.WidgetProvider;
import com.jallador.myprofile.custom.AutoCompletePreference;

class AutoIntakeToggleListener implements Preference.OnPreferenceChangeListener {
    final SettingsFragment settingsFragment;
    final AutoCompletePreference currentIntakePreference;

    AutoIntakeToggleListener(SettingsFragment settingsFragment, AutoCompletePreference currentIntakePreference) {
        this.settingsFragment = settingsFragment;
        this.currentIntakePreference = currentIntakePreference;
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, Object newValue) {
        CheckBoxPreference autoIntakeCheckBox = (CheckBoxPreference) preference;
        // isChecked still holds the value from before the tap, so true here means the user is
        // switching auto intake off.
        if (autoIntakeCheckBox.isChecked()) {
            autoIntakeCheckBox.setChecked(false);

            // Open the intake preference so the user can pick one
            PreferenceScreen preferenceScreen = ((PreferenceScreen) settingsFragment.findPreference("pref_screen"));
            Preference intakePreference = settingsFragment.findPreference("CurrentIntake");
            // Simulates a tap on the screen's list item at the intake preference's order index.
            preferenceScreen.onItemClick(null, null, intakePreference.getOrder(), 0);

            String intake = UserSession.getCurrentIntake();

            // With no stored intake there is nothing to send: auto intake is stored as off and the
            // field opens for picking one.
            if (!TextUtils.isEmpty(intake))
                TaskExecutor.execute(new ChangeIntakeTask(this, intake, autoIntakeCheckBox));
            else {
                UserSession.setAutoIntake(false);
                this.currentIntakePreference.setEnabled(true);
            }
        } else {
            autoIntakeCheckBox.setChecked(true);
            WidgetProvider.update(true);
            TaskExecutor.execute(new ResetIntakeTask(this, autoIntakeCheckBox));
        }
        // Returning false keeps the framework from applying newValue; the checkbox state is set
        // above and by the tasks.
        return false;
    }
}
