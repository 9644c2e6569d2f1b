/*
 * A button that applies one of six injected typefaces and an optional state-dependent background
 * tint. At construction, outside layout-editor preview, it injects the typefaces and picks one
 * from an integer attribute. It also reads a colour state list, and the list's colour for the
 * current drawable state is multiplied onto the background. The tint is recomputed when the
 * enabled flag changes, so enabled and disabled can show different colours.
 */
package com.quadano.quadano.common.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import g4.AppContainer;
import g4.Styleables;

@SuppressLint("AppCompatCustomView") public class QuadaNoButton extends Button
{

    /**
     * Filled by AppContainer injection in applyAttributes; in edit mode that call is skipped, so
     * they stay null and the platform font is kept.
     */
    Typeface typefaceRegular;
    Typeface typefaceLight;
    Typeface typefaceItalic;
    Typeface typefaceMedium;
    Typeface typefaceBold;
    Typeface typefaceBoldItalic;
    private ColorStateList backgroundTint;

    public QuadaNoButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (!this.isInEditMode())
            applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs)
    {
        AppContainer.getComponent().inject(this);

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.QuadaNoButton);

        Typeface typeface = typefaceRegular;

        // Attribute index 1 picks the font: 1 light, 2 bold italic, 3 medium, 4 bold, 6 italic; 0
        // (the default when absent), 5 and any other value give regular.
        int fontId = a.getInteger(1, 0);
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

        // bind the background tint
        ColorStateList tint = a.getColorStateList(0);
        if (tint != null)
        {
            setButtonBackgroundTint(tint);
        }

        a.recycle();
    }

    private void applyBackgroundTint()
    {
        if (backgroundTint != null)
        {
            // Colour for the current state, with 0 as the fallback; for example a list that maps
            // the disabled state to grey yields grey after setEnabled(false).
            int colorForState = backgroundTint.getColorForState(getDrawableState(), 0);
            getBackground().setColorFilter(colorForState, PorterDuff.Mode.MULTIPLY);
        }
    }

    public void setButtonBackgroundTint(ColorStateList tint)
    {
        this.backgroundTint = tint;
        applyBackgroundTint();
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // The enabled flag changes which colour of the list applies, so the filter is recomputed
        // after the parent has updated the state.
        applyBackgroundTint();
    }

    /**
     * defStyle goes only to the parent constructor; the attribute lookup in applyAttributes uses
     * no default style.
     */
    public QuadaNoButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        if (!this.isInEditMode())
            applyAttributes(context, attrs);
    }
}
