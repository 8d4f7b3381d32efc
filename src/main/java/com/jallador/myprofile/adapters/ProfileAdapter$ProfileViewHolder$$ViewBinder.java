/*
 * Fills the seven TextView fields of a ProfileAdapter.ProfileViewHolder from its inflated row and
 * clears them on unbind. Each view is looked up by id through the Finder, which fails when the
 * view is missing, and cast into the field.
 */
package com.jallador.myprofile.adapters;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jallador.myprofile.R;

public class ProfileAdapter$ProfileViewHolder$$ViewBinder<T extends ProfileAdapter.ProfileViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    // Field and id names differ in two places: modulename takes the module_name id and
    // recommendation takes the reccomendation id; the quoted text is the field name reported if a
    // lookup fails.
    view = finder.findRequiredView(source, R.id.module_name, "field 'modulename'");
    target.modulename = finder.castView(view, R.id.module_name, "field 'modulename'");
    view = finder.findRequiredView(source, R.id.attendance_percent, "field 'attendance_percent'");
    target.attendance_percent = finder.castView(view, R.id.attendance_percent, "field 'attendance_percent'");
    view = finder.findRequiredView(source, R.id.attended_classes, "field 'attended_classes'");
    target.attended_classes = finder.castView(view, R.id.attended_classes, "field 'attended_classes'");
    view = finder.findRequiredView(source, R.id.total_classes, "field 'total_classes'");
    target.total_classes = finder.castView(view, R.id.total_classes, "field 'total_classes'");
    view = finder.findRequiredView(source, R.id.grade, "field 'grade'");
    target.grade = finder.castView(view, R.id.grade, "field 'grade'");
    view = finder.findRequiredView(source, R.id.grade_point, "field 'grade_point'");
    target.grade_point = finder.castView(view, R.id.grade_point, "field 'grade_point'");
    view = finder.findRequiredView(source, R.id.reccomendation, "field 'recommendation'");
    target.recommendation = finder.castView(view, R.id.reccomendation, "field 'recommendation'");
  }

  /**
   * Nulling every field drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.modulename = null;
    target.attendance_percent = null;
    target.attended_classes = null;
    target.total_classes = null;
    target.grade = null;
    target.grade_point = null;
    target.recommendation = null;
  }
}
