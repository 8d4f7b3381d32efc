/*
 * ButterKnife binder for a calendar event row: bind looks up six required views by id in the
 * source and casts each to its field's type, failing with the quoted field name if one is missing
 * or mistyped, and unbind nulls the same six fields. Any layout used with CalendarViewHolder, such
 * as item_calendar, must contain all six ids.
 */
package com.jallador.myprofile.adapters;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jallador.myprofile.R;

@SuppressWarnings("ALL")
public class CalendarAdapter$CalendarViewHolder$$ViewBinder<T extends CalendarAdapter.CalendarViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T t, Object source) {
        t.dayName = finder.castView(finder.findRequiredView(source, R.id.dayName, "field 'dayName'"), R.id.dayName, "field 'dayName'");
        t.dayNo = finder.castView(finder.findRequiredView(source, R.id.dayNo, "field 'dayNo'"), R.id.dayNo, "field 'dayNo'");
        t.month = finder.castView(finder.findRequiredView(source, R.id.month, "field 'month'"), R.id.month, "field 'month'");
        t.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        t.fromTo = finder.castView(finder.findRequiredView(source, R.id.fromTo, "field 'fromTo'"), R.id.fromTo, "field 'fromTo'");
        t.location = finder.castView(finder.findRequiredView(source, R.id.location, "field 'location'"), R.id.location, "field 'location'");
    }

    @Override
    public void unbind(T t) {
        t.dayName = null;
        t.dayNo = null;
        t.month = null;
        t.title = null;
        t.fromTo = null;
        t.location = null;
    }
}
