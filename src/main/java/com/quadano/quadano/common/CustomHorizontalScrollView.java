/*
 * A horizontal scroll view that keeps its content pinned to one edge. The constructor reads a
 * direction value from XML attributes and registers a global-layout listener. On every layout
 * pass, that listener calls handleLayout. It jumps to the right edge when the value is 2 and to
 * the left edge otherwise, with smooth scrolling turned off for the jump. The view also reports
 * that it can scroll horizontally in either direction, whatever the content.
 */
package com.quadano.quadano.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import g4.Styleables;

public class CustomHorizontalScrollView extends HorizontalScrollView
{
    /**
     * Edge selector read from attribute index 0: 2 means the right edge, and any other value,
     * including the default 1, means the left edge.
     */
    private int scrollDirection = 1;

    public CustomHorizontalScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.CustomHorizontalScrollView, 0, 0);

        // bind the scroll direction
        scrollDirection = a.getInteger(0, 1);
        a.recycle();

        ViewTreeObserver vto = getViewTreeObserver();
        // The listener is never removed, so each relayout, for example after the content changes,
        // jumps back to the chosen edge.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                handleLayout();
            }
        });
    }

    // called on every global layout
    private void scrollToEdge()
    {
        // Smooth scrolling is switched off around fullScroll so the move to the edge happens at
        // once instead of animating, then turned back on for user scrolls.
        if (scrollDirection == 2)
        {
            // disable smooth scroll
            setSmoothScrollingEnabled(false);

            // scroll to right side
            fullScroll(View.FOCUS_RIGHT);

            // re-enable smooth scrolling
            setSmoothScrollingEnabled(true);
        }
        else
        {
            // disable smooth scroll
            setSmoothScrollingEnabled(false);

            // scroll to left side
            fullScroll(View.FOCUS_LEFT);

            // re-enable smooth scrolling
            setSmoothScrollingEnabled(true);
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // The parent's answer is discarded, so the view claims it can scroll in both directions
        // even when the content fits.
        super.canScrollHorizontally(direction);
        return true;
    }

    private void handleLayout() {
        scrollToEdge();
    }

}
