/*
 * An image view that tints its drawable with SRC_ATOP, using a colour state list read from XML or
 * set in code. If the list is stateful, the colour is recomputed whenever the drawable state
 * changes. A plain colour can also be applied directly, without replacing the stored list.
 */
package com.quadano.quadano.common.customviews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import g4.Styleables;

public class TintableImageView extends ImageView {
        private ColorStateList tint;

        public TintableImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
            readAttributes(context, attrs, 0);
        }

        private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.TintableImageView, defStyle, 0);
            // bind the new attributes
            tint = a.getColorStateList(0);
            a.recycle();
        }

        private void applyTint() {
            // Requires a non-null tint; the colour for the current state is chosen, with 0 as the
            // fallback.
            setColorFilter(tint.getColorForState(getDrawableState(), 0), PorterDuff.Mode.SRC_ATOP);
        }

        @Override
        protected void drawableStateChanged() {
            super.drawableStateChanged();
            // A list that is not stateful gives the same colour in every state, so nothing needs
            // recomputing; a null tint leaves any existing filter in place.
            if(this.tint != null && this.tint.isStateful())
                applyTint();
        }

        public void setMytint(ColorStateList tint) {
            this.tint = tint;
            applyTint();
        }

        public void setMytint(int color) {
            // Sets a fixed filter without changing the stored list; if that list is stateful, the
            // next state change replaces this colour.
            setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
}
