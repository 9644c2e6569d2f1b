/*
 * Tints an image view's drawable with one color resource, resolved against the view's context and
 * wrapped as a single-state ColorStateList.
 */
package com.ey.androidutils.ui.view.imageview

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

public fun ImageView.setImageTint(@ColorRes color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(this.context, color)))
}
