/*
 * Wires the search results layout into SearchResultsActivity: bind looks up each view id in source
 * and stores it in the matching field, converting with castView where the field is narrower than
 * View, and unbind clears all seven fields again. findRequiredView needs every id to be present in
 * source, and the quoted field description is what ButterKnife reports when one is missing.
 * mContent, mErrorView and mProgressView are plain View fields, so they are stored without a cast.
 */
package com.jallador.myprofile.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jallador.myprofile.R;

public class SearchResultsActivity$$ViewBinder<T extends SearchResultsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tabanim_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.tabanim_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabanim_tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabanim_tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = view;
    view = finder.findRequiredView(source, R.id.error_view, "field 'mErrorView'");
    target.mErrorView = view;
    view = finder.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    target.mProgressView = view;
    view = finder.findRequiredView(source, R.id.error_title, "field 'mErrorTitle'");
    target.mErrorTitle = finder.castView(view, R.id.error_title, "field 'mErrorTitle'");
  }

  /**
   * Nulling the fields drops the activity's references to its views, so nothing here keeps the old
   * layout reachable.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.mContent = null;
    target.mErrorView = null;
    target.mProgressView = null;
    target.mErrorTitle = null;
  }
}
