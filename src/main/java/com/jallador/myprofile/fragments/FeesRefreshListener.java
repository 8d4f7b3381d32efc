package com.jallador.myprofile.fragments;

import android.support.v4.widget.bs;

/**
 * Pull-to-refresh reloads fees without the full-screen progress view.
 */
class FeesRefreshListener implements bs {

        final FeesFragment fragment;

        FeesRefreshListener(FeesFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void a()
        {
            fragment.loadFees(false, true, false);
        }
    }
