/*
 * An edit text whose typeface is chosen once, at construction, from six injected typefaces.
 * Injection happens before the attribute is read, so the chosen field is already filled when
 * setTypeface runs.
 */
package com.quadano.quadano.common.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import g4.AppContainer;
import g4.Styleables;

/**
 * EditText that reads its font from index 0 of the same attribute set as QuadaNoTextView. In edit
 * mode it keeps the platform font.
 */
public class QuadaNoEditText extends EditText {

    /**
     * Set by AppContainer injection at the start of applyAttributes; they remain null when that
     * method is skipped.
     */
    Typeface typefaceRegular;
    Typeface typefaceLight;
    Typeface typefaceItalic;
    Typeface typefaceMedium;
    Typeface typefaceBold;
    Typeface typefaceBoldItalic;

    public QuadaNoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(!this.isInEditMode())
            applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {

        AppContainer.getComponent().inject(this);

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.QuadaNoTextView);

        Typeface typeface = typefaceRegular;

        // Mapping: 1 light, 2 bold italic, 3 medium, 4 bold, 6 italic; 0 (the default when the
        // attribute is absent), 5 and any unlisted value keep regular.
        int fontId = a.getInteger(0, 0);
        switch (fontId) {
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

        // The TypedArray is a shared resource and must be recycled once the single value has been
        // read.
        a.recycle();
    }
}
