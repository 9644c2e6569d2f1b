/*
 * Provides an app bar layout that draws nothing of its own: each constructor delegates to the
 * three-argument one, which zeroes elevation, sets a transparent background and calls
 * disableShadow, so content behind the header stays visible.
 */
package com.ey.androidutils.ui.view.coordinatorlayout

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.ey.androidutils.ui.toolbar.extension.disableShadow
import com.google.android.material.appbar.AppBarLayout

class ScrollableHeader : AppBarLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        elevation = 0F
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        )
        disableShadow()
    }

}
