// Stand-in for MPAndroidChart's BarDataSet: bar entries with border, shadow and highlight styling.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Adds a stack size to DataSet, taken from the longest y-value array among the entries. A stacked
 * entry's y bounds come from its negative and positive sums.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mStackSize = 1;
    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private float mBarBorderWidth = 0f;
    private int mBarBorderColor = Color.BLACK;
    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
        mHighLightColor = Color.BLACK;
    }

    @Override
    public void calcMinMax() {
        super.calcMinMax();
        mStackSize = 1;
        if (mEntries == null) return;
        for (BarEntry e : mEntries) {
            if (e != null && e.getYVals() != null) mStackSize = Math.max(mStackSize, e.getYVals().length);
        }
    }

    @Override protected float entryYMin(BarEntry e) { return e.isStacked() ? -e.getNegativeSum() : e.getY(); }
    @Override protected float entryYMax(BarEntry e) { return e.isStacked() ? e.getPositiveSum() : e.getY(); }

    @Override public boolean isStacked() { return mStackSize > 1; }
    @Override public int getStackSize() { return mStackSize; }
    @Override public int getBarShadowColor() { return mBarShadowColor; }
    /** Border width in dp; 0 draws no border. */
    @Override public float getBarBorderWidth() { return mBarBorderWidth; }
    public void setBarBorderWidth(float width) { mBarBorderWidth = width; }
    @Override public int getBarBorderColor() { return mBarBorderColor; }
    public void setBarBorderColor(int color) { mBarBorderColor = color; }
    /** Alpha (0..255) of the highlight drawn over a selected bar. */
    @Override public int getHighLightAlpha() { return mHighLightAlpha; }
    public void setHighLightAlpha(int alpha) { mHighLightAlpha = alpha; }
}
