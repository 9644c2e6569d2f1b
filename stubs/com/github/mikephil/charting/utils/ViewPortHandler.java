// Stand-in for MPAndroidChart's ViewPortHandler: the chart size, its content rectangle and the scroll state.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;
    // Stretch and scroll of the content along pixel x (vertical charts) or pixel y (horizontal bar charts).
    private float mScaleX = 1f, mScaleY = 1f, mTransX = 0f, mTransY = 0f;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(0f, 0f, 0f, 0f);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
        limitTransAndScale();
    }

    public float offsetLeft() { return mContentRect.left; }
    public float contentLeft() { return mContentRect.left; }
    public float contentRight() { return mContentRect.right; }
    public float contentTop() { return mContentRect.top; }
    public float contentBottom() { return mContentRect.bottom; }
    public float contentWidth() { return mContentRect.width(); }
    public float contentHeight() { return mContentRect.height(); }
    public RectF getContentRect() { return mContentRect; }
    public float getChartWidth() { return mChartWidth; }
    public float getChartHeight() { return mChartHeight; }
    public boolean hasChartDimens() { return mChartWidth > 0 && mChartHeight > 0; }

    public boolean isInBoundsX(float x) { return isInBoundsLeft(x) && isInBoundsRight(x); }
    public boolean isInBoundsY(float y) { return isInBoundsTop(y) && isInBoundsBottom(y); }
    public boolean isInBounds(float x, float y) { return isInBoundsX(x) && isInBoundsY(y); }
    public boolean isInBoundsLeft(float x) { return mContentRect.left <= x + 1f; }
    public boolean isInBoundsRight(float x) { return mContentRect.right >= ((int) (x * 100f)) / 100f - 1f; }
    public boolean isInBoundsTop(float y) { return mContentRect.top <= y + 1f; }
    public boolean isInBoundsBottom(float y) { return mContentRect.bottom >= ((int) (y * 100f)) / 100f - 1f; }

    public float getScaleX() { return mScaleX; }
    public float getScaleY() { return mScaleY; }
    public float getTransX() { return mTransX; }
    public float getTransY() { return mTransY; }

    /** Stretches the content by scale (at least 1) along pixel x; there is no zoom, so it stays there. */
    public void setScaleX(float scale) {
        mScaleX = Math.max(1f, scale);
        limitTransAndScale();
    }

    public void setScaleY(float scale) {
        mScaleY = Math.max(1f, scale);
        limitTransAndScale();
    }

    public void setTransX(float transX) {
        mTransX = transX;
        limitTransAndScale();
    }

    public void setTransY(float transY) {
        mTransY = transY;
        limitTransAndScale();
    }

    /** Keeps the stretched content covering the view: transX runs from -(scale-1)*width to 0, transY the other way. */
    public void limitTransAndScale() {
        mTransX = Math.min(0f, Math.max(mTransX, -contentWidth() * (mScaleX - 1f)));
        mTransY = Math.max(0f, Math.min(mTransY, contentHeight() * (mScaleY - 1f)));
    }
}
