package com.jallador.myprofile.actvities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallador.myprofile.ActivityHelper;
import com.jallador.myprofile.Analytics;
import com.jallador.myprofile.R;

/**
 * The app's about page: a toolbar whose back arrow returns, and one row each for the developer,
 * the dev codes team, feedback and rating. Each row opens its page in another app.
 */
public class AboutActivity extends android.support.v7.app.AppCompatActivity {
    @Bind(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so the views inflate with this theme.
        ActivityHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("About");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new AboutBackClickListener(this));

        Analytics.trackScreen("Android @ About");
    }

    @OnClick(R.id.about_dev_jallador)
    void click_devJallador(View view) {
        openPage("https://www.example.com/jallador");
    }

    @OnClick(R.id.about_dev_codeslayer)
    void click_devCodeslayer(View view) {
        openPage("https://www.example.com/codeslayer");
    }

    @OnClick(R.id.about_feedback)
    void click_feedback(View view) {
        // A new e-mail to the feedback address, its subject filled in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@example.com"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "myProfile feedback");
        startActivity(intent);
    }

    @OnClick(R.id.about_rate)
    void click_rate(View view) {
        // The store page of this app, found by its package name.
        openPage("market://details?id=" + getPackageName());
    }

    private void openPage(String address) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }
}
