/*
 * Covers the Fees screen opened from the navigation drawer: the Summary, Bank Drafts and Details
 * tabs, and how a fee statement without its three groups is handled. The helpers join the texts of
 * chosen views with "|" so a whole row compares as one string. The second test removes a group
 * from the server's statement, then checks that the loader reports an error, that the cached
 * statement file is unchanged, and that a pull to refresh leaves the loaded tabs on screen with no
 * error view.
 */
package com.jallador.myprofile.fragments;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.jallador.myprofile.Global;
import com.jallador.myprofile.LoadState;
import com.jallador.myprofile.ProfileDataLoader;
import com.jallador.myprofile.R;
import com.jallador.myprofile.TestSupport;
import com.jallador.myprofile.actvities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import static com.jallador.myprofile.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The Fees screen, signed in against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeesFragmentTest {

    /** Opens the Fees screen from the drawer and waits until it shows its tabs. */
    private static FeesFragment open(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(R.id.navigation_item_fees, 0);
        // The drawer action swaps this fragment into its own container, where it is found by id.
        FeesFragment fees = (FeesFragment) main.getSupportFragmentManager().findFragmentById(R.id.feesFragment);
        // Both are waited for: the loaded state and all three tabs.
        waitFor(() -> fees.loadState == LoadState.LOADED && fees.tabLayout.getTabCount() == 3);
        return fees;
    }

    /** The texts of the given views in row `position` of tab `tab`'s list, joined by "|". */
    private static String row(FeesFragment fees, int tab, int position, int... ids) {
        // Selecting the tab gets its page created, so its list can be found.
        fees.tabLayout.getTabAt(tab).select();
        View row = waitFor(() -> {
            // A page's view and list stay null until created, and returning null keeps the wait
            // going.
            View page = fees.pagerAdapter.getItem(tab).getView();
            RecyclerView list = page == null ? null : (RecyclerView) page.findViewById(R.id.recyclerView);
            if (list == null) return null;
            // Scrolling first brings an off-screen row into layout, because
            // findViewHolderForAdapterPosition only finds rows that are bound.
            list.scrollToPosition(position);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
        return texts(row, ids);
    }

    private static String texts(View parent, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            // A separator goes before every text but the first, so texts A and B give "A|B".
            texts.append(texts.length() == 0 ? "" : "|").append(((TextView) parent.findViewById(id)).getText());
        }
        return texts.toString();
    }

    /**
     * Column order matches the order of fields in the expected row strings.
     */
    private static final int[] DRAFT = {R.id.intake_code, R.id.amount_payable, R.id.bankdraft_due,
            R.id.bankdraft_no, R.id.amount_collected, R.id.date_collected};
    /**
     * Transaction columns: description, due date, payable, paid, outstanding, fine.
     */
    private static final int[] TRANSACTION = {R.id.transaction_description, R.id.transaction_due,
            R.id.transaction_payable, R.id.transaction_paid, R.id.transaction_outstanding, R.id.transaction_fine};

    @Test
    public void feesShowSummaryBankDraftsAndDetails() {
        FeesFragment fees = open(TestSupport.signIn());
        assertArrayEquals(new String[]{"Summary", "Bank Drafts", "Details"}, new String[]{
                fees.tabLayout.getTabAt(0).getText().toString(), fees.tabLayout.getTabAt(1).getText().toString(),
                fees.tabLayout.getTabAt(2).getText().toString()});

        View summary = waitFor(() -> fees.pagerAdapter.getItem(0).getView());
        assertEquals("RM12,500.00|RM9,800.00|RM1,200.00|RM2,700.00|RM50.00", texts(summary,
                R.id.totalpayable, R.id.totalpaid, R.id.totaloverdue, R.id.totaloutstanding, R.id.totalfine));

        assertEquals("UC2F1805SE|RM4,500.00|15-Sep-2026|BD-30011|RM4,500.00|10-Sep-2026", row(fees, 1, 0, DRAFT));
        // The second draft has not been collected: its number shows as "-" and its collection date
        // is left out of the compared columns.
        assertEquals("UC2F1805SE|RM4,500.00|15-Jan-2027|-|RM0.00", row(fees, 1, 1, R.id.intake_code,
                R.id.amount_payable, R.id.bankdraft_due, R.id.bankdraft_no, R.id.amount_collected));

        assertEquals("Tuition fee, semester 1|15-Mar-2026|RM3,500.00|RM3,500.00|RM0.00|RM0.00", row(fees, 2, 0, TRANSACTION));
        // Position 2 is the third transaction; its outstanding and fine both show RM50.00.
        assertEquals("Library fine|01-Oct-2026|RM0.00|RM0.00|RM50.00|RM50.00", row(fees, 2, 2, TRANSACTION));
    }

    @Test
    public void aStatementWithoutItsThreeGroupsIsAnErrorThatKeepsTheStoredFeesAndTheScreen() throws Exception {
        FeesFragment fees = open(TestSupport.signIn());
        // The fee statement is cached in this private file, and its bytes are kept for comparison.
        File stored = Global.getContext().getFileStreamPath("myfeestatement.mpf");
        byte[] before = Files.readAllBytes(stored.toPath());

        JsonArray groups = TestSupport.server().student(TestSupport.STUDENT).getAsJsonObject("feestatement").getAsJsonArray("groups");
        // Removing the third group leaves the statement with two, which the loader must report as
        // an error.
        groups.remove(2);
        // Called directly with (false, true), the loader returns status error and must leave the
        // cache file byte for byte the same.
        assertEquals("error", ProfileDataLoader.getFeeStatement(false, true).status);
        assertArrayEquals(before, Files.readAllBytes(stored.toPath()));

        // a pull to refresh gets the same error; the loaded tabs stay
        SwipeRefreshLayout swipe = fees.refreshLayout;
        swipe.setRefreshing(true);
        // The layout's refresh listener is read from its mListener field by reflection and called
        // as a pull would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // The spinner stopping marks the end of the refresh, after which the screen must look as
        // it did before.
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(View.VISIBLE, fees.mContent.getVisibility());
        assertEquals(3, fees.tabLayout.getTabCount());
        assertEquals("RM12,500.00", ((TextView) fees.pagerAdapter.getItem(0).getView().findViewById(R.id.totalpayable)).getText().toString());
        assertFalse(fees.mErrorView.getVisibility() == View.VISIBLE);
    }
}
