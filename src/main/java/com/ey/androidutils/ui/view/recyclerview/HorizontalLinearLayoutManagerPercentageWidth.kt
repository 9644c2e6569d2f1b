package com.ey.androidutils.ui.view.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A [LinearLayoutManager] where:
 *
 * - The width of items will be calculated with a given percentage of the RecyclerView's width
 */
open class HorizontalLinearLayoutManagerPercentageWidth(
    context: Context,
    /**
     * If there are more than 1 item, items will use this percentage of the RecyclerView's width
     */
    private val widthPercentageForMoreItems: Int = DEFAULT_SHORT_WIDTH_PERCENTAGE,
    private val isFullWidthWithOnlyOneItem: Boolean = true,
) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    /**
     * Overwrites the item's width whenever its params are checked. Returning true means the params
     * are always accepted.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        lp.width = calculateViewWidth()
        return true
    }

    /**
     * @return Width of a single itemView in RecyclerView
     */
    private fun calculateViewWidth(): Int {
        // Width 1000 with 20 padding on each side leaves 960. With several items at 75%, each item
        // is 720. Integer division truncates.
        val viewsSpace = width - (paddingStart + paddingEnd)
        // A lone item fills the whole space only when isFullWidthWithOnlyOneItem is set.
        if (itemCount == 1 && isFullWidthWithOnlyOneItem)
            return viewsSpace
        return viewsSpace * widthPercentageForMoreItems / 100
    }

    companion object {
        const val DEFAULT_SHORT_WIDTH_PERCENTAGE = 75
    }
}
