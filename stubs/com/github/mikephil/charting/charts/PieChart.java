// Stand-in for MPAndroidChart's PieChart: slices sized by their share of the total, starting at the rotation
// angle (degrees, clockwise from 3 o'clock; 270 starts at the top), with an optional hole and centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {
    private final RectF mCircleBox = new RectF();
    private float[] mDrawAngles = new float[0];
    private boolean mDrawHole = true;
    private final boolean mDrawSlicesUnderHole = false;
    private boolean mDrawCenterText = true;
    private boolean mDrawRoundedSlices = false;
    private boolean mRotationEnabled = true;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    /**
     * Fixed at 270, whereas the library's PieChart lets setRotationAngle and touch rotation change
     * it.
     */
    private final float mRotationAngle = 270f;
    private CharSequence mCenterText = "";

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas) || !mViewPortHandler.hasChartDimens()) return;
        mData.calcMinMax();
        calcAngles();
        float min = Utils.convertDpToPixel(5f);
        mViewPortHandler.restrainViewPort(Math.max(min, mExtraLeftOffset), Math.max(min, mExtraTopOffset),
                Math.max(min, mExtraRightOffset), Math.max(min, mExtraBottomOffset));
        float radius = Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight()) / 2f;
        float cx = mViewPortHandler.getContentRect().centerX();
        float cy = mViewPortHandler.getContentRect().centerY();
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        mRenderer.drawData(canvas);
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
    }

    /** Each slice's angle is its share of the sum of absolute values. */
    private void calcAngles() {
        IPieDataSet set = mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        float sum = mData.getYValueSum();
        mDrawAngles = new float[count];
        for (int i = 0; i < count; i++) {
            mDrawAngles[i] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
        }
    }

    @Override
    protected Entry getEntryForHighlight(Highlight high) {
        IPieDataSet set = mData.getDataSet();
        int index = (int) high.getX();
        return set == null || index < 0 || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }

    /** Whether the slice at index is selected. */
    public boolean needsHighlight(int index) {
        if (!valuesToHighlight()) return false;
        for (Highlight h : mIndicesToHighlight) if ((int) h.getX() == index) return true;
        return false;
    }

    public RectF getCircleBox() { return mCircleBox; }
    public MPPointF getCenterCircleBox() { return MPPointF.getInstance(mCircleBox.centerX(), mCircleBox.centerY()); }
    public float getRadius() { return mCircleBox.width() / 2f; }
    public float[] getDrawAngles() { return mDrawAngles; }
    public float getRotationAngle() { return mRotationAngle; }
    public boolean isRotationEnabled() { return mRotationEnabled; }
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }
    public boolean isDrawHoleEnabled() { return mDrawHole; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public boolean isDrawSlicesUnderHoleEnabled() { return mDrawSlicesUnderHole; }
    /** Hole radius in percent of the pie radius. */
    public float getHoleRadius() { return mHoleRadiusPercent; }
    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    /** Radius of the translucent ring around the hole, in percent of the pie radius. */
    public float getTransparentCircleRadius() { return mTransparentCircleRadiusPercent; }
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadiusPercent = percent; }
    public boolean isDrawCenterTextEnabled() { return mDrawCenterText; }
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }
    public CharSequence getCenterText() { return mCenterText; }
    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }
    /**
     * Only stores the flag, and this class has no getter for it, unlike the library, whose
     * renderer reads it to round the slice ends.
     */
    public void setDrawRoundedSlices(boolean enabled) { mDrawRoundedSlices = enabled; }
}
