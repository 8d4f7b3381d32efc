/*
 * Exercises the main screen after sign-in. It checks the drawer header and switching between the
 * five sections, and a refresh that sets every pull-to-refresh spinner spinning until all stop. It
 * also checks the notice for a locked account, log-out with its confirmation, and log-out forced
 * by a 401 answer. ITEMS and FRAGMENTS are matched by index, so drawer item i must show fragment i
 * alone. Most tests call settle first so no section load is still running when the test acts.
 */
package com.jallador.myprofile.actvities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.jallador.myprofile.Global;
import com.jallador.myprofile.LoadState;
import com.jallador.myprofile.R;
import com.jallador.myprofile.TestSupport;
import com.jallador.myprofile.UserSession;
import com.jallador.myprofile.fragments.FeesFragment;
import com.jallador.myprofile.fragments.HomeFragment;
import com.jallador.myprofile.fragments.ProfileFragment;
import com.jallador.myprofile.service.myProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.jallador.myprofile.TestSupport.STUDENT;
import static com.jallador.myprofile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int[] ITEMS = {R.id.navigation_item_home, R.id.navigation_item_timetable,
            R.id.navigation_item_profile, R.id.navigation_item_fees, R.id.navigation_item_exam};
    private static final int[] FRAGMENTS = {R.id.homeFragment, R.id.timetableFragment,
            R.id.profileFragment, R.id.feesFragment, R.id.examFragment};
    private static final String[] FILES = {"myprofile.mpf", "usersettings.mpf", "mytimetable.mpf",
            "myexamschedule.mpf", "myfeestatement.mpf"};

    /**
     * Finds the section fragment for index i by its container id in FRAGMENTS.
     */
    private static Fragment fragment(MainActivity main, int i) {
        return main.getSupportFragmentManager().findFragmentById(FRAGMENTS[i]);
    }

    /** Waits until every screen has loaded; returns their pull-to-refresh spinners. */
    private static List<SwipeRefreshLayout> settle(MainActivity main) {
        // The home screen's two parts are reached through their static getInstance, the timetable
        // and exam screens through MainActivity's fields, and the profile and fee screens by id;
        // all six must reach LOADED.
        waitFor(() -> HomeFragment.NewsFragment.getInstance().loadState == LoadState.LOADED
                && HomeFragment.CalendarFragment.getInstance().loadState == LoadState.LOADED
                && main.timetableFragment.loadState == LoadState.LOADED
                && ((ProfileFragment) fragment(main, 2)).loadState == LoadState.LOADED
                && ((FeesFragment) fragment(main, 3)).loadState == LoadState.LOADED
                && main.examFragment.loadState == LoadState.LOADED);
        List<SwipeRefreshLayout> spinners = new ArrayList<>();
        spinners.add(spinner(HomeFragment.NewsFragment.getInstance()));
        spinners.add(spinner(HomeFragment.CalendarFragment.getInstance()));
        // Starts at 1 because the home screen is covered by its two parts added above, giving six
        // spinners in all.
        for (int i = 1; i < FRAGMENTS.length; i++) {
            spinners.add(spinner(fragment(main, i)));
        }
        return spinners;
    }

    private static SwipeRefreshLayout spinner(Fragment fragment) {
        // A screen whose root is its spinner has that root renamed to the fragment's id.
        View view = fragment.getView();
        return (SwipeRefreshLayout) (view instanceof SwipeRefreshLayout ? view : view.findViewById(R.id.swipe_refresh));
    }

    /**
     * Performs the drawer item's action as a tap would, then runs the main looper so the fragment
     * switch and title change are done before any check.
     */
    private static void choose(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * True only when none of the five section files is left.
     */
    private static boolean filesGone() {
        for (String file : FILES) {
            if (Global.getContext().getFileStreamPath(file).exists()) return false;
        }
        return true;
    }

    @Test
    public void drawerShowsTheStudentAndEachItemItsScreenAlone() {
        MainActivity main = TestSupport.signIn();
        View header = ((NavigationView) main.findViewById(R.id.navigation_view)).getHeaderView(0);
        // The expected name comes from the server's own record for the student, under profile and
        // sn.
        String name = TestSupport.server().student(STUDENT).getAsJsonObject("profile").get("sn").getAsString();
        assertEquals(name, ((TextView) header.findViewById(R.id.studentname)).getText().toString());
        assertEquals(STUDENT, ((TextView) header.findViewById(R.id.studentid)).getText().toString());
        settle(main);
        // An account that is not locked gets no notice.
        assertNull(main.findViewById(android.support.design.R.id.snackbar_text));

        // Goes from the last item back to home; after each choice fragment j must be hidden
        // exactly when j differs from i, and a failure names the item and j.
        for (int i = ITEMS.length - 1; i >= 0; i--) {
            choose(main, ITEMS[i]);
            CharSequence title = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu()
                    .findItem(ITEMS[i]).getTitle();
            assertEquals(title, main.getTitle());
            assertEquals(title, main.toolbar.getTitle());
            for (int j = 0; j < FRAGMENTS.length; j++) {
                assertEquals(title + " / " + j, i != j, fragment(main, j).isHidden());
            }
        }
        // Settings is not one of the five screens; choosing it starts SettingsActivity instead.
        choose(main, R.id.navigation_sub_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refreshReloadsAllFiveScreens() {
        MainActivity main = TestSupport.signIn();
        List<SwipeRefreshLayout> spinners = settle(main);
        // The refresh action must set all six spinners refreshing before the looper runs again;
        // the wait then needs every one of them to stop.
        shadowOf(main).clickMenuItem(R.id.action_refresh);
        for (SwipeRefreshLayout spinner : spinners) {
            assertTrue(spinner.isRefreshing());
        }
        waitFor(() -> spinners.stream().noneMatch(SwipeRefreshLayout::isRefreshing));
    }

    @Test
    public void lockedAccountShowsTheNotice() {
        // Signs in by hand instead of through signIn so the account can be marked locked after
        // sign-in but before MainActivity is built and loads the profile.
        LoginActivity login = TestSupport.typeAndSubmit(STUDENT, TestSupport.PASSWORD);
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        TestSupport.server().student(STUDENT).getAsJsonObject("profile").addProperty("ac", "locked");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Waits until a snackbar text view exists; its text must mention the lock.
        TextView notice = waitFor(() -> main.findViewById(android.support.design.R.id.snackbar_text));
        assertTrue(notice.getText().toString().contains("locked"));
    }

    @Test
    public void logOutAsksFirstAndYesEndsTheSession() {
        MainActivity main = TestSupport.signIn();
        settle(main);
        choose(main, R.id.navigation_sub_logout);
        // The negative answer must leave everything as it was: no activity started, main not
        // finishing, and the session and profile file kept.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        assertEquals(STUDENT, UserSession.getUserId());
        assertTrue(Global.getContext().getFileStreamPath(FILES[0]).exists());

        choose(main, R.id.navigation_sub_logout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Yes starts LoginActivity and finishes main. Clearing the session and deleting the files
        // may complete later, so the test waits for them.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        waitFor(() -> UserSession.getUserId() == null && filesGone());
    }

    @Test
    public void requestAnswered401LogsOut() throws Exception {
        MainActivity main = TestSupport.signIn();
        settle(main);
        // An earlier 401 in this JVM may have used up the once-per-session logout.
        Field valid = myProfile.class.getDeclaredField("sessionValid");
        valid.setAccessible(true);
        // The field is static, so null is passed as the target object.
        valid.setBoolean(null, true);
        TestSupport.server().reset(); // forgets the issued token: every request now gets 401
        // The refresh sends requests that now get 401. The test looks for the started login screen
        // on the application's shadow, not on main's.
        shadowOf(main).clickMenuItem(R.id.action_refresh);
        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Like a chosen log-out, the forced one must end with no session id and none of the five
        // files.
        waitFor(() -> UserSession.getUserId() == null && filesGone());
    }
}
