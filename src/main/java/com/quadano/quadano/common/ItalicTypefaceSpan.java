/*
 * A text span that draws and measures its text with an injected typeface, set directly on the
 * paint, instead of looking one up by family name.
 */
package com.quadano.quadano.common;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import g4.AppContainer;

public class ItalicTypefaceSpan extends TypefaceSpan {
    Typeface typeface;

    public ItalicTypefaceSpan() {
        super("");

        // Injection runs in the constructor so the typeface field is set before any draw or
        // measure pass reads it.
        AppContainer.getComponent().inject(this);
    }

    private void applyTypeface(Paint paint) {
        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        applyTypeface(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint);
    }

}
