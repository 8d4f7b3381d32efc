/*
 * Navigation drawer listener that hands each selected menu item to the main activity and returns
 * true, so the item is shown as selected.
 */
package com.jallador.myprofile.actvities;

import android.view.MenuItem;

class NavigationItemListener implements android.support.design.widget.NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    NavigationItemListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        this.activity.handleNavigationItem(menuItem);

        return true;
    }
}
