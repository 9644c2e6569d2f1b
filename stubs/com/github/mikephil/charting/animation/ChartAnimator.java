// Stand-in for MPAndroidChart's ChartAnimator: animates the x and y phases (0..1) that renderers scale data by.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/**
 * Animates one phase at a time from 0 to 1 with a ValueAnimator, setting that phase to 0 before
 * starting and passing each frame to the listener.
 */
public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private final ValueAnimator.AnimatorUpdateListener mListener;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public float getPhaseX() { return mPhaseX; }
    public float getPhaseY() { return mPhaseY; }
    public void setPhaseX(float phase) { mPhaseX = Math.max(0f, Math.min(1f, phase)); }
    public void setPhaseY(float phase) { mPhaseY = Math.max(0f, Math.min(1f, phase)); }

    public void animateX(int durationMillis) {
        start(durationMillis, Easing.Linear, true);
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, Easing.Linear);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        start(durationMillis, easing, false);
    }

    private void start(int durationMillis, Easing.EasingFunction easing, boolean xPhase) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            float value = (Float) a.getAnimatedValue();
            if (xPhase) setPhaseX(value); else setPhaseY(value);
            if (mListener != null) mListener.onAnimationUpdate(a);
        });
        if (xPhase) mPhaseX = 0f; else mPhaseY = 0f;
        animator.start();
    }
}
