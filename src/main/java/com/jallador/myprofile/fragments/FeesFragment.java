package com.jallador.myprofile.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jallador.myprofile.BooleanResultCallback;
import com.jallador.myprofile.LoadState;
import com.jallador.myprofile.NetworkUtils;
import com.jallador.myprofile.R;
import com.jallador.myprofile.TaskExecutor;
import com.jallador.myprofile.ViewStateSwitcher;
import com.jallador.myprofile.ViewStateSwitcherBuilder;
import com.jallador.myprofile.adapters.ExamPagerAdapter;

/**
 * Hosts the fee pages in a pager. Child pages call onResult to turn swipe-to-refresh on or off.
 */
public class FeesFragment extends Fragment implements BooleanResultCallback {

    public LoadState loadState = LoadState.FAILED;

    boolean firstLoad = true;

    @Bind(R.id.tabanim_viewpager)
    ViewPager viewPager;
    @Bind(R.id.content)
    View mContent;
    @Bind(R.id.error_view)
    View mErrorView;
    @Bind(R.id.progress_view)
    View mProgressView;
    @Bind(R.id.error_title)
    TextView mErrorTitle;
    @Bind(R.id.tabanim_tabs)
    TabLayout tabLayout;

    SwipeRefreshLayout refreshLayout;
    ViewStateSwitcher stateView;
    ExamPagerAdapter pagerAdapter;

    /**
     * Pull-to-refresh reloads with loadFromCache false and showError true. When offline it only
     * shows a toast and stops the spinner, yet it still returns true.
     */
    public boolean refresh() {
        if (!refreshLayout.a())
            refreshLayout.setRefreshing(true);
        loadFees(false, true, false);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.d(savedInstanceState);
        View fragment = inflater.inflate(R.layout.fragment_common, container, false);
        ButterKnife.bind(this, fragment);
        refreshLayout = (SwipeRefreshLayout) fragment.findViewById(R.id.swipe_refresh);
        // Refresh starts disabled. It is enabled only when a child page reports through onResult
        // that its list is at the top.
        refreshLayout.setEnabled(false);
        stateView = new ViewStateSwitcherBuilder()
                .withContentView(mContent)
                .withErrorView(mErrorView)
                .withProgressView(mProgressView)
                .withErrorLabel(mErrorTitle)
                .build();

        viewPager.a(new FeesPageChangeListener(this));
        viewPager.setOnTouchListener(new FeesTouchListener(this));
        pagerAdapter = new ExamPagerAdapter(e());
        viewPager.setAdapter(pagerAdapter);
        // The first load passes loadFromCache true, so it is queued even without a connection.
        loadFees(true, false, true);
        refreshLayout.setOnRefreshListener(new FeesRefreshListener(this));
        return fragment;
    }

    /**
     * A null result would fail when unboxed for setEnabled.
     */
    @Override
    public void onResult(Boolean result) {
        refreshLayout.setEnabled(result);
    }

    /**
     * A network-only load while offline starts no task. Note that FeesLoadTask takes these flags
     * in a different order: isAutoRefresh, loadFromCache, showError.
     */
    public void loadFees(boolean loadFromCache, boolean showError, boolean isAutoRefresh) {
        if ((loadFromCache || NetworkUtils.isOnline())) {
            TaskExecutor.execute(new FeesLoadTask(this, isAutoRefresh, loadFromCache, showError));
        } else {
            Toast.makeText(c(), "No internet connection", Toast.LENGTH_SHORT).show();
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        b(true);
    }
}
