/*
 * Fills the eight TextView fields of an ExamAdapter.TimetableViewHolder from its inflated row and
 * clears them again. bind asks the Finder for each view by id in source and casts it into the
 * holder's matching field; unbind sets the same eight fields to null so the holder no longer holds
 * the row's views.
 */
package com.jallador.myprofile.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jallador.myprofile.R;

public class ExamAdapter$TimetableViewHolder$$ViewBinder<T extends ExamAdapter.TimetableViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout missing any of these ids makes bind fail, and the
   * quoted field text is what the failure names; the holder's fields are package-private, which is
   * what lets this class in the same package assign them directly.
   */
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.module_name, "field 'module_name'");
    target.module_name = finder.castView(view, R.id.module_name, "field 'module_name'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.appraisal, "field 'appraisal'");
    target.appraisal = finder.castView(view, R.id.appraisal, "field 'appraisal'");
    view = finder.findRequiredView(source, R.id.venue, "field 'venue'");
    target.venue = finder.castView(view, R.id.venue, "field 'venue'");
    view = finder.findRequiredView(source, R.id.docket, "field 'docket'");
    target.docket = finder.castView(view, R.id.docket, "field 'docket'");
    view = finder.findRequiredView(source, R.id.group, "field 'group'");
    target.group = finder.castView(view, R.id.group, "field 'group'");
    view = finder.findRequiredView(source, R.id.results_release, "field 'results_release'");
    target.results_release = finder.castView(view, R.id.results_release, "field 'results_release'");
  }

  @Override public void unbind(T target) {
    target.module_name = null;
    target.date = null;
    target.time = null;
    target.appraisal = null;
    target.venue = null;
    target.docket = null;
    target.group = null;
    target.results_release = null;
  }
}
