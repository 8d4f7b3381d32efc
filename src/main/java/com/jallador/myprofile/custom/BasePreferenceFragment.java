package com.jallador.myprofile.custom;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A support-library Fragment that shows android.preference preferences in a list, as the
 * platform PreferenceFragment does. Subclasses add their preferences in onCreatePreferences.
 */
public class BasePreferenceFragment extends Fragment {
    private PreferenceManager mPreferenceManager;
    private PreferenceScreen mPreferenceScreen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences read and write the app's default SharedPreferences.
        mPreferenceManager = new PreferenceManager(getActivity(), 100);
        onCreatePreferences(savedInstanceState);
    }

    public void onCreatePreferences(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setId(android.R.id.list);
        // Binding sets the list's adapter and makes a tap on a row perform that preference's click.
        mPreferenceScreen.bind(list);
        return list;
    }

    public void addPreferencesFromResource(int preferencesResId) {
        mPreferenceScreen = mPreferenceManager.inflateFromResource(getActivity(), preferencesResId, mPreferenceScreen);
    }

    public Preference findPreference(CharSequence key) {
        return mPreferenceScreen.findPreference(key);
    }
}
