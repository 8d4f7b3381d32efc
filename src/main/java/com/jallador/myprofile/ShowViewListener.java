/*
 * Animation listener that makes its view visible once an animation ends. Calling show directly
 * applies that end state at once.
 */
package com.jallador.myprofile;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class ShowViewListener extends AnimatorListenerAdapter {
    private View view;

    public ShowViewListener(View view) {
        this.view = view;
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        show();
    }
}
