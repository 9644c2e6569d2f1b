// Stand-in for MPAndroidChart's BarChartRenderer: draws the bars (plain, gradient or stacked segments), their
// borders, shadows, values and highlights for a vertical bar chart.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;
    protected RectF mBarRect = new RectF();
    protected BarBuffer[] mBarBuffers;
    /** Paint for bar shadows; subclasses draw them when the chart asks (this renderer's callers never do). */
    protected Paint mShadowPaint;
    protected Paint mBarBorderPaint;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mShadowPaint = new Paint();
        mShadowPaint.setStyle(Paint.Style.FILL);
        mBarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
    }

    protected BarBuffer newBuffer(IBarDataSet set, int dataSetCount) {
        return new BarBuffer(set.getEntryCount() * 4 * set.getStackSize(), dataSetCount, set.isStacked());
    }

    @Override
    public void initBuffers() {
        BarData data = mChart.getBarData();
        if (data == null) {
            mBarBuffers = new BarBuffer[0];
            return;
        }
        mBarBuffers = new BarBuffer[data.getDataSetCount()];
        for (int i = 0; i < mBarBuffers.length; i++) mBarBuffers[i] = newBuffer(data.getDataSetByIndex(i), mBarBuffers.length);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        if (mBarBuffers == null || mBarBuffers.length != data.getDataSetCount()) initBuffers();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (set.getEntryCount() > 0) drawDataSet(c, set, i);
        }
    }

    /** True when the bar at j of the pixel buffer lies wholly before the visible content. */
    protected boolean isBeforeContent(float[] b, int j) { return !mViewPortHandler.isInBoundsLeft(b[j + 2]); }

    /** True when the bar at j and all later ones lie past the visible content. */
    protected boolean isAfterContent(float[] b, int j) { return !mViewPortHandler.isInBoundsRight(b[j]); }

    /** Gradient running from a bar's base to its end. */
    protected Shader barGradient(float[] b, int j, GradientColor gradient) {
        return new LinearGradient(b[j], b[j + 3], b[j], b[j + 1], gradient.getStartColor(), gradient.getEndColor(),
                Shader.TileMode.MIRROR);
    }

    /**
     * Bar shadows are never drawn here, unlike MPAndroidChart, which fills a shadow column behind
     * each bar when the chart's bar-shadow option is on.
     */
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));
        boolean drawBorder = dataSet.getBarBorderWidth() > 0f;

        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);

        boolean singleColor = dataSet.getColors().size() == 1;
        if (singleColor) mRenderPaint.setColor(dataSet.getColor());
        for (int j = 0; j < buffer.size(); j += 4) {
            if (isBeforeContent(buffer.buffer, j)) continue;
            if (isAfterContent(buffer.buffer, j)) break;
            if (!singleColor) mRenderPaint.setColor(dataSet.getColor(j / 4));
            if (dataSet.getGradientColors() != null) {
                mRenderPaint.setShader(barGradient(buffer.buffer, j, dataSet.getGradientColor(j / 4)));
            } else if (dataSet.getGradientColor() != null) {
                mRenderPaint.setShader(barGradient(buffer.buffer, j, dataSet.getGradientColor()));
            } else {
                mRenderPaint.setShader(null);
            }
            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint);
            if (drawBorder) {
                c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mBarBorderPaint);
            }
        }
        mRenderPaint.setShader(null);
    }

    @Override
    public void drawValues(Canvas c) {
        // Unlike MPAndroidChart, this stub does not check whether values may be drawn for the
        // number of visible entries, and it draws no icons or per-segment values of stacked bars,
        // only one label per entry.
        BarData data = mChart.getBarData();
        if (data == null) return;
        float offset = Utils.convertDpToPixel(4.5f);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) continue;
            applyValueTextStyle(set);
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            int count = (int) Math.min(Math.ceil(set.getEntryCount() * mAnimator.getPhaseX()), set.getEntryCount());
            for (int k = 0; k < count; k++) {
                BarEntry e = set.getEntryForIndex(k);
                String text = set.getValueFormatter().getBarLabel(e);
                drawBarValue(c, trans, e, text, offset, set.getValueTextColor(k));
            }
        }
    }

    /** Draws a value above the bar end (below it when values go inside the bars). */
    protected void drawBarValue(Canvas c, Transformer trans, BarEntry e, String text, float offset, int color) {
        MPPointD p = trans.getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
        float x = (float) p.x;
        if (!mViewPortHandler.isInBoundsX(x)) return;
        float textHeight = Utils.calcTextHeight(mValuePaint, "8");
        boolean above = mChart.isDrawValueAboveBarEnabled() == (e.getY() >= 0f);
        float y = above ? (float) p.y - offset : (float) p.y + offset + textHeight;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        drawValue(c, text, x, y, color);
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        // Every entry whose x equals the highlight's x is marked whole, from zero to its value.
        // MPAndroidChart instead looks up the one entry for the highlight's x and y and, for
        // stacked bars, marks only the selected segment.
        BarData data = mChart.getBarData();
        if (data == null || indices == null) return;
        float half = data.getBarWidth() / 2f;
        for (Highlight h : indices) {
            IBarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                if (e.getX() != h.getX()) continue;
                mHighlightPaint.setColor(set.getHighLightColor());
                mHighlightPaint.setAlpha(set.getHighLightAlpha());
                setHighlightRect(e.getX(), e.getY() * mAnimator.getPhaseY(), half);
                mChart.getTransformer(set.getAxisDependency()).rectValueToPixel(mBarRect);
                c.drawRect(mBarRect, mHighlightPaint);
            }
        }
    }

    protected void setHighlightRect(float x, float y, float half) {
        mBarRect.set(x - half, Math.max(y, 0f), x + half, Math.min(y, 0f));
    }
}
