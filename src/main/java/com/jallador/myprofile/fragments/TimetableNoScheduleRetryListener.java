/*
 * Click handler set after an "error:notimetable" result; it calls loadData(false, true, true), a
 * network load that shows progress, or only a toast when offline.
 */
package com.jallador.myprofile.fragments;

import android.view.View;

class TimetableNoScheduleRetryListener implements View.OnClickListener {

        final TimetableLoadTask loadTask;

        TimetableNoScheduleRetryListener(TimetableLoadTask loadTask)
        {
            this.loadTask = loadTask;
        }

        @Override
        public void onClick(View v) {
            loadTask.fragment.loadData(false, true, true);
        }
    }
