/*
 * Extends the percentage-width horizontal layout manager so the RecyclerView's height wraps its
 * tallest item. onMeasure binds each adapter item temporarily, measures it, keeps the largest
 * decorated height in maxHeight and recycles the view, then passes an EXACTLY height spec to the
 * parent measure. setMeasuredDimension reads that same maxHeight, so onMeasure must run first, and
 * both addView overrides force children to match that height.
 */
package com.ey.androidutils.ui.view.recyclerview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * A [LinearLayoutManager] where:
 *
 * - The height of the RecyclerView will be the maximum height item
 * - The width of items will be calculated with a given percentage of the RecyclerView's width
 */
class HorizontalLayoutManagerPercentWidthWrapMaxHeight(
    context: Context,
    widthPercentageForMoreItems: Int = HorizontalLinearLayoutManagerPercentageWidth.DEFAULT_SHORT_WIDTH_PERCENTAGE
) : HorizontalLinearLayoutManagerPercentageWidth(
    context = context,
    widthPercentageForMoreItems = widthPercentageForMoreItems
) {

    /**
     * Tallest decorated item height in pixels from the latest measure pass with items, shared by
     * onMeasure, measureView and setMeasuredDimension.
     */
    private var maxHeight = 0

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        if (itemCount == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return // if there are no items, this calculation is ignored
        }
        // Reset so the list can shrink when items get smaller; for example, heights 40, 120 and 80
        // leave 120.
        maxHeight = 0
        for (position in 0 until itemCount) {
            // a failing item is skipped, the rest are still measured
            runCatching {
                val itemView = recycler.getViewForPosition(position)
                val maxItemHeight = measureView(itemView, widthSpec, heightSpec)
                maxHeight = max(maxHeight, maxItemHeight)
                recycler.recycleView(itemView)
            }
        }
        val heightSpecAssignedMaxHeight =
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY)
        super.onMeasure(recycler, state, widthSpec, heightSpecAssignedMaxHeight)
    }

    private fun measureView(itemView: View, widthSpec: Int, heightSpec: Int): Int {
        // The view is detached from any old parent and added at index 0 so that it is a child when
        // measureChildWithMargins runs.
        bindTemporaryView(itemView)
        measureChildWithMargins(itemView, widthSpec, heightSpec)
        val itemHeight = getDecoratedMeasuredHeight(itemView)
        return max(maxHeight, itemHeight)
    }

    private fun bindTemporaryView(itemView: View) {
        if (itemView.parent != null) (itemView.parent as ViewGroup).removeView(itemView)
        this.addView(itemView, 0)
    }

    override fun setMeasuredDimension(widthSize: Int, heightSize: Int) {
        // Ignores the height the parent computed: with maxHeight 120 and padding 8 at top and
        // bottom, the RecyclerView is 136 tall.
        super.setMeasuredDimension(widthSize, maxHeight + paddingTop + paddingBottom)
    }

    override fun addView(child: View?, index: Int) {
        child?.layoutParams = (child?.layoutParams as ViewGroup.LayoutParams).apply { this.height = ViewGroup.LayoutParams.MATCH_PARENT }
        super.addView(child, index)
    }

    override fun addView(child: View?) {
        child?.layoutParams = (child?.layoutParams as ViewGroup.LayoutParams).apply { this.height = ViewGroup.LayoutParams.MATCH_PARENT }
        super.addView(child)
    }
}
