// Stand-in for MPAndroidChart's AxisRenderer: works out an axis' label values and holds the paints to draw it.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer extends Renderer {
    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mGridPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mAxisLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        mTrans = trans;
        mAxis = axis;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint();
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStrokeWidth(1f);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setColor(Color.GRAY);
        mAxisLinePaint.setStrokeWidth(1f);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getPaintAxisLabels() { return mAxisLabelPaint; }

    /** Works out the label values between min and max (the visible part of the axis). */
    public void computeAxis(float min, float max) {
        computeAxisValues(Math.min(min, max), Math.max(min, max));
    }

    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount <= 0 || range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            setEntries(new float[0], 1.0);
            return;
        }
        double interval = niceStep(range / labelCount);
        if (mAxis.isGranularityEnabled() && interval < mAxis.getGranularity()) interval = mAxis.getGranularity();
        double first = Math.ceil(min / interval - 1e-6) * interval;
        double last = Math.floor(max / interval + 1e-6) * interval;
        int n = first <= last ? (int) Math.round((last - first) / interval) + 1 : 0;
        float[] entries = new float[Math.min(n, 1000)];
        for (int i = 0; i < entries.length; i++) {
            float value = (float) (first + i * interval);
            entries[i] = value == 0f ? 0f : value;
        }
        setEntries(entries, interval);
    }

    private void setEntries(float[] entries, double interval) {
        mAxis.mEntries = entries;
        mAxis.mEntryCount = entries.length;
        mAxis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        mAxis.mCenteredEntries = new float[entries.length];
        for (int i = 0; i < entries.length; i++) mAxis.mCenteredEntries[i] = entries[i] + (float) interval / 2f;
    }

    /**
     * The step of 1, 2 or 5 times a power of ten nearest to the raw step, so that three bars over a
     * range of 3.25 (a raw step of 1.08) keep the step 1 and each its label.
     */
    private static double niceStep(double raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double step = normalized < 1.5 ? 1 : normalized < 3.5 ? 2 : normalized < 7.5 ? 5 : 10;
        return step * magnitude;
    }

    protected void setupPaints() {
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        mGridPaint.setPathEffect(mAxis.getGridDashedLine());
    }

    /** Positions (the label values, centred if asked) in the same (x, y) pair layout pointValuesToPixel takes. */
    protected float[] entryPositions(boolean valuesOnX) {
        float[] source = mAxis.isCenterAxisLabels() ? mAxis.mCenteredEntries : mAxis.mEntries;
        float[] positions = new float[mAxis.mEntryCount * 2];
        for (int i = 0; i < mAxis.mEntryCount; i++) positions[valuesOnX ? i * 2 : i * 2 + 1] = source[i];
        return positions;
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);
}
