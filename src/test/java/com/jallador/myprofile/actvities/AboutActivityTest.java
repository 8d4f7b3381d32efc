/*
 * Signs in, opens the About screen from both the drawer and the options menu, and checks that each
 * of its four rows starts an intent of the expected kind and that the toolbar's back arrow
 * finishes the screen. The About activity is built from the drawer's intent, so it starts the way
 * the app starts it.
 */
package com.jallador.myprofile.actvities;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.jallador.myprofile.R;
import com.jallador.myprofile.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Returns the intent of the activity the tap started, or null if it started none; reading it
     * removes it from the shadow's queue, so each tap is checked on its own.
     */
    private static Intent tap(AboutActivity about, int row) {
        about.findViewById(row).performClick();
        shadowOf(getMainLooper()).idle(); // lets the debounced rows take the next tap
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void openedFromDrawerAndMenuEachRowStartsItsPageAndBackReturns() {
        MainActivity main = TestSupport.signIn();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.navigation_sub_about, 0);
        // The drawer's intent is kept to build the activity; the menu's intent is read and dropped
        // so the queue is empty before the row taps.
        Intent fromDrawer = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), fromDrawer.getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.action_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, fromDrawer).setup().get();
        assertEquals("About", about.getSupportActionBar().getTitle());

        Intent dev = tap(about, R.id.about_dev_jallador);
        assertEquals(Intent.ACTION_VIEW, dev.getAction());
        assertTrue(dev.getData().getScheme().startsWith("http"));
        Intent team = tap(about, R.id.about_dev_codeslayer);
        assertEquals(Intent.ACTION_VIEW, team.getAction());
        // Both developer rows open web pages, so only their differing addresses tell them apart.
        assertFalse(dev.getData().equals(team.getData()));
        Intent mail = tap(about, R.id.about_feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        Intent rate = tap(about, R.id.about_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link must end with this app's own package id.
        assertTrue(rate.getData().toString().endsWith("id=" + about.getPackageName()));

        Toolbar toolbar = about.findViewById(R.id.toolbar);
        // The navigation button is found by type: any ImageButton child of the toolbar is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) child.performClick(); // the back arrow
        }
        assertTrue(about.isFinishing());
    }
}
