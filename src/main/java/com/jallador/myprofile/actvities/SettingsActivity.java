/*
 * Hosts the settings screen: applies the theme, binds the toolbar, installs it as the action bar
 * with an up arrow whose taps go to SettingsBackClickListener, then places a SettingsFragment in
 * the content container and reports the screen to Analytics.
 */
package com.jallador.myprofile.actvities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jallador.myprofile.ActivityHelper;
import com.jallador.myprofile.Analytics;
import com.jallador.myprofile.R;

public class SettingsActivity extends android.support.v7.app.AppCompatActivity {
    @Bind(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Binding must follow setContentView, so the toolbar exists when setSupportActionBar uses
        // it.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Settings");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new SettingsBackClickListener(this));

        // Display the fragment as main content
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, new SettingsFragment())
                .commit();

        Analytics.trackScreen("Android @ Settings");
    }
}
