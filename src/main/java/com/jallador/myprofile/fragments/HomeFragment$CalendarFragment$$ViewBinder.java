/*
 * Puts six views of a CalendarFragment's layout into its fields and clears them on unbind.
 * Content, error and progress are stored as plain View with no cast. The error title, list and
 * swipe-refresh layout are cast to their field types.
 */
package com.jallador.myprofile.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jallador.myprofile.R;

public class HomeFragment$CalendarFragment$$ViewBinder<T extends HomeFragment.CalendarFragment> implements ViewBinder<T> {
  /**
   * The fragment builds its ViewStateSwitcher from these fields, so bind has to run first. Every
   * lookup is required, so a layout lacking any of the six ids fails here.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = view;
    view = finder.findRequiredView(source, R.id.error_view, "field 'mErrorView'");
    target.mErrorView = view;
    view = finder.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    target.mProgressView = view;
    view = finder.findRequiredView(source, R.id.error_title, "field 'mErrorTitle'");
    target.mErrorTitle = finder.castView(view, R.id.error_title, "field 'mErrorTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  /**
   * Nulls all six fields set by bind, content first and swipeRefresh last.
   */
  @Override public void unbind(T target) {
    target.mContent = null;
    target.mErrorView = null;
    target.mProgressView = null;
    target.mErrorTitle = null;
    target.mRecyclerView = null;
    target.swipeRefresh = null;
  }
}
