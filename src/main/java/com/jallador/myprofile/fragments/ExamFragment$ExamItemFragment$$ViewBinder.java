/*
 * Binds ExamItemFragment's one RecyclerView field from R.id.recyclerView and clears it again on
 * unbind.
 */
package com.jallador.myprofile.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.jallador.myprofile.R;

/**
 * The recycler view is required, so a layout without R.id.recyclerView fails while binding.
 */
public class ExamFragment$ExamItemFragment$$ViewBinder<T extends com.jallador.myprofile.fragments.ExamFragment.ExamItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
  }

  /**
   * Only the view field is cleared; examItems and callback stay on the fragment.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
