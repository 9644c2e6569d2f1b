/*
 * An image view that runs a frame animation only while visible. On attach it looks for an
 * AnimationDrawable, first as the image and then as the background, and keeps the first one found.
 * Visibility changes then start or stop that animation.
 */
package com.quadano.quadano.common.customviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class LoadingView extends ImageView
{
	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	AnimationDrawable animation;

	/**
	 * The lookup only fills an empty cache: once an animation is stored, later changes to the
	 * image or background are not picked up.
	 */
	private void findAnimation() {
		if( animation == null ) {
			Drawable d = getDrawable();
			if (d != null && d instanceof AnimationDrawable) {
				animation = (AnimationDrawable) d;
			}
		}

		if( animation == null ) {
			Drawable d = getBackground();
			if (d != null && d instanceof AnimationDrawable) {
				animation = (AnimationDrawable) d;
			}
		}
	}

	protected void updateAnimation(int visibility) {
		// Before the first attach nothing is cached, so visibility changes have no effect.
		if(animation != null) {
			if (visibility == VISIBLE) {
				if (!animation.isRunning()) {
					animation.start();
				}
			} else {
				if (animation.isRunning()) {
					animation.stop();
				}
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		findAnimation();
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		updateAnimation(visibility);
	}
}
