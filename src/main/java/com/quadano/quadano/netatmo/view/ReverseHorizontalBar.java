/*
 * A custom view that splits its width at a percentage into a filled part right of the split, a
 * stroked border, and a gray outline around the whole view drawn last. setPercentage stores the
 * magnitude and a sign mode, marks the view dirty and invalidates. onDraw then calls
 * computeBounds, which lays out the fill and border rectangles by mode. onSizeChanged marks the
 * view dirty again once a mode exists.
 */
package com.quadano.quadano.netatmo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import common.AppLogger;

public class ReverseHorizontalBar extends View {
	
	private float percentage = 30;
	
	Rect fillBounds = new Rect(), borderBounds = new Rect();
	Paint fillPaint = new Paint(), borderPaint = new Paint(), outlinePaint = new Paint();
	
	private boolean dirty;
	
	//0: zero, 1: positive, -1: negative
	private int mode = Integer.MIN_VALUE;
	
	public ReverseHorizontalBar(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
        initPaint();
	}
	
	private void initPaint() {
		fillPaint.setStyle(Paint.Style.FILL);
		borderPaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setColor(Color.GRAY);
		outlinePaint.setStrokeWidth(1.5f);
		outlinePaint.setStyle(Paint.Style.STROKE);
	}
	
	private void computeBounds() {
		//move coordinate by half stroke width to avoid overlap
		int strokeShift = (int) borderPaint.getStrokeWidth()/2;
		int w = getWidth();
		int h = getHeight();
		
		// Mode 0 leaves only a strip strokeShift wide at the left padding and an empty border
		// rectangle.
		if(mode == 0) {
			fillBounds.left = getPaddingLeft();
			fillBounds.top = getPaddingTop();
			fillBounds.right = fillBounds.left + strokeShift;
			fillBounds.bottom = h - getPaddingBottom();
			borderBounds.left = 0;
			borderBounds.top = 0;
			borderBounds.right = 0;
			borderBounds.bottom = 0;
		} else {
			// The split uses the full view width, not the padded one. With width 200 and
			// percentage 25, the fill starts at x 50 and runs to the right padding edge.
			fillBounds.left = (int) ((percentage/100) * w);
			fillBounds.top = getPaddingTop();
			fillBounds.right = w - getPaddingRight();
			fillBounds.bottom = h - getPaddingBottom();
			
			// A negative value borders the whole view. A positive value borders only the part left
			// of the split, inset by strokeShift: stroke 4, width 200 and 25% give left 2 and
			// right 48.
			if (mode == -1) {
				borderBounds.left = 0;
				borderBounds.top = 0;
				borderBounds.right = w;
				borderBounds.bottom = h;
			} else {
				borderBounds.top = strokeShift;
				// At 0% the border gets zero width; without this branch its right edge would be
				// -strokeShift.
				if (percentage == 0) {
					borderBounds.right = 0;
					borderBounds.left = 0;
				} else {
					borderBounds.left = strokeShift;
					borderBounds.right = (int) ((percentage/100) * w) - strokeShift;
				}
				borderBounds.bottom = h - strokeShift;
			}
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Before the first setPercentage the bounds are still empty, so a resize has nothing to
		// recompute.
		if (mode != Integer.MIN_VALUE) {
			dirty = true;
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Bounds are recomputed after setPercentage and on resize. Before the first call,
		// only the outline shows.
		if (dirty) {
			dirty = false;
			computeBounds();
		}
		canvas.drawRect(fillBounds, fillPaint);
		canvas.drawRect(borderBounds, borderPaint);
		//outline 
		canvas.drawRect(0, 0, getWidth(), getHeight(), outlinePaint);
	}
	
	public void setBarColor(int color) {
		fillPaint.setColor(color);
    }

	public void setBorderColor(int color) {
		borderPaint.setColor(color);
    }
	
	public void setBorderStroke(float width) {
		borderPaint.setStrokeWidth(width);
	}
	
	public void setPercentage(float percentage) {
		AppLogger.debug("CCV", "setPercentage "+percentage);
		// Integer.MIN_VALUE, compared as a float, acts as a sentinel for the zero mode and skips
		// the range check.
		if (percentage == Integer.MIN_VALUE) {
			mode = 0;
			dirty = true;
			this.percentage = Math.abs(0);
		} else if (percentage < -100 || percentage > 100) {
			throw new IllegalArgumentException("value is a percentage and should be between 0 and 100 found -> "+percentage);
		} else {
			// Accepted values run from -100 to 100. The sign picks the mode and only the magnitude
			// is stored.
			if (percentage < 0) {
				mode = -1;
			} else {
				mode = 1;
			}
			dirty = true;
			this.percentage = Math.abs(percentage);
		}
		invalidate();
	}
	
}
