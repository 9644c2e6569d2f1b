package com.ey.androidutils.ui.view.recyclerview.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A vertical [GridLayoutManager] of [spanCount] columns.
 */
class CustomGridLayout(
    context: Context,
    spanCount: Int,
) : GridLayoutManager(context, spanCount)
