/*
 * Robolectric tests that sign in, open the profile screen through the navigation drawer and check
 * what it shows: one tab per intake, a list of modules with their figures on each tab's page, a
 * recommendation line on some rows, and the progress view faded out. The helpers build on one
 * another: open polls until the fragment has loaded and has tabs, row reaches into the pager's
 * current page for a bound list row, and figures joins six text fields of a row so one
 * assertEquals checks a whole row. The second test changes the served data between login and the
 * main activity's creation, so the profile it loads holds a module with no total class count.
 */
package com.jallador.myprofile.fragments;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jallador.myprofile.LoadState;
import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.R;
import com.jallador.myprofile.TestSupport;
import com.jallador.myprofile.actvities.LoginActivity;
import com.jallador.myprofile.actvities.MainActivity;
import com.jallador.myprofile.models.Profile;
import com.nineoldandroids.view.ViewHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.jallador.myprofile.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Profile screen, signed in against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /** Opens the Profile screen from the drawer and waits until it shows its tabs. */
    static ProfileFragment open(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.navigation_item_profile, 0);
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().findFragmentById(R.id.profileFragment);
        // Reaching LOADED is not enough on its own; the tab count must also be above zero before
        // the fragment is handed back.
        waitFor(() -> profile.loadState == LoadState.LOADED && profile.tabLayout.getTabCount() > 0);
        return profile;
    }

    /** Row `position` of the list on the pager's current page, once it is laid out. */
    static View row(ProfileFragment profile, int position) {
        // Every poll fetches the page's view, its list and the holder afresh, and gives null while
        // no holder is bound at position, so a row that is not laid out yet is looked for again.
        return waitFor(() -> {
            RecyclerView list = (RecyclerView) profile.adapter.getItem(profile.viewPager.getCurrentItem()).getView()
                    .findViewById(R.id.recyclerView);
            // findViewHolderForAdapterPosition only finds rows that are laid out, so a row below
            // the visible part of the list needs a scroll to it first.
            list.scrollToPosition(position);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String figures(View row) {
        // The order is name, attendance percent, attended classes, total classes, grade, grade
        // point; for example "Database Systems|93%|28|30|A|4.00".
        return text(row, R.id.module_name) + "|" + text(row, R.id.attendance_percent) + "|" + text(row, R.id.attended_classes)
                + "|" + text(row, R.id.total_classes) + "|" + text(row, R.id.grade) + "|" + text(row, R.id.grade_point);
    }

    @Test
    public void profileShowsATabPerIntakeWithItsModulesAndFigures() {
        ProfileFragment profile = open(TestSupport.signIn());
        assertEquals(2, profile.tabLayout.getTabCount());
        assertEquals("UC2F1805SE", profile.tabLayout.getTabAt(0).getText().toString());
        assertEquals("UC1F1709SE", profile.tabLayout.getTabAt(1).getText().toString());
        // the progress view has faded away under the content
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, ViewHelper.getAlpha(profile.mProgressView), 0f);

        View first = row(profile, 0);
        assertEquals("Database Systems|93%|28|30|A|4.00", figures(first));
        // The first row carries a recommendation, shown with its text, while the second row's is
        // gone from the layout rather than just blank.
        assertEquals(View.VISIBLE, first.findViewById(R.id.reccomendation).getVisibility());
        assertEquals("Keep it up", text(first, R.id.reccomendation));
        assertEquals(View.GONE, row(profile, 1).findViewById(R.id.reccomendation).getVisibility());

        // row() reads the pager's current item, so selecting the second tab makes row 0 come from
        // the second intake's list.
        profile.tabLayout.getTabAt(1).select();
        assertEquals("Programming Fundamentals|94%|30|32|A-|3.67", figures(row(profile, 0)));
    }

    @Test
    public void modulesWithoutClassCountsShowZeroAndZeroPercent() {
        LoginActivity login = TestSupport.typeAndSubmit(TestSupport.STUDENT, TestSupport.PASSWORD);
        // The next intent is taken without MainActivity being started, which leaves room to change
        // the data before the profile is loaded.
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        // a module with attendance figures but no total: the total decides, all three become 0
        JsonObject module = new JsonObject();
        module.addProperty("n", "Elective");
        module.addProperty("ac", "5");
        module.addProperty("ap", "50%");
        // Appended to the module list of the first intake, where it becomes index 4, the index
        // read back below.
        TestSupport.server().student(TestSupport.STUDENT).getAsJsonObject("profile").getAsJsonArray("i")
                .get(0).getAsJsonObject().getAsJsonArray("m").add(module);
        // MainActivity is only built now, from the captured intent, so it loads the profile with
        // the extra module.
        ProfileFragment profile = open(Robolectric.buildActivity(MainActivity.class, next).setup().get());

        // the stand-in's placement module has no counts at all
        assertEquals("Industrial Placement|0%|0|0|P|0.00", figures(row(profile, 3)));

        // The parsed model is checked rather than a row: ac "5" and ap "50%" were sent, yet with
        // no tc the module reads 0, 0 and 0%.
        Profile.Data.Intake.Module elective = ProfileDataLoader.getProfile(false, null).data.i.get(0).m.get(4);
        assertEquals("Elective 0 0 0%", elective.n + " " + elective.ac + " " + elective.tc + " " + elective.ap);
    }
}
