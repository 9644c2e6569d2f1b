/*
 * A radio group used as a row of page indicators. The style attribute chooses circular or
 * rectangular indicators. createIndicators, also reached through setNumItem, rebuilds the group
 * with one non-clickable radio button per item, sized from dimension resources, and checks the
 * first. selectItem then checks another by position, and setColor tints the backgrounds of the
 * indicators present at the time.
 */
package com.quadano.quadano.common.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import g4.Styleables;

import it.eldato.app.R;

public class RadioIndicator extends RadioGroup {
	/**
	 * 1 selects circular indicators; any other value from attribute index 0 selects rectangles.
	 */
	private int indicatorStyle = 1;

	public RadioIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		// get a TypedArray with all of the defined attribs
		TypedArray a = context.obtainStyledAttributes(attrs, Styleables.RadioIndicator, 0, 0);

		// bind the indicator style
		indicatorStyle = a.getInteger(0, 1);
		a.recycle();
	}

	public void createIndicators(int nItems) {
		// the index of the first item
		int index = 0;

		// The group is emptied first, so a second call replaces the indicators instead of adding
		// to them.
		removeAllViews();

		// dimensions and margins
		int width;
		int height;
		if (indicatorStyle == 1) {
			width = getResources().getDimensionPixelSize(R.dimen.slider_CircleIndicatorSize);
			height = width;
		} else {
			width = getResources().getDimensionPixelSize(R.dimen.slider_RectIndicatorWidth);
			height = getResources().getDimensionPixelSize(R.dimen.slider_RectIndicatorHeight);
		}
		int margin = getResources().getDimensionPixelOffset(R.dimen.slider_IndicatorMargin);

		// one indicator per item
		for (int i = 0; i < nItems; i++) {
			// Create the layout params
			LayoutParams buttonParams = new LayoutParams(width, height);
			buttonParams.setMargins(margin, 0, margin, 0);
			buttonParams.gravity = Gravity.CENTER_VERTICAL;

			// Create the radio button
			RadioButton radio = new RadioButton(getContext());
			// Ids run from 0 to nItems - 1 in order, so each id equals its position and selectItem
			// can pass a position straight to check; for 3 items the ids are 0, 1 and 2.
			radio.setId(index++);
			radio.setChecked(i == 0);
			// The radio glyph is hidden so only the background drawable shows, and clicks are
			// disabled so only code changes the selection.
			radio.setButtonDrawable(android.R.color.transparent);
			if (indicatorStyle == 1) {
				radio.setBackgroundResource(R.drawable.indicator_circle);
			} else {
				radio.setBackgroundResource(R.drawable.indicator_rect);
			}
			radio.setLayoutParams(buttonParams);
			radio.setClickable(false);

			// Add the view to the group
			addView(radio, buttonParams);
		}
	}

	public void selectItem(int item) {
		// Negative positions are ignored.
		if (item >= 0) {
			check(item);
		}
	}

	@Override
	public void check(int id) {
		super.check(id);
	}

	public void setColor(int color) {
		for (int i = 0; i < getChildCount(); i++) {
			// Only indicators present at this call are tinted; call it again after rebuilding with
			// createIndicators.
			getChildAt(i).getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
		}
	}

	public void setNumItem(int numItems) {
		createIndicators(numItems);
	}
}
