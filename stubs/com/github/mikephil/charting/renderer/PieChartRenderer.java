// Stand-in for MPAndroidChart's PieChartRenderer: draws the slices into an off-screen bitmap (mBitmapCanvas),
// then the hole and the centre text on top.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;
    protected Paint mHolePaint;
    protected Paint mTransparentCirclePaint;
    protected TextPaint mCenterTextPaint;
    protected Canvas mBitmapCanvas;
    protected Bitmap mDrawBitmap;
    private final Path mPathBuffer = new Path();
    private final RectF mInnerRect = new RectF();

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mHolePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setAlpha(105);
        mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        int width = (int) mViewPortHandler.getChartWidth();
        int height = (int) mViewPortHandler.getChartHeight();
        if (width <= 0 || height <= 0) return;
        if (mDrawBitmap == null || mDrawBitmap.getWidth() != width || mDrawBitmap.getHeight() != height) {
            mDrawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(mDrawBitmap);
        } else {
            mDrawBitmap.eraseColor(Color.TRANSPARENT);
        }
        PieData data = mChart.getData();
        // Every set with entries is drawn whether it is visible or not, unlike MPAndroidChart,
        // which also requires the set to be visible.
        for (IPieDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) drawDataSet(c, set);
        }
        // The bitmap is copied to the canvas here rather than in drawExtras. MPAndroidChart draws
        // the hole into the bitmap and copies the bitmap in drawExtras.
        c.drawBitmap(mDrawBitmap, 0f, 0f, mDrawPaint);
    }

    protected float getSliceSpace(IPieDataSet dataSet) {
        // The set's spacing is returned as is, whereas MPAndroidChart returns zero when automatic
        // spacing disabling is on and the gap would be too wide for the smallest slice.
        return dataSet.getSliceSpace();
    }

    /**
     * Distance from the centre of the point on the slice's bisector whose distance to both slice edges equals the
     * gap that the spacing cut from the arc start: the inner tip of a wedge drawn with a space around it.
     */
    protected float calculateMinimumRadiusForSpacedSlice(MPPointF center, float radius, float angle,
                                                         float arcStartPointX, float arcStartPointY,
                                                         float startAngle, float sweepAngle) {
        double halfGap = Math.toRadians(Math.max(0f, angle - sweepAngle) / 2f);
        double halfAngle = Math.toRadians(angle / 2f);
        if (Math.sin(halfAngle) <= 0) return 0f;
        double arcRadius = Math.hypot(arcStartPointX - center.x, arcStartPointY - center.y);
        return (float) (arcRadius * Math.sin(halfGap) / Math.sin(halfAngle));
    }

    /** Plain slices: a wedge from the centre, or a ring segment when a hole is shown. */
    protected void drawDataSet(Canvas c, IPieDataSet dataSet) {
        float rotation = mChart.getRotationAngle();
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        RectF circleBox = mChart.getCircleBox();
        float[] drawAngles = mChart.getDrawAngles();
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        boolean hole = mChart.isDrawHoleEnabled() && !mChart.isDrawSlicesUnderHoleEnabled();
        float holeRadius = hole ? radius * mChart.getHoleRadius() / 100f : 0f;
        mInnerRect.set(center.x - holeRadius, center.y - holeRadius, center.x + holeRadius, center.y + holeRadius);
        float space = getSliceSpace(dataSet);
        float angle = 0f;
        for (int j = 0; j < dataSet.getEntryCount() && j < drawAngles.length; j++) {
            float sliceAngle = drawAngles[j];
            PieEntry e = dataSet.getEntryForIndex(j);
            if (Math.abs(e.getY()) > Utils.FLOAT_EPSILON) {
                float spaceAngle = radius > 0 ? space / (Utils.FDEG2RAD * radius) : 0f;
                float start = rotation + (angle + spaceAngle / 2f) * phaseY;
                float sweep = Math.max(0f, (sliceAngle - spaceAngle) * phaseY);
                mRenderPaint.setColor(dataSet.getColor(j));
                mPathBuffer.reset();
                if (sweep >= 360f - Utils.FLOAT_EPSILON) {
                    mPathBuffer.addCircle(center.x, center.y, radius, Path.Direction.CW);
                    if (holeRadius > 0f) mPathBuffer.addCircle(center.x, center.y, holeRadius, Path.Direction.CCW);
                } else {
                    mPathBuffer.arcTo(circleBox, start, sweep);
                    if (holeRadius > 0f) mPathBuffer.arcTo(mInnerRect, start + sweep, -sweep);
                    else mPathBuffer.lineTo(center.x, center.y);
                    mPathBuffer.close();
                }
                mBitmapCanvas.drawPath(mPathBuffer, mRenderPaint);
            }
            angle += sliceAngle * phaseX;
        }
        MPPointF.recycleInstance(center);
    }

    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        MPPointF center = mChart.getCenterCircleBox();
        // Labels here ignore the animation phases, percent mode, entry labels and outside-slice
        // placement that MPAndroidChart applies.
        float radius = mChart.getRadius() * (mChart.isDrawHoleEnabled() ? (100f + mChart.getHoleRadius()) / 200f : 0.7f);
        float[] drawAngles = mChart.getDrawAngles();
        for (IPieDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) continue;
            applyValueTextStyle(set);
            mValuePaint.setTextAlign(Paint.Align.CENTER);
            float angle = 0f;
            for (int j = 0; j < set.getEntryCount() && j < drawAngles.length; j++) {
                PieEntry e = set.getEntryForIndex(j);
                double middle = Math.toRadians(mChart.getRotationAngle() + angle + drawAngles[j] / 2f);
                float x = (float) (center.x + radius * Math.cos(middle));
                float y = (float) (center.y + radius * Math.sin(middle));
                drawValue(c, set.getValueFormatter().getPieLabel(e.getY(), e), x, y, set.getValueTextColor(j));
                angle += drawAngles[j];
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawHole(c);
        drawCenterText(c);
    }

    protected void drawHole(Canvas c) {
        if (!mChart.isDrawHoleEnabled()) return;
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float holeRadius = radius * mChart.getHoleRadius() / 100f;
        float transparentRadius = radius * mChart.getTransparentCircleRadius() / 100f;
        if (transparentRadius > holeRadius) c.drawCircle(center.x, center.y, transparentRadius, mTransparentCirclePaint);
        c.drawCircle(center.x, center.y, holeRadius, mHolePaint);
    }

    /** The centre text (with its spans) is laid out in a box inside the hole and centred on it. */
    protected void drawCenterText(Canvas c) {
        CharSequence text = mChart.getCenterText();
        if (!mChart.isDrawCenterTextEnabled() || TextUtils.isEmpty(text)) return;
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.isDrawHoleEnabled() ? mChart.getRadius() * mChart.getHoleRadius() / 100f : mChart.getRadius();
        // The box is a fixed 90% of the hole's diameter, where MPAndroidChart scales it by the
        // chart's centre-text radius percent and shifts it by the centre-text offset.
        int width = Math.max(1, (int) (radius * 2f * 0.9f));
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), mCenterTextPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        c.save();
        c.translate(center.x - width / 2f, center.y - layout.getHeight() / 2f);
        layout.draw(c);
        c.restore();
    }

    /** Pie slices are only selected by highlight, which nothing here sets (the pie has no touch handling). */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
    }
}
