package com.ey.androidutils.ui.view.outlineProvider

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(
    private val radius: Float,
    private val topCorners: Boolean = true,
    private val bottomCorners: Boolean = true
) : ViewOutlineProvider() {

    /**
     * For one-sided rounding, the rect is extended past one edge by radius so those corners fall
     * outside the view. For example, height 100 and radius 16 give 0..116. With both flags false,
     * no outline shape is set.
     */
    override fun getOutline(view: View, outline: Outline) {
        val width = view.width
        val height = view.height
        if (topCorners && bottomCorners) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        } else if (topCorners) {
            // to have rounded corners on top, but not in bottom
            outline.setRoundRect(0, 0, width, height + radius.toInt(), radius)
        } else if (bottomCorners) {
            // to have rounded corners on bottom, but not in top
            outline.setRoundRect(0, -radius.toInt(), width, height, radius)
        }
    }
}
