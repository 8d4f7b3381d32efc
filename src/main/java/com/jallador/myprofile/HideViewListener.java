package com.jallador.myprofile;

import android.view.View;

public class HideViewListener extends bfb {
    private View view;

    public HideViewListener(View view) {
        this.view = view;
    }

    /**
     * INVISIBLE keeps the view's space in the layout, so the shared parent does not resize.
     */
    public void hide() {
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void a(bez animation) {
        hide();
    }
}
