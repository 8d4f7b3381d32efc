/*
 * ButterKnife binder that sets a CalendarEventHeaderNow's header field from the header_text view,
 * failing if that view is missing or not the field's type, and clears it on unbind.
 */
package com.jallador.myprofile.adapters;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.jallador.myprofile.R;

@SuppressWarnings("ALL")
public class CalendarAdapter$CalendarEventHeaderNow$$ViewBinder<T extends CalendarAdapter.CalendarEventHeaderNow> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T t, Object source) {
        t.header = finder.castView(finder.findRequiredView(source, R.id.header_text, "field 'header'"), R.id.header_text, "field 'header'");
    }

    @Override
    public void unbind(T t) {
        t.header = null;
    }
}
