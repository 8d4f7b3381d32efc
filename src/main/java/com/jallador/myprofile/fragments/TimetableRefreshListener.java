package com.jallador.myprofile.fragments;

import android.support.v4.widget.bs;

/**
 * Pull-to-refresh reloads without the full-screen progress view and is refused offline.
 */
class TimetableRefreshListener implements bs {

        final TimetableFragment fragment;

        TimetableRefreshListener(TimetableFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void a()
        {
            fragment.loadData(false, true, false);
        }
    }
