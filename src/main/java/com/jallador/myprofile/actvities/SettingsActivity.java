package com.jallador.myprofile.actvities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jallador.myprofile.ActivityHelper;
import com.jallador.myprofile.Analytics;
import com.jallador.myprofile.R;

public class SettingsActivity extends android.support.v7.app.ac {
    @Bind(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so the views inflate with this theme.
        ActivityHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        a(toolbar);

        g().a("Settings");
        g().b(true);
        g().a(true);

        toolbar.setNavigationOnClickListener(new SettingsBackClickListener(this));

        // Display the fragment as main content
        f().a()
                .b(R.id.content, new SettingsFragment())
                .a();

        Analytics.trackScreen("Android @ Settings");
    }
}
