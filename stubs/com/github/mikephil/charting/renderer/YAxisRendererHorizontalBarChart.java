// Stand-in for MPAndroidChart's YAxisRendererHorizontalBarChart: the value axes of a horizontal bar chart run
// across the top (left axis) or bottom (right axis) edge.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class YAxisRendererHorizontalBarChart extends YAxisRenderer {
    public YAxisRendererHorizontalBarChart(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) return;
        setupPaints();
        float[] positions = entryPositions(true);
        mTrans.pointValuesToPixel(positions);
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        boolean outside = mYAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float textHeight = Utils.calcTextHeight(mAxisLabelPaint, "Q");
        float yOffset = Utils.convertDpToPixel(2.5f) + mYAxis.getYOffset();
        float y;
        if (mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
            y = outside ? mViewPortHandler.contentTop() - yOffset : mViewPortHandler.contentTop() + textHeight + yOffset;
        } else {
            y = outside ? mViewPortHandler.contentBottom() + textHeight + yOffset : mViewPortHandler.contentBottom() - yOffset;
        }
        for (int i = 0; i < mYAxis.mEntryCount; i++) {
            c.drawText(mYAxis.getFormattedLabel(i), positions[i * 2], y, mAxisLabelPaint);
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawGridLinesEnabled()) return;
        setupPaints();
        float[] positions = entryPositions(true);
        mTrans.pointValuesToPixel(positions);
        // No zero line is drawn here, unlike MPAndroidChart, which adds one when the axis has its
        // zero line enabled.
        for (int i = 0; i < positions.length; i += 2) {
            c.drawLine(positions[i], mViewPortHandler.contentTop(), positions[i], mViewPortHandler.contentBottom(), mGridPaint);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawAxisLineEnabled()) return;
        setupPaints();
        float y = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT
                ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
        c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mAxisLinePaint);
    }
}
