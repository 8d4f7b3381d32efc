/*
 * Animation listener that makes its view invisible once an animation ends. Calling hide directly
 * applies that end state at once.
 */
package com.jallador.myprofile;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class HideViewListener extends AnimatorListenerAdapter {
    private View view;

    public HideViewListener(View view) {
        this.view = view;
    }

    public void hide() {
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        hide();
    }
}
