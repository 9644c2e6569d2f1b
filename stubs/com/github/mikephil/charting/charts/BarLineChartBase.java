// Stand-in for MPAndroidChart's BarLineChartBase: a chart with an x axis and left/right y axes. Its onDraw lays out
// the view port from the axes' label sizes, maps values to pixels through one Transformer per y axis, and asks the
// axis renderers and the data renderer to draw grid, axes, data, highlights, labels and values. Touch: a tap
// selects the nearest entry (telling the listener), a drag scrolls when more than the visible x range is loaded.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;


public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected XAxisRenderer mXAxisRenderer;
    protected Paint mGridBackgroundPaint;
    protected Paint mBorderPaint;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;
    protected final float mMinOffset = 15f;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private Float mPendingMoveX = null;
    private Highlight mLastHighlighted = null;
    private final GestureDetector mGestureDetector;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (!mHighLightPerTapEnabled) return false;
                Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
                if (h == null || h.equalTo(mLastHighlighted)) {
                    mLastHighlighted = null;
                    highlightValue(null, true);
                } else {
                    mLastHighlighted = h;
                    highlightValue(h, true);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mDragEnabled) return false;
                if (isHorizontal()) mViewPortHandler.setTransY(mViewPortHandler.getTransY() - distanceY);
                else mViewPortHandler.setTransX(mViewPortHandler.getTransX() - distanceX);
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            }
        });
    }

    /** Horizontal bar charts put the x axis upright and the values across. */
    protected boolean isHorizontal() {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawNoData(canvas) || !mViewPortHandler.hasChartDimens()) return;
        // Data bounds, axis ranges and offsets are recomputed on every draw here, so a change to
        // the data shows after invalidate alone. The library recalculates them in
        // notifyDataSetChanged, which callers there must call after changing the data.
        calcMinMax();
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
        calculateOffsets();
        applyVisibleRange();
        prepareValuePxMatrix();
        mXAxisRenderer.computeAxis(getLowestVisibleX(), getHighestVisibleX());

        if (mDrawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        if (mDrawBorders) canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);

        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        canvas.restoreToCount(save);

        // Axis lines are drawn here after the clipped data, so they lie over bars that touch an
        // axis. The library draws the axis lines before the data.
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mRenderer.drawExtras(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        mRenderer.drawValues(canvas);
    }

    /** Room added on both ends of the x range (half a bar for bar data). */
    protected float getXRangePadding() {
        return 0f;
    }

    protected void calcMinMax() {
        mData.calcMinMax();
        boolean empty = mData.getEntryCount() == 0;
        float padding = getXRangePadding();
        mXAxis.calculate(empty ? 0f : mData.getXMin() - padding, empty ? 0f : mData.getXMax() + padding);
        mAxisLeft.calculate(empty ? 0f : mData.getYMin(YAxis.AxisDependency.LEFT), empty ? 0f : mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(empty ? 0f : mData.getYMin(YAxis.AxisDependency.RIGHT), empty ? 0f : mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    /** Sets the content rectangle: room for the axis labels plus the extra offsets, at least the minimum offset. */
    protected void calculateOffsets() {
        float left = 0f, top = 0f, right = 0f, bottom = 0f;
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        XAxis.XAxisPosition position = mXAxis.getPosition();
        boolean xLow = position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xHigh = position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED;
        if (isHorizontal()) {
            if (mAxisLeft.needsOffset()) top += mAxisLeft.getRequiredHeightSpace(mAxisRendererLeft.getPaintAxisLabels());
            if (mAxisRight.needsOffset()) bottom += mAxisRight.getRequiredHeightSpace(mAxisRendererRight.getPaintAxisLabels());
            float xSpace = mXAxis.mLabelRotatedWidth + mXAxis.getXOffset();
            if (xLabels && xLow) left += xSpace;
            if (xLabels && xHigh) right += xSpace;
        } else {
            if (mAxisLeft.needsOffset()) left += mAxisLeft.getRequiredWidthSpace(mAxisRendererLeft.getPaintAxisLabels());
            if (mAxisRight.needsOffset()) right += mAxisRight.getRequiredWidthSpace(mAxisRendererRight.getPaintAxisLabels());
            float xSpace = mXAxis.mLabelRotatedHeight + mXAxis.getYOffset();
            if (xLabels && xLow) bottom += xSpace;
            if (xLabels && xHigh) top += xSpace;
        }
        float min = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(Math.max(min, left + mExtraLeftOffset), Math.max(min, top + mExtraTopOffset),
                Math.max(min, right + mExtraRightOffset), Math.max(min, bottom + mExtraBottomOffset));
    }

    /** Scales the x direction so that at most the maximum visible x range shows, and runs a pending move. */
    private void applyVisibleRange() {
        float range = mXAxis.mAxisRange;
        if (isHorizontal()) mViewPortHandler.setScaleY(range / mVisibleXRangeMaximum);
        else mViewPortHandler.setScaleX(range / mVisibleXRangeMaximum);
        if (mPendingMoveX == null) return;
        float part = (mPendingMoveX - mXAxis.mAxisMinimum) / range;
        if (isHorizontal()) mViewPortHandler.setTransY(part * mViewPortHandler.contentHeight() * mViewPortHandler.getScaleY());
        else mViewPortHandler.setTransX(-part * mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX());
        mPendingMoveX = null;
    }

    protected void prepareValuePxMatrix() {
        float xScale = mViewPortHandler.contentWidth() / mXAxis.mAxisRange * mViewPortHandler.getScaleX();
        float xOffset = mViewPortHandler.contentLeft() + mViewPortHandler.getTransX() - mXAxis.mAxisMinimum * xScale;
        prepareYMapping(mLeftAxisTransformer, mAxisLeft, xScale, xOffset);
        prepareYMapping(mRightAxisTransformer, mAxisRight, xScale, xOffset);
    }

    private void prepareYMapping(Transformer trans, YAxis axis, float xScale, float xOffset) {
        float yScale = mViewPortHandler.contentHeight() / axis.mAxisRange;
        trans.setMapping(xScale, xOffset, -yScale, mViewPortHandler.contentBottom() + axis.mAxisMinimum * yScale);
    }

    /** The x value at the start of the visible content. */
    public float getLowestVisibleX() {
        MPPointD p = mLeftAxisTransformer.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom());
        return (float) Math.max(mXAxis.mAxisMinimum, isHorizontal() ? p.y : p.x);
    }

    /** The x value at the end of the visible content. */
    public float getHighestVisibleX() {
        MPPointD p = mLeftAxisTransformer.getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentTop());
        return (float) Math.min(mXAxis.mAxisMaximum, isHorizontal() ? p.y : p.x);
    }

    // Touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    /** The data whose entries a tap can select. */
    protected BarLineScatterCandleBubbleData<?> getHighlightableData() {
        return mData;
    }

    /** The entry nearest in x to the tapped point; between entries at the same x, the one drawn nearest to it. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || !mViewPortHandler.isInBounds(x, y)) return null;
        MPPointD touched = mLeftAxisTransformer.getValuesByTouchPoint(x, y);
        float xValue = (float) (isHorizontal() ? touched.y : touched.x);
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDistance = Float.MAX_VALUE;
        BarLineScatterCandleBubbleData<?> data = getHighlightableData();
        for (int s = 0; data != null && s < data.getDataSetCount(); s++) {
            IBarLineScatterCandleBubbleDataSet<? extends Entry> set = data.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) continue;
            Transformer trans = getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(e.getX() - xValue);
                MPPointD p = isHorizontal() ? trans.getPixelForValues(e.getY(), e.getX()) : trans.getPixelForValues(e.getX(), e.getY());
                float distance = (float) (isHorizontal() ? Math.abs(p.x - x) : Math.abs(p.y - y));
                // The smallest x distance across all data sets wins first here, and the pixel
                // distance along the value axis only breaks ties within 1e-4. The library's
                // highlighter takes each set's entries nearest in x, then picks the one nearest
                // the touch in pixels, within a maximum highlight distance.
                if (dx < bestDx - 1e-4f || Math.abs(dx - bestDx) <= 1e-4f && distance < bestDistance) {
                    bestDx = dx;
                    bestDistance = distance;
                    // The highlight carries no stack index, so a tap on a stacked bar selects the
                    // whole entry. The library's bar highlighter also records the touched segment.
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    // Viewport

    /** At most maxXRange x units show at once (the rest by dragging); there is no zoom, so minXRange never binds. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        setVisibleXRangeMaximum(maxXRange);
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Scrolls so that xValue is at the start (left, or bottom for horizontal charts) of the visible content. */
    public void moveViewToX(float xValue) {
        mPendingMoveX = xValue;
        invalidate();
    }

    /** As moveViewToX; the y values are never scaled, so yValue needs no move. */
    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        moveViewToX(xValue);
    }

    // Accessors

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    /** Axes here always grow upwards (rightwards in horizontal charts). */
    public boolean isInverted(YAxis.AxisDependency axis) { return false; }

    public XAxisRenderer getXAxisRenderer() { return mXAxisRenderer; }
    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; }
    public YAxisRenderer getRendererLeftYAxis() { return mAxisRendererLeft; }
    public void setRendererLeftYAxis(YAxisRenderer renderer) { mAxisRendererLeft = renderer; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public boolean isDragEnabled() { return mDragEnabled; }

    /**
     * This setter and the scale, pinch and double-tap setters below only store their flags, since
     * no gesture here zooms. The library's touch listener zooms by pinch and double tap when these
     * flags allow it.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleEnabled() { return mScaleXEnabled || mScaleYEnabled; }
    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }
    public boolean isScaleXEnabled() { return mScaleXEnabled; }
    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }
    public boolean isScaleYEnabled() { return mScaleYEnabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return mDoubleTapToZoomEnabled; }
    /**
     * The flag is only stored, so a drag here never moves the highlight. The library can move the
     * highlight along with a drag when this is on.
     */
    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDragEnabled = enabled; }
    public boolean isHighlightPerDragEnabled() { return mHighlightPerDragEnabled; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public boolean getDrawGridBackground() { return mDrawGridBackground; }
    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
}
