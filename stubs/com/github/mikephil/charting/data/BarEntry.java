// Stand-in for MPAndroidChart's BarEntry: a bar's value, or its stacked segment values (yVals) whose sum is y.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private float[] mYVals;
    private float mPositiveSum;
    private float mNegativeSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        setVals(vals);
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) for (float v : vals) sum += v;
        return sum;
    }

    public float[] getYVals() { return mYVals; }

    public void setVals(float[] vals) {
        mYVals = vals;
        setY(sum(vals));
        mPositiveSum = 0f;
        mNegativeSum = 0f;
        if (vals != null) for (float v : vals) {
            if (v >= 0f) mPositiveSum += v; else mNegativeSum -= v;
        }
    }

    public boolean isStacked() { return mYVals != null; }

    /** Sum of the positive segments (the y value when not stacked and positive). */
    public float getPositiveSum() { return isStacked() ? mPositiveSum : Math.max(getY(), 0f); }

    /** Sum of the negative segments as a positive number. */
    public float getNegativeSum() { return isStacked() ? mNegativeSum : Math.max(-getY(), 0f); }
}
