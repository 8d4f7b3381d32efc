/*
 * Puts the single list view of a ProfileItemFragment page into its field and clears it on unbind.
 */
package com.jallador.myprofile.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jallador.myprofile.R;

public class ProfileFragment$ProfileItemFragment$$ViewBinder<T extends ProfileFragment.ProfileItemFragment> implements ViewBinder<T> {
  /**
   * The recycler view is required and cast, so a layout without that id fails at bind.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
