/*
 * A custom view that draws one filled bar whose right edge sits at a percentage of the content
 * area. onSizeChanged sets the bar's left, top and bottom from the padding, and setPercentage
 * stores the value and marks the view dirty. onDraw recomputes only the right edge while dirty.
 * Until a percentage is given, the bar spans the whole content width.
 */
package com.quadano.quadano.netatmo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import common.AppLogger;

public class HorizontalBar extends View{

	private float percentage = 30;
	
	Rect barBounds = new Rect();
	Paint barPaint = new Paint();
	
	private boolean dirty;
	private boolean percentageSet;
	/**
	 * This is the right edge of the content area (view width minus right padding), not its width.
	 * It is the limit the bar grows toward.
	 */
	private int contentWidth;
	
	public HorizontalBar(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
        initPaint();
	}
	
	private void initPaint() {
		barPaint.setStyle(Paint.Style.FILL);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (dirty) {
			dirty = false;
			if (percentage > 0){
				// Example: with contentWidth 280, no left padding and percentage 50, the bar's
				// right edge is at 140.
				barBounds.right = barBounds.left + (int) ((contentWidth - barBounds.left) * (percentage/100));
			} else {
				// Zero still draws a 1% sliver. With contentWidth 280 and no left padding, the
				// right edge lands at 2 (2.8 truncated).
				barBounds.right = barBounds.left + (int) ((contentWidth - barBounds.left) * 0.01f);
			}
		}
		canvas.drawRect(barBounds, barPaint);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
        barBounds.left = getPaddingLeft();
        barBounds.top = getPaddingTop();
        contentWidth =  getWidth() - getPaddingRight();
        barBounds.right = contentWidth;
        barBounds.bottom = getHeight() - getPaddingBottom();
        // A resize resets the right edge to full width. The edge is recomputed on the next draw
        // only if a percentage was already given, even when setPercentage came before the first
        // layout.
        dirty = percentageSet;
    }
	
	public void setBarColor(int color) {
		barPaint.setColor(color);
    }
	
	public void setPercentage(float percentage) {
		AppLogger.debug("CCV", "setPercentage "+percentage);
		// Both 0 and 100 are accepted.
		if (percentage < 0 || percentage > 100) {
			throw new IllegalArgumentException("value is a percentage and should be between 0 and 100 found -> "+percentage);
		}
		this.percentage = percentage;
		percentageSet = true;
		dirty = true;
		invalidate();
	}
	
}
