/*
 * Click handler set after an "error:noschedule" result; it calls loadExams(false, true, true) on
 * the fragment owning the task that set it.
 */
package com.jallador.myprofile.fragments;

import android.view.View;

class ExamNoScheduleRetryListener implements View.OnClickListener {

        final ExamLoadTask loadTask;

        ExamNoScheduleRetryListener(ExamLoadTask loadTask)
        {
            this.loadTask = loadTask;
        }

        @Override
        public void onClick(View v) {
            loadTask.fragment.loadExams(false, true, true);
        }
    }
