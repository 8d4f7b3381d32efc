/*
 * Binds the views of ExamFragment's layout onto its fields in bind, which ButterKnife.bind calls
 * from the fragment's onCreateView, and clears the same six fields in unbind.
 */
package com.jallador.myprofile.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jallador.myprofile.R;

/**
 * Every field is looked up with findRequiredView, so a layout missing any of these ids fails while
 * binding instead of leaving a null field.
 */
public class ExamFragment$$ViewBinder<T extends com.jallador.myprofile.fragments.ExamFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The first three fields are plain View, so the found view is stored as is. The last three go
   * through castView, which casts to the field's type (TextView, ViewPager, TabLayout) and names
   * the field if that fails.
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
    view = finder.findRequiredView(source, R.id.tabanim_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.tabanim_viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tabanim_tabs, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabanim_tabs, "field 'tabLayout'");
  }

  /**
   * Nulls each bound field so the fragment stops holding the old view tree; swipeRefresh, set by
   * findViewById rather than binding, is not cleared here.
   */
  @Override public void unbind(T target) {
    target.mContent = null;
    target.mErrorView = null;
    target.mProgressView = null;
    target.mErrorTitle = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
