/*
 * Crossfades between two views with the nineoldandroids animator. The target fades in from zero
 * alpha while the source fades out, both over the platform's short animation time. The returned
 * pair holds the listeners that set each view's final visibility, so a caller can force that end
 * state before the animations finish.
 */
package com.jallador.myprofile;

import android.util.Pair;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class ViewCrossfader {

    public static Pair<ShowViewListener, HideViewListener> crossfade(View fromView, View toView) {
        // With no target nothing animates, and both slots of the pair are null.
        if (toView == null) {
            return new Pair<>(null, null);
        }

        // config_shortAnimTime is read from the resources as a duration in milliseconds.
        int animDuration = toView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);

        ShowViewListener showViewListener = fadeIn(toView, animDuration);
        HideViewListener hideViewListener = fadeOut(fromView, animDuration);
        return new Pair<>(showViewListener, hideViewListener);
    }

    private static ShowViewListener fadeIn(View view, int animDuration) {
        ShowViewListener listener = view == null ? null : new ShowViewListener(view);
        // A null view gets no animation and a null listener, so the matching slot of the pair is
        // null.
        if (view == null) return listener;
        // Alpha is zeroed before the view is made visible, so it does not flash at full opacity
        // before the fade begins.
        ViewHelper.setAlpha(view, 0f);
        view.setVisibility(View.VISIBLE);
        ViewPropertyAnimator.animate(view).alpha(1f)
                .setDuration(animDuration)
                .setListener(listener);
        return listener;
    }

    private static HideViewListener fadeOut(View view, int animDuration) {
        HideViewListener listener = view == null ? null : new HideViewListener(view);
        if (view == null) return listener;
        // The view stays visible while it fades out; its listener makes it invisible only at the
        // end.
        ViewPropertyAnimator.animate(view).alpha(0f)
                .setDuration(animDuration)
                .setListener(listener);
        return listener;
    }
}
