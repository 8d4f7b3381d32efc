/*
 * Retries the calendar load from the error title, passing true as loadData's last argument, unlike
 * the swipe refresh.
 */
package com.jallador.myprofile.fragments;

import android.view.View;

class CalendarRetryClickListener implements View.OnClickListener {
    final CalendarLoadTask task;

    CalendarRetryClickListener(CalendarLoadTask calendarLoadTask) {
        this.task = calendarLoadTask;
    }

    @Override
    public void onClick(View view) {
        this.task.fragment.loadData(false, true, true);
    }
}
