/*
 * Binds the views of a FeesFragment layout into its fields and releases them again. bind looks up
 * each id in source through the Finder, which requires the view to be present, and casts it where
 * the field is narrower than View. unbind sets all six fields back to null so the fragment stops
 * holding views from a layout that is gone.
 */
package com.jallador.myprofile.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jallador.myprofile.R;

public class FeesFragment$$ViewBinder<T extends FeesFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field so that a missing or wrongly typed view is reported
    // against it.
    view = finder.findRequiredView(source, R.id.tabanim_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.tabanim_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = view;
    view = finder.findRequiredView(source, R.id.error_view, "field 'mErrorView'");
    target.mErrorView = view;
    view = finder.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    target.mProgressView = view;
    view = finder.findRequiredView(source, R.id.error_title, "field 'mErrorTitle'");
    target.mErrorTitle = finder.castView(view, R.id.error_title, "field 'mErrorTitle'");
    view = finder.findRequiredView(source, R.id.tabanim_tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabanim_tabs, "field 'tabLayout'");
  }

  /**
   * Clears exactly the fields bind filled; any new binding in bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.mContent = null;
    target.mErrorView = null;
    target.mProgressView = null;
    target.mErrorTitle = null;
    target.tabLayout = null;
  }
}
