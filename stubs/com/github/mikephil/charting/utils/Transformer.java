// Stand-in for MPAndroidChart's Transformer: maps chart values to pixels and back.
// A point (a, b) maps to (a * scaleA + offsetA, b * scaleB + offsetB); for vertical charts a is the x value and
// b the y value, for horizontal bar charts a is the y value and b the x value.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private float mScaleA = 1f, mOffsetA = 0f, mScaleB = -1f, mOffsetB = 0f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void setMapping(float scaleA, float offsetA, float scaleB, float offsetB) {
        mScaleA = scaleA;
        mOffsetA = offsetA;
        mScaleB = scaleB;
        mOffsetB = offsetB;
    }

    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pts[i] * mScaleA + mOffsetA;
            pts[i + 1] = pts[i + 1] * mScaleB + mOffsetB;
        }
    }

    public void rectValueToPixel(RectF r) {
        r.left = r.left * mScaleA + mOffsetA;
        r.right = r.right * mScaleA + mOffsetA;
        r.top = r.top * mScaleB + mOffsetB;
        r.bottom = r.bottom * mScaleB + mOffsetB;
    }

    public MPPointD getPixelForValues(float x, float y) {
        return MPPointD.getInstance(x * mScaleA + mOffsetA, y * mScaleB + mOffsetB);
    }

    public MPPointD getValuesByTouchPoint(float x, float y) {
        return MPPointD.getInstance((x - mOffsetA) / mScaleA, (y - mOffsetB) / mScaleB);
    }
}
