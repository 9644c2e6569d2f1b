package com.jalverex.sdk.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.jalverex.sdk.JalverexUtils;

/*
 Acts as a normal ListView, but scrolls to the bottom of the list when its size changes.
 */
public class JalverexListView extends ListView {
    
	public JalverexListView(Context context) {
		super(context);
		
	}

	public JalverexListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public JalverexListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Any resize, such as the keyboard opening, jumps to the last row without animation.
		scrollToBottom(false);
	}
	
	public void scrollToBottom(boolean animated) {
		if (animated)
			smoothScrollToPosition(getCount() - 1);
		else
			setSelection(getCount() - 1);
		checkAndNotifyVisibility();
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		checkAndNotifyVisibility();
	}
	
	private int savedFirstVisibleItem = -1;
	private int savedLastVisibleItem = -1;
	/**
	 * Positions are read now, on the calling thread, and delivered later; the adapter must be a
	 * JalverexChatAdapter or the cast fails.
	 */
	public void checkAndNotifyVisibility() {
		final int firstVisibleItem = getFirstVisiblePosition();
		final int lastVisibleItem = getLastVisiblePosition();
		
		if (getAdapter() != null) {
			JalverexUtils.dispatch_async(new Runnable() {
				public void run() {
					((JalverexChatAdapter) getAdapter()).notifyNewVisibleRange(firstVisibleItem, lastVisibleItem);
				}
			});
		}
	}	
	
	@Override
    public boolean performClick() {
            return super.performClick();
	}
	
}
