/*
 * An image view that starts frame animations as soon as they are set, whether given as a drawable
 * or as a resource id; any other drawable is shown unchanged.
 */
package com.quadano.quadano.common.customviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AnimationImageView extends AppCompatImageView {
        public AnimationImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        protected void startIfAnimated(Drawable drawable) {
            if(drawable instanceof AnimationDrawable) {
                ((AnimationDrawable)drawable).start();
            }
        }

        @Override
        public void setImageDrawable(Drawable drawable) {
            super.setImageDrawable(drawable);
            startIfAnimated(drawable);
        }

        @Override
        public void setImageResource(int resId) {
            super.setImageResource(resId);
            // The resource is only resolved inside the parent call, so the drawable to start is
            // read back with getDrawable afterwards.
            startIfAnimated(getDrawable());
        }
}
