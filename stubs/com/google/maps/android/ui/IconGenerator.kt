// Stand-in for IconGenerator of android-maps-utils (com.google.maps.android.ui), which is built on
// the Google Maps classes that are stand-ins here: draws a view, on its background, into a bitmap.
package com.google.maps.android.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout

class IconGenerator(context: Context) {

    private val container = FrameLayout(context)

    fun setBackground(background: Drawable?) {
        container.background = background
    }

    fun setContentView(contentView: View?) {
        container.removeAllViews()
        contentView?.let { container.addView(it) }
    }

    /** Draws the content as it stands now. */
    fun makeIcon(): Bitmap {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        container.measure(unspecified, unspecified)
        val width = container.measuredWidth.coerceAtLeast(1)
        val height = container.measuredHeight.coerceAtLeast(1)
        container.layout(0, 0, width, height)
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { container.draw(Canvas(it)) }
    }
}
