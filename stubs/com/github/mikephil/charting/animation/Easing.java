// Stand-in for MPAndroidChart's Easing: the easing curves the charts' animations use.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction Linear = input -> input;
    public static final EasingFunction EaseInCubic = input -> input * input * input;
}
