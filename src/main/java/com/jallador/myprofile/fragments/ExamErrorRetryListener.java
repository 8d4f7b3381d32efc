/*
 * Click handler on the exam error label that reloads exams by calling loadExams(false, true, true)
 * on the fragment of the task that set it.
 */
package com.jallador.myprofile.fragments;

import android.view.View;

class ExamErrorRetryListener implements View.OnClickListener {

        final ExamLoadTask loadTask;

        ExamErrorRetryListener(ExamLoadTask loadTask)
        {
            this.loadTask = loadTask;
        }

        @Override
        public void onClick(View v) {
            loadTask.fragment.loadExams(false, true, true);
        }
    }
