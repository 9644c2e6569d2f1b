/*
 * A text view that applies one of six injected typefaces, selected by an integer attribute. It
 * also has setters that load a font file from assets by name and that multiply a state-dependent
 * tint onto its background. In layout-editor preview, injection and font selection are skipped.
 */
package com.quadano.quadano.common.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import g4.AppContainer;
import g4.Styleables;

public class QuadaNoTextView extends TextView
{

	Typeface typefaceRegular;
	Typeface typefaceLight;
	Typeface typefaceItalic;
	Typeface typefaceMedium;
	Typeface typefaceBold;
	Typeface typefaceBoldItalic;
	private ColorStateList backgroundTint;

	public QuadaNoTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		if (!this.isInEditMode())
			applyAttributes(context, attrs);
	}

	private void applyAttributes(Context context, AttributeSet attrs)
	{

		AppContainer.getComponent().inject(this);

		TypedArray a = context.obtainStyledAttributes(attrs, Styleables.QuadaNoTextView);

		Typeface typeface = typefaceRegular;

		// Same mapping as the button and edit text: 1 light, 2 bold italic, 3 medium, 4 bold, 6
		// italic, anything else regular.
		int fontId = a.getInteger(0, 0);
		switch (fontId)
		{
			case 1:
				typeface = typefaceLight;
				break;

			case 2:
				typeface = typefaceBoldItalic;
				break;

			case 3:
				typeface = typefaceMedium;
				break;

			case 4:
				typeface = typefaceBold;
				break;

			case 5:
				typeface = typefaceRegular;
				break;

			case 6:
				typeface = typefaceItalic;
				break;
		}

		setTypeface(typeface);

		a.recycle();
	}

	public void setFontName(String name)
	{
		// The asset path is built from the name, so setFontName("Bold") loads fonts/Bold.otf; the
		// name must match an .otf file under the fonts asset folder.
		setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/" + name + ".otf"));
	}

	public void setTextViewBackgroundTint(ColorStateList tint)
	{
		this.backgroundTint = tint;
		applyBackgroundTint();
	}

	/**
	 * Call only after a non-null tint has been stored and while the view has a background. The
	 * colour is taken for the drawable state at call time and is not recomputed on later state
	 * changes.
	 */
	private void applyBackgroundTint()
	{
		int colorForState = backgroundTint.getColorForState(getDrawableState(), 0);
		getBackground().setColorFilter(colorForState, PorterDuff.Mode.MULTIPLY);
	}

}
