// Stand-in for MPAndroidChart's HorizontalBarChart: a bar chart whose bars grow to the right, x values upwards.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart;
import com.github.mikephil.charting.renderer.YAxisRendererHorizontalBarChart;
import com.github.mikephil.charting.utils.Transformer;

public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new HorizontalBarChartRenderer(this, mAnimator, mViewPortHandler);
        mXAxisRenderer = new XAxisRendererHorizontalBarChart(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mAxisRendererLeft = new YAxisRendererHorizontalBarChart(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRendererHorizontalBarChart(mViewPortHandler, mAxisRight, mRightAxisTransformer);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }

    /** Values map across (pixel x), x values upwards (pixel y), scrolled by the view port's y translation. */
    @Override
    protected void prepareValuePxMatrix() {
        float xScale = mViewPortHandler.contentHeight() / mXAxis.mAxisRange * mViewPortHandler.getScaleY();
        float xOffset = mViewPortHandler.contentBottom() + mViewPortHandler.getTransY() + mXAxis.mAxisMinimum * xScale;
        prepareMapping(mLeftAxisTransformer, mAxisLeft, xScale, xOffset);
        prepareMapping(mRightAxisTransformer, mAxisRight, xScale, xOffset);
    }

    private void prepareMapping(Transformer trans, YAxis axis, float xScale, float xOffset) {
        // The value direction ignores the view port's x scale and translation, so only the x
        // values follow zoom and scroll; the library's transformer applies the whole touch matrix
        // in both directions.
        float yScale = mViewPortHandler.contentWidth() / axis.mAxisRange;
        trans.setMapping(yScale, mViewPortHandler.contentLeft() - axis.mAxisMinimum * yScale, -xScale, xOffset);
    }
}
