/*
 * Backs a ViewPager with fragments held in two lists, one for the fragments and one for their tab
 * titles, which getItem and getPageTitle read by position.
 */
package com.jallador.myprofile.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments, each with its tab title. The pages can be cleared and filled again; every
 * page is then made anew.
 */
public class ExamPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * fragments and titles stay the same length, since each add and each clear touches both, so
     * index i always gives page i's title.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ExamPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public void clearFragments() {
        fragments.clear();
        titles.clear();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager drop and recreate all pages on
        // notifyDataSetChanged, so fragments added after clearFragments replace the old ones on
        // screen.
        return POSITION_NONE;
    }
}
