/*
 * Builds the general settings screen from its preference resource and fills it from the user
 * session. It shows the read-only account details, the chosen theme, the auto-intake flag and the
 * current intake. It starts LoadIntakesTask for intake suggestions. It also attaches listeners
 * that handle theme, intake and auto-intake changes themselves instead of letting the preferences
 * save values.
 */
package com.jallador.myprofile.actvities;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import com.jallador.myprofile.R;
import com.jallador.myprofile.UserSession;
import com.jallador.myprofile.TaskExecutor;
import com.jallador.myprofile.custom.AutoCompletePreference;
import com.jallador.myprofile.custom.BasePreferenceFragment;

/**
 * This fragment shows general preferences only.
 */
public class SettingsFragment extends BasePreferenceFragment {
    @Override

    public void onCreatePreferences(Bundle savedInstanceState) {
        super.onCreatePreferences(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_general);

        findPreference("Username").setSummary(UserSession.getUsername());
        findPreference("UserID").setSummary(UserSession.getUserId());
        findPreference("UserICPassport").setSummary(UserSession.getUserIcPassport());

        ListPreference themePreference = (ListPreference) findPreference("theme");
        // Set from the session on each creation; ThemePreferenceListener returns false, so the
        // preference never saves a picked value itself.
        themePreference.setValue(UserSession.getUserTheme());
        themePreference.setOnPreferenceChangeListener(new ThemePreferenceListener(this));

        CheckBoxPreference autoIntakeCheckBox = (CheckBoxPreference) findPreference("AutoIntake");
        autoIntakeCheckBox.setChecked(UserSession.isAutoIntake());

        AutoCompletePreference currentIntakePreference = ((AutoCompletePreference) findPreference("CurrentIntake"));

        // The intake field can be edited only while auto intake is off, the same rule
        // ResetIntakeTask and ChangeIntakeTask keep when the flag changes.
        currentIntakePreference.setEnabled(!autoIntakeCheckBox.isChecked());
        currentIntakePreference.setSummary(UserSession.getCurrentIntake());
        TaskExecutor.execute(new LoadIntakesTask(this, currentIntakePreference));

        currentIntakePreference.setOnPreferenceChangeListener(new IntakeChangeListener(this, currentIntakePreference));

        autoIntakeCheckBox.setOnPreferenceChangeListener(new AutoIntakeToggleListener(this, currentIntakePreference));
    }
}
