/*
 * A styled text view that swaps its typeface with selection: light while selected and regular
 * otherwise. This overrides the font chosen through the attribute as soon as selection is first
 * dispatched.
 */
package com.quadano.quadano.common.customviews;

import android.content.Context;
import android.util.AttributeSet;

public class QuadaNoSelectableTextView extends QuadaNoTextView
{

	public QuadaNoSelectableTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void dispatchSetSelected(boolean selected)
	{
		if (selected)
		{
			setTypeface(typefaceLight);
		}
		else
		{
			setTypeface(typefaceRegular);
		}
		super.dispatchSetSelected(selected);
	}

}
