// Stand-in for MPAndroidChart's BarBuffer: the value-space rectangles (left, top, right, bottom) of a data set's
// bars, one per entry or one per stacked segment, scaled by the animation phases.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public float[] buffer;
    protected int index = 0;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int mDataSetIndex = 0;
    protected int mDataSetCount;
    protected boolean mContainsStacks;
    protected boolean mInverted = false;
    protected float mBarWidth = 1f;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        buffer = new float[size];
        mDataSetCount = dataSetCount;
        mContainsStacks = containsStacks;
    }

    public int size() { return index; }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) { mDataSetIndex = index; }
    public void setInverted(boolean inverted) { mInverted = inverted; }
    public void setBarWidth(float barWidth) { mBarWidth = barWidth; }

    public void feed(IBarDataSet data) {
        int count = (int) Math.min(Math.ceil(data.getEntryCount() * phaseX), data.getEntryCount());
        int needed = 0;
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            if (e != null) needed += e.getYVals() == null ? 4 : 4 * e.getYVals().length;
        }
        if (buffer.length != needed) buffer = new float[needed];
        index = 0;
        float half = mBarWidth / 2f;
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            if (e == null) continue;
            float x = e.getX();
            float[] vals = e.getYVals();
            if (vals == null) {
                float y = e.getY();
                addBarValues(x - half, x + half, y >= 0 ? y : 0f, y <= 0 ? y : 0f);
                continue;
            }
            float posSum = 0f;
            float negSum = 0f;
            for (float value : vals) {
                float start, end;
                if (value >= 0f) {
                    start = posSum;
                    end = posSum + value;
                    posSum = end;
                } else {
                    start = negSum;
                    end = negSum + value;
                    negSum = end;
                }
                addBarValues(x - half, x + half, Math.max(start, end), Math.min(start, end));
            }
        }
    }

    private void addBarValues(float left, float right, float top, float bottom) {
        // Both ends are scaled here, so a stacked segment from 10 to 20 at phaseY 0.5 spans 5 to
        // 10. MPAndroidChart scales only the top when it is above zero, and otherwise only the
        // bottom.
        top *= phaseY;
        bottom *= phaseY;
        if (mInverted) {
            float swap = top;
            top = bottom;
            bottom = swap;
        }
        addBar(left, top, right, bottom);
    }

    /** Stores one bar; x runs from left to right, y from bottom to top. */
    protected void addBar(float left, float top, float right, float bottom) {
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }
}
