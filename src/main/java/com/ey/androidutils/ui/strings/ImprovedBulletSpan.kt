/*
 * Draws a filled circular bullet in the leading margin of a spanned paragraph's first line, and
 * reserves indent, four bullet radii and a gap before every line's text. Sizes and color come from
 * the immutable Data holder. Drawing borrows the shared Paint and restores its settings
 * afterwards.
 */
package com.ey.androidutils.ui.strings

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.annotation.ColorInt

class ImprovedBulletSpan(
    val data: Data,
) : LeadingMarginSpan {

    data class Data (
        val bulletRadius: Int = STANDARD_BULLET_RADIUS,
        val gapWidth: Int = STANDARD_GAP_WIDTH,
        @ColorInt val bulletColor: Int = Color.BLACK,
        val indent: Int = STANDARD_INDENT,
    ) {

        private companion object {
            const val STANDARD_BULLET_RADIUS = 12
            const val STANDARD_GAP_WIDTH = 24
            const val STANDARD_INDENT = 40
        }

    }

    override fun getLeadingMargin(first: Boolean): Int {
        // With the defaults this is 40 + 12 * 4 + 24 = 112 px, the same on every line, so wrapped
        // lines align with the first.
        return data.indent + (data.bulletRadius * 4) + data.gapWidth
    }

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Only the first line of the span gets a bullet
        if ((text as Spanned).getSpanStart(this) == start) {
            // The Paint is shared with text drawing, so its style, color, stroke width and alpha
            // are saved here and restored after the circle is drawn.
            val style = paint.style
            val color = paint.color
            val strokeWidth = paint.strokeWidth
            val alpha = paint.alpha
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.strokeWidth = 2f
            paint.color = data.bulletColor
            // Alpha is set after color because setting the color also replaces the alpha, so this
            // keeps the bullet fully opaque.
            paint.alpha = 255
            // The center sits two radii into the reserved slot, leaving a radius clear on each
            // side: 64 px from x in the text's direction with the defaults.
            canvas.drawCircle(
                (x + dir * (data.indent + data.bulletRadius * 2)).toFloat(),
                (top + bottom) / 2f,
                data.bulletRadius.toFloat(),
                paint
            )
            paint.style = style
            paint.color = color
            paint.strokeWidth = strokeWidth
            paint.alpha = alpha
        }
    }
}
