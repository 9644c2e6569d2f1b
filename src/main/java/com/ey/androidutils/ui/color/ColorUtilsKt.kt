/*
 * Darkens an ARGB color int by blending it 20 percent toward black.
 */
package com.ey.androidutils.ui.color

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

val @receiver:ColorInt Int.darken: Int
    @ColorInt get() = ColorUtils.blendARGB(this, Color.BLACK, 0.2f)
