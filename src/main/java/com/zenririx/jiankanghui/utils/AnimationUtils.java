/*
 * Runs short property animations on a View: scale pulses and zooms, a horizontal slide and an
 * alpha fade. Each method picks start and end values from its direction flag, plays them in an
 * AnimatorSet and starts it at once, so the call returns before the animation ends. Only slide and
 * fade report completion, through AnimationEndListener; the scale methods give no callback.
 */
package com.zenririx.jiankanghui.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Provides basic animations. (pulse, zoom_animation in, fade out...)
 *
 */
@SuppressWarnings("unused")
public class AnimationUtils {

    /**
     * Scales both axes from 1 to 1.1, or back, over 200 ms with deceleration; an out call returns
     * a view grown by an in call to its normal size.
     */
    public static void pulse(final View view, boolean in) {

        ObjectAnimator animX;
        ObjectAnimator animY;

        if (in) {
            animX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f);
            animY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f);
        } else {
            animX = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1f);
            animY = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1f);
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animX, animY);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(200);
        set.start();
    }

    /**
     * Out starts from factor, so it matches an earlier in call only when both calls use the same
     * factor.
     */
    public static void zoom(final View view, boolean in, float factor) {

        ObjectAnimator animX;
        ObjectAnimator animY;

        if (in) {
            animX = ObjectAnimator.ofFloat(view, "scaleX", 1f, factor);
            animY = ObjectAnimator.ofFloat(view, "scaleY", 1f, factor);
        } else {
            animX = ObjectAnimator.ofFloat(view, "scaleX", factor, 1f);
            animY = ObjectAnimator.ofFloat(view, "scaleY", factor, 1f);
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animX, animY);
        set.setDuration(200);
        set.start();
    }

    public static void zoomWithPadding(final View view, boolean in, int padding) {
        ObjectAnimator animX;
        ObjectAnimator animY;
        int longerSide = Math.max(view.getWidth(), view.getHeight());
        // The factor grows the longer side by the padding. Example: a 200 by 100 view with padding
        // converted to 20 px gives (20 + 200) / 200 = 1.1. The view must already be measured,
        // since at zero size this float division gives Infinity or NaN.
        float factor = (float) (ActivityUtils.dpToPx(view.getContext(), padding) + longerSide) / longerSide;

        if (in) {
            animX = ObjectAnimator.ofFloat(view, "scaleX", 1f, factor);
            animY = ObjectAnimator.ofFloat(view, "scaleY", 1f, factor);
        } else {
            animX = ObjectAnimator.ofFloat(view, "scaleX", factor, 1f);
            animY = ObjectAnimator.ofFloat(view, "scaleY", factor, 1f);
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animX, animY);
        set.setDuration(200);
        set.start();
    }

    public static void slideHorizontally(final View view, final boolean out, final AnimationEndListener listener) {

        // A view that is not yet laid out has width 0, so it would not move.
        int xTranslation = view.getWidth();

        ObjectAnimator animX;

        if (out) {
            animX = ObjectAnimator.ofFloat(view, "translationX", 0, -xTranslation);
        } else {
            animX = ObjectAnimator.ofFloat(view, "translationX", -xTranslation, 0);
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animX);
        set.setDuration(1000);

        // Listen for end of animation.
        set.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Called without a null check, so listener must be non-null; Animator also calls
                // onAnimationEnd after a cancel, so onComplete runs in that case too.
                listener.onComplete();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Start animation.
        set.start();
    }

    public static void fade(final View view, final boolean out, final AnimationEndListener listener) {

        ObjectAnimator animAlpha;

        if (out) {
            // Only alpha changes and visibility stays as it was, so a faded-out view still takes
            // up layout space.
            animAlpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        } else {
            animAlpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animAlpha);
        set.setDuration(1000);

        // Listen for end of animation.
        set.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                listener.onComplete();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Start animation.
        set.start();
    }


    /**
     * Completion callback for slideHorizontally and fade.
     */
    public interface AnimationEndListener {

        void onComplete();
    }
}
