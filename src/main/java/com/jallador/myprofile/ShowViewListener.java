package com.jallador.myprofile;

import android.view.View;

public class ShowViewListener extends bfb {
    private View view;

    public ShowViewListener(View view) {
        this.view = view;
    }

    /**
     * ViewStateSwitcher also calls this directly to jump a running change to its end state.
     */
    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(bez animation) {
        show();
    }
}
