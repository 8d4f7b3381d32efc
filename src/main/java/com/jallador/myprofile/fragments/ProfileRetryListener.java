/*
 * Click handler set on the profile error label after an unrecognized status; it calls
 * loadProfile(false, null, true) on the task's fragment.
 */
package com.jallador.myprofile.fragments;

import android.view.View;

class ProfileRetryListener implements View.OnClickListener {

        final ProfileLoadTask loadTask;

        ProfileRetryListener(ProfileLoadTask loadTask)
        {
            this.loadTask = loadTask;
        }

        @Override
        public void onClick(View v) {
            loadTask.fragment.loadProfile(false, null, true);
        }
    }
