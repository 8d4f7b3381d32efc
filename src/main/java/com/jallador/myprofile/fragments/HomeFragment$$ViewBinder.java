/*
 * Puts a HomeFragment's tab pager, tab strip and swipe-refresh layout into its fields, and clears
 * them again on unbind.
 */
package com.jallador.myprofile.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jallador.myprofile.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  /**
   * Each id is looked up as a required view and then cast to its field's type. The quoted string
   * names the field in the error raised when the view is missing or has the wrong type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabanim_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.tabanim_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabanim_tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabanim_tabs, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  /**
   * Nulls all three fields, undoing bind.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabLayout = null;
    target.swipeRefresh = null;
  }
}
