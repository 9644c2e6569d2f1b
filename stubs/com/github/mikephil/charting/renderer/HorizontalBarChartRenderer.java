// Stand-in for MPAndroidChart's HorizontalBarChartRenderer: bars grow to the right from the left value axis,
// with later x values placed higher up.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.buffer.HorizontalBarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class HorizontalBarChartRenderer extends BarChartRenderer {
    public HorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected BarBuffer newBuffer(IBarDataSet set, int dataSetCount) {
        return new HorizontalBarBuffer(set.getEntryCount() * 4 * set.getStackSize(), dataSetCount, set.isStacked());
    }

    @Override
    protected boolean isBeforeContent(float[] b, int j) { return !mViewPortHandler.isInBoundsBottom(b[j + 1]); }

    @Override
    protected boolean isAfterContent(float[] b, int j) { return !mViewPortHandler.isInBoundsTop(b[j + 3]); }

    @Override
    protected Shader barGradient(float[] b, int j, GradientColor gradient) {
        return new LinearGradient(b[j], b[j + 1], b[j + 2], b[j + 1], gradient.getStartColor(), gradient.getEndColor(),
                Shader.TileMode.MIRROR);
    }

    /** Draws a value right of the bar end (left of it when values go inside the bars), centred on the bar. */
    @Override
    protected void drawBarValue(Canvas c, Transformer trans, BarEntry e, String text, float offset, int color) {
        MPPointD p = trans.getPixelForValues(e.getY() * mAnimator.getPhaseY(), e.getX());
        float y = (float) p.y;
        if (!mViewPortHandler.isInBoundsY(y)) return;
        boolean toRight = mChart.isDrawValueAboveBarEnabled() == (e.getY() >= 0f);
        mValuePaint.setTextAlign(toRight ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float x = toRight ? (float) p.x + offset : (float) p.x - offset;
        drawValue(c, text, x, y + Utils.calcTextHeight(mValuePaint, "8") / 2f, color);
    }

    @Override
    protected void setHighlightRect(float x, float y, float half) {
        // The highlight always reaches from zero to y, so a stacked bar lights up from the axis to
        // the given value, unlike the library, which highlights only the selected segment's own
        // range.
        mBarRect.set(Math.min(y, 0f), x + half, Math.max(y, 0f), x - half);
    }
}
