/*
 * Static factories that return a new 200 ms AnimationSet on each call, so no set is shared between
 * views. The show animation scales from 80% to full size about the view's centre while fading in.
 * The hide animation does the reverse.
 */
package com.garviro.plus.project_base_config.widget.base;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * The dialogs' show and hide animations: a quick scale-and-fade in from the centre, and the
 * reverse out.
 */
public class AnimationFactory {

    private static final long DURATION = 200;

    public static AnimationSet createShowAnimation(Context context) {
        // true makes both child animations share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(DURATION);
        return set;
    }

    public static AnimationSet createHideAnimation(Context context) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        // Keeps the view shrunk and transparent when the hide animation ends, rather than jumping
        // back to full view.
        set.setFillAfter(true);
        return set;
    }
}
