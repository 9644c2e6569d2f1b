/*
 * Pairs a toolbar view with its container width and gravity; by default the width wraps its
 * content and the view is centered horizontally.
 */
package com.ey.androidutils.ui.toolbar

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

class ToolbarCustomView(
        val view: View,
        val containerWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        val containerGravity: Int = Gravity.CENTER_HORIZONTAL,
)
