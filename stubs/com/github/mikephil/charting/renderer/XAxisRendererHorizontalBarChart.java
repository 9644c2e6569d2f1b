// Stand-in for MPAndroidChart's XAxisRendererHorizontalBarChart: the x axis of a horizontal bar chart runs upwards
// along the left (BOTTOM position) or right (TOP position) edge.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRendererHorizontalBarChart extends XAxisRenderer {
    public XAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    private boolean onLeft() {
        XAxis.XAxisPosition position = mXAxis.getPosition();
        // BOTH_SIDED counts as left only, and the _INSIDE positions use the same edges as the
        // outside ones, unlike MPAndroidChart, which draws labels and the axis line on both sides
        // for BOTH_SIDED and puts _INSIDE labels within the content edge.
        return position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTTOM_INSIDE
                || position == XAxis.XAxisPosition.BOTH_SIDED;
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        setupPaints();
        float xOffset = mXAxis.getXOffset();
        if (onLeft()) drawLabels(c, mViewPortHandler.contentLeft() - xOffset, MPPointF.getInstance(1f, 0.5f));
        else drawLabels(c, mViewPortHandler.contentRight() + xOffset, MPPointF.getInstance(0f, 0.5f));
    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float[] positions = entryPositions(false);
        mTrans.pointValuesToPixel(positions);
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float y = positions[i * 2 + 1];
            if (!mViewPortHandler.isInBoundsY(y)) continue;
            String label = mXAxis.getValueFormatter().getAxisLabel(mXAxis.mEntries[i], mXAxis);
            drawLabel(c, label, pos, y, anchor, mXAxis.getLabelRotationAngle());
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled()) return;
        setupPaints();
        float[] positions = entryPositions(false);
        mTrans.pointValuesToPixel(positions);
        for (int i = 1; i < positions.length; i += 2) {
            if (!mViewPortHandler.isInBoundsY(positions[i])) continue;
            c.drawLine(mViewPortHandler.contentLeft(), positions[i], mViewPortHandler.contentRight(), positions[i], mGridPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled()) return;
        setupPaints();
        float x = onLeft() ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }
}
