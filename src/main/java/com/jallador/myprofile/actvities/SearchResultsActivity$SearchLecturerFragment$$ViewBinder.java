/*
 * Binds the required recyclerView id from the fragment's root view into
 * SearchLecturerFragment.mRecyclerView, reporting the field description if the id is absent, and
 * unbind sets that single field back to null.
 */
package com.jallador.myprofile.actvities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jallador.myprofile.R;

public class SearchResultsActivity$SearchLecturerFragment$$ViewBinder<T extends SearchResultsActivity.SearchLecturerFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
