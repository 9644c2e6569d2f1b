/*
 * Draws the histogram's value axis as a column of consumption labels, one per grid line, each
 * followed by the measure unit. Grid geometry (maxValue, lineCount, rowHeight, chartHeight,
 * labelsVisible) comes from BaseHistogramView, and this class sets topOffset itself. The view's
 * width comes from the bounds of a sample value measured in setMeasureUnit, plus one text size;
 * the height is taken from the parent.
 */
package com.quadano.quadano.consumption.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import it.eldato.app.R;

import utils.FormatUtils;

public class HistogramScaleView extends BaseHistogramView {

    private Rect textBounds;
    private String measureUnit;

    private float textSize;
    private Paint paint;

    public HistogramScaleView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.textBounds = new Rect();
        this.measureUnit = "";

        initPaint();
    }

    private void initPaint() {
        if (!isInEditMode()) {
            this.textSize = getResources().getDimensionPixelSize(R.dimen.consumption_histogram_scale_text_size);
            // Reserves two text heights above the chart so the top label has room.
            this.topOffset = 2 * (int) this.textSize;

            this.paint = new Paint();
            this.paint.setColor(getResources().getColor(R.color.grey4));
            this.paint.setTextAlign(Paint.Align.LEFT);
            this.paint.setTypeface(typeface);
            this.paint.setTextSize(textSize);
            this.paint.setAntiAlias(true);
            this.paint.setDither(true);
        }
    }

    private void drawScale(final Canvas canvas) {
        final float currentMaxValue = maxValue;
        // With labels visible the bottom row belongs to the period labels, so the range is split
        // into lineCount - 1 steps and drawing starts at index 1. For example, maxValue 300 with
        // lineCount 4 gives a step of 100 and labels 0, 100, 200, 300 at indices 1 to 4. Without
        // labels the step is 75 and indices 0 to 4 print 0 to 300.
        final float deltaValue = currentMaxValue / (labelsVisible ? (lineCount - 1) : lineCount);
        final float halfTextHeight = this.textSize / 2.f;

        for (int index = labelsVisible ? 1 : 0; index <= lineCount; ++index) {
            final float consumption = (index - (labelsVisible ? 1 : 0)) * deltaValue;
            final String measuredValue = FormatUtils.formatConsumption(consumption) + " " + measureUnit;
            // Each label sits half a text height above its grid line, counting rows upward from
            // the bottom of the chart.
            final float verticalOffset = topOffset + chartHeight - index * rowHeight - halfTextHeight;
            canvas.drawText(measuredValue, 0.0f, verticalOffset, paint);
        }
    }

    @Override
    public boolean canScrollHorizontally(final int direction) {
        super.canScrollHorizontally(direction);
        // Always reports it can scroll horizontally, whatever the superclass answers.
        return true;
    }


    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (!isInEditMode()) {
            drawScale(canvas);
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        contentWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Width is the sample text width plus one text size of padding. Before setMeasureUnit is
        // called the bounds are empty, so the width is just the text size.
        setMeasuredDimension((int) (textBounds.width() + textSize), measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        return true;
    }

    public void setMeasureUnit(final String measureUnit) {
        this.measureUnit = measureUnit;

        // Width is measured on a fixed sample value followed by the unit, not on the labels
        // actually drawn.
        final String measuredValue = "0.000 " + measureUnit;
        paint.getTextBounds(measuredValue, 0, measuredValue.length(), this.textBounds);

        // Forces onMeasure to run again so the width follows the new unit, then redraws.
        forceLayout();
        requestLayout();
        invalidate();
    }
}
