// Stand-in for MaskableFrameLayout (com.christophesmet.android.views.maskableframelayout), which no
// registry here serves: a FrameLayout whose children are drawn through a mask drawable, combined
// by a PorterDuff mode (DST_IN by default: the children show only where the mask is opaque).
package com.christophesmet.android.views.maskableframelayout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

open class MaskableFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var drawableMask: Drawable? = null
    private var maskBitmap: Bitmap? = null
    /**
     * The mode is fixed to DST_IN and the constructor reads no mask from XML here, unlike the
     * library, which can take both the mask and the PorterDuff mode from the layout's attributes.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    fun setMask(@DrawableRes drawableRes: Int) {
        drawableMask = ContextCompat.getDrawable(context, drawableRes)
        maskBitmap = null
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        maskBitmap = null
    }

    override fun dispatchDraw(canvas: Canvas) {
        val mask = drawableMask
        if (mask == null || width == 0 || height == 0) {
            super.dispatchDraw(canvas)
            return
        }
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.dispatchDraw(canvas)
        canvas.drawBitmap(maskBitmap ?: makeMaskBitmap(mask), 0f, 0f, maskPaint)
        canvas.restoreToCount(layer)
    }

    private fun makeMaskBitmap(mask: Drawable): Bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
            mask.setBounds(0, 0, width, height)
            mask.draw(Canvas(bitmap))
            maskBitmap = bitmap
        }
}
