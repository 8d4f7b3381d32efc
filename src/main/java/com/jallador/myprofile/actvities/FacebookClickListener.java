/*
 * Opens the page with a view intent, in the Facebook app when that app is installed and in the
 * browser otherwise.
 */
package com.jallador.myprofile.actvities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

class FacebookClickListener implements View.OnClickListener {
    private final SearchResultsActivity activity;

    FacebookClickListener(SearchResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri;
        try {
            // Open the page in the Facebook app when it is installed
            activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            uri = Uri.parse("fb://page/000000000000000");
        } catch (PackageManager.NameNotFoundException e) {
            uri = Uri.parse("https://www.facebook.com/examplepage");
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
