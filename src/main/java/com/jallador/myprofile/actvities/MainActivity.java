package com.jallador.myprofile.actvities;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jallador.myprofile.R;
import com.jallador.myprofile.ImageLoader;
import com.jallador.myprofile.fragments.ExamFragment;
import com.jallador.myprofile.fragments.FeesFragment;
import com.jallador.myprofile.fragments.HomeFragment;
import com.jallador.myprofile.fragments.ProfileFragment;
import com.jallador.myprofile.fragments.TimetableFragment;
import com.jallador.myprofile.Analytics;
import com.jallador.myprofile.UserSession;
import com.jallador.myprofile.LoadState;
import com.jallador.myprofile.TaskExecutor;
import com.jallador.myprofile.ActivityHelper;
import com.jallador.myprofile.BooleanCallback;

/**
 * Hosts five fragments in one layout and switches between them by menu item id. onResult receives
 * whether the account is locked, as reported by ProfileFragment's profile load.
 */
public class MainActivity extends android.support.v7.app.AppCompatActivity implements BooleanCallback {

    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.content)
    View content;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    TimetableFragment timetableFragment;
    ExamFragment examFragment;
    private android.support.v7.app.ActionBarDrawerToggle drawerToggle;
    private boolean pendingFirstSelect = true;
    private boolean openTimetable = false;
    private HomeFragment homeFragment;
    private ProfileFragment profileFragment;
    private FeesFragment feesFragment;

    /**
     * Set to the live activity in onCreate.
     */
    private static MainActivity instance = null;

    /**
     * itemId is a navigation menu item id, not a position. All five fragments are passed to hide
     * before the chosen one is passed to show, in a single transaction; an unknown id gets no show call.
     * Data loading is triggered before the transaction is applied.
     */
    private void showFragment(int itemId) {
        //fragment transaction
        android.support.v4.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //hide all fragments
        Fragment[] fragments = {homeFragment, timetableFragment, profileFragment, feesFragment, examFragment};
        for (Fragment fragment : fragments) {
            fragmentTransaction.hide(fragment);
        }
        //show selected fragments
        switch (itemId) {
            case R.id.navigation_item_home:
                fragmentTransaction.show(homeFragment);
                break;
            case R.id.navigation_item_timetable:
                fragmentTransaction.show(timetableFragment);
                break;
            case R.id.navigation_item_profile:
                fragmentTransaction.show(profileFragment);
                break;
            case R.id.navigation_item_fees:
                fragmentTransaction.show(feesFragment);
                break;
            case R.id.navigation_item_exam:
                fragmentTransaction.show(examFragment);
                break;
            default:
                break;
        }
        //load required data
        loadFragmentData(itemId);
        //apply the transaction
        fragmentTransaction.commit();
    }

    private void setupNavigationView(final NavigationView navigationView) {
        //load header view (it lives in the menu list, so it is reached through getHeaderView)
        ((TextView) navigationView.getHeaderView(0).findViewById(R.id.studentname)).setText(UserSession.getUsername());
        ((TextView) navigationView.getHeaderView(0).findViewById(R.id.studentid)).setText(UserSession.getUserId());
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
    }

    /**
     * Top-level items swap fragments in place, set the title and log "Android @ <title>". About
     * and settings open new activities. Logout only asks for confirmation here. Any other id shows
     * a snackbar. Every branch checks the item.
     */
    void handleNavigationItem(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Items used as top-level navigation options (similar to tabs)
            case R.id.navigation_item_home:
            case R.id.navigation_item_timetable:
            case R.id.navigation_item_profile:
            case R.id.navigation_item_fees:
            case R.id.navigation_item_exam:
                //navigate
                showFragment(menuItem.getItemId());
                //set title
                setTitle(menuItem.getTitle());
                //track
                Analytics.trackScreen("Android @ " + menuItem.getTitle());

                // Mark this item as selected
                menuItem.setChecked(true);
                // Close the navigation drawer
                drawerLayout.closeDrawers();
                break;
            //about
            case R.id.navigation_sub_about:
                //go there
                startActivity(new Intent(this, AboutActivity.class));
                // Mark this item as selected
                menuItem.setChecked(true);
                // Close the navigation drawer
                drawerLayout.closeDrawers();
                break;
            //settings
            case R.id.navigation_sub_settings:
                //go there
                startActivity(new Intent(this, SettingsActivity.class));
                // Mark this item as selected
                menuItem.setChecked(true);
                // Close the navigation drawer
                drawerLayout.closeDrawers();
                break;
            //logout
            case R.id.navigation_sub_logout:
                //create confirmation dialog
                new AlertDialog.Builder(this)
                        .setTitle("Log Out")
                        .setMessage("Are you sure you want to log out?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new ExitConfirmListener(this, this))
                        .setNegativeButton("No", null).show();
                // Mark this item as selected
                menuItem.setChecked(true);
                // Close the navigation drawer
                drawerLayout.closeDrawers();
                break;
            // Fall back for any other item
            default:
                Snackbar.make(content,
                        menuItem.getTitle() + " pressed",
                        Snackbar.LENGTH_LONG)
                        .show();

                // Mark this item as selected
                menuItem.setChecked(true);
                // Close the navigation drawer
                drawerLayout.closeDrawers();
                break;
        }
    }

    /**
     * Loads only fragments whose loadState is not LOADED, so revisiting a screen does not refetch.
     * Exceptions are ignored so navigation still completes.
     */
    private void loadFragmentData(int id) {
        switch (id) {
            case R.id.navigation_item_home:
                try {
                    // News and calendar share one try block: if the news call throws, the calendar
                    // load is skipped.
                    if (HomeFragment.NewsFragment.getInstance().loadState != LoadState.LOADED)
                        HomeFragment.NewsFragment.getInstance().loadNews(true, true, false);
                    if (HomeFragment.CalendarFragment.getInstance().loadState != LoadState.LOADED)
                        HomeFragment.CalendarFragment.getInstance().loadData(true, true, false);
                } catch (Exception ignored) {
                }
                break;
            case R.id.navigation_item_timetable:
                try {
                    if (timetableFragment.loadState != LoadState.LOADED)
                        timetableFragment.loadData(true, true, false);
                } catch (Exception ignored) {
                }
                break;
            case R.id.navigation_item_profile:
                try {
                    if (profileFragment.loadState != LoadState.LOADED)
                        profileFragment.loadProfile(true, null, false);
                } catch (Exception ignored) {
                }
                break;
            case R.id.navigation_item_fees:
                try {
                    if (feesFragment.loadState != LoadState.LOADED)
                        feesFragment.loadFees(true, true, false);
                } catch (Exception ignored) {
                }
                break;
            case R.id.navigation_item_exam:
                try {
                    if (examFragment.loadState != LoadState.LOADED)
                        examFragment.loadExams(true, true, false);
                } catch (Exception ignored) {
                }
                break;
        }
    }

    /**
     * Returns an instance of MainActivity class itself
     *
     * @return This instance of MainActivity
     */
    public static MainActivity getInstance() {
        //initiate if required
        if (instance == null)
            instance = new MainActivity();
        //return
        return instance;
    }

    /**
     * Runs ProfileDataLoader.searchSuggestions("") in the background to fill the search data
     * cache; nothing is handed back to this activity. A failure to schedule the task is ignored.
     */
    private void checkAccountStatus() {
        //check lock status in background
        try {
            TaskExecutor.execute(new FeeDataLoadTask(this));
        } catch (Exception ignored) {
        }
    }

    private android.support.v7.app.ActionBarDrawerToggle createDrawerToggle() {
        return new android.support.v7.app.ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open,
                R.string.drawer_close);
    }

    /**
     * Only true shows the lock/suspension snackbar. A null argument would throw on unboxing.
     */
    @Override
    public void onResult(Boolean accountLocked) {
        if(accountLocked)
            Snackbar.make(content,
                    "Your account has been locked/suspended by APU.",
                    Snackbar.LENGTH_LONG)
                    .show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass configuration changes to the drawer toggle.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Applying Theme
        ActivityHelper.applyTheme(this);

        // The theme is applied above, before super.onCreate and setContentView, so the inflated
        // layout uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must follow setContentView: it looks the views up by id and fills drawerLayout, content
        // and toolbar, which the code below uses.
        ButterKnife.bind(this);

        instance = this;

        //use toolbar as the action bar
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //setup drawer
        drawerToggle = createDrawerToggle();
        // The toggle must exist before onConfigurationChanged, onOptionsItemSelected and
        // onPostCreate run, since they use it without a null check.
        drawerLayout.setDrawerListener(drawerToggle);
        setupNavigationView((NavigationView) findViewById(R.id.navigation_view));
        //getting fragment managers and fragments
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        // Fragments are declared in the layout and looked up here, not created.
        homeFragment = (HomeFragment) fragmentManager.findFragmentById(R.id.homeFragment);
        timetableFragment = (TimetableFragment) fragmentManager.findFragmentById(R.id.timetableFragment);
        profileFragment = (ProfileFragment) fragmentManager.findFragmentById(R.id.profileFragment);
        feesFragment = (FeesFragment) fragmentManager.findFragmentById(R.id.feesFragment);
        examFragment = (ExamFragment) fragmentManager.findFragmentById(R.id.examFragment);

        //selects timetable if required
        if (getIntent().hasExtra("hasTimetable")) {
            //checking for timetable fragment
            openTimetable = getIntent().getBooleanExtra("hasTimetable", false);
        }

        //showing correct fragment
        if (openTimetable)
            showFragment(R.id.navigation_item_timetable);
        else
            showFragment(R.id.navigation_item_home);
        //fix title
        setTitle(openTimetable ? "Timetable" : "Home");
        //check for lock and suspension status
        checkAccountStatus();

        ImageLoader.with(this)
                .setThreadCount(0)
                .setCacheSize(3)
                .setPriority(1)
                .setLogging(true)
                .setListener(new PositionLogListener(this))
                .start();

        ImageLoader.init(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);

        //getting search infos and managers
        SearchManager searchManager = (SearchManager)
                getSystemService(Context.SEARCH_SERVICE);

        if (searchItem != null) {
            // searchItem is checked for null so a menu without the search action does not crash.
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            //disable submit
            searchView.setSubmitButtonEnabled(false);
            //search text watcher
            searchView.setOnQueryTextListener(new SearchQueryListener(this, searchView));
            //handle suggestion clicks
            searchView.setOnSuggestionListener(new SuggestionClickListener(this, searchView));
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to the drawer toggle, if it returns
        // true, then it has handled the app icon touch event
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // Handle your other action bar items...
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(Gravity.START);
                return true;

            case R.id.action_search:
                // Consumed with no action here; the search view's own listeners do the work.
                break;
            // Refresh all data
            case R.id.action_refresh:
                // Refreshes all five fragments, not just the visible one.
                homeFragment.refresh();
                timetableFragment.refreshData();
                profileFragment.refresh();
                feesFragment.refresh();
                examFragment.handleRefresh();
                break;
            //go to about
            case R.id.action_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            //go to settings
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

}
