/*
 * Adds spacing around RecyclerView items from dimension resources held in a SpaceItem.
 * getItemOffsets finds the item's adapter position and the last position, then chooses the
 * vertical or horizontal setup by the SpaceItem subtype. The first item gets leading and trailing
 * space, the last item only its own trailing space, and every other item the regular trailing
 * space.
 */
package com.ey.androidutils.ui.view.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewSpaceItemDecoration(
    val item: SpaceItem,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val currentItemPosition = parent.getChildAdapterPosition(view)
        val lastItemPosition = (parent.adapter?.itemCount ?: 0) - 1

        when (item) {
            is SpaceItem.SpaceItemVertical -> {
                setupVerticalSpace(
                    currentItemPosition,
                    rect,
                    parent,
                    item,
                    lastItemPosition
                )
            }
            is SpaceItem.SpaceItemHorizontal -> {
                setupHorizontalSpace(
                    currentItemPosition,
                    rect,
                    parent,
                    item,
                    lastItemPosition
                )
            }
        }
    }

    private fun setupHorizontalSpace(
        currentItemPosition: Int,
        rect: Rect,
        parent: RecyclerView,
        item: SpaceItem.SpaceItemHorizontal,
        lastItemPosition: Int,
    ) {
        val resources = parent.context.resources
        // Position 0 is checked first, so in a one-item list the only item gets the first-item
        // spacing rather than the last-item spacing.
        when (currentItemPosition) {
            0 -> {
                // Dimensions come back as float pixels and are truncated, so 12.75 becomes 12.
                rect.left = resources.getDimension(item.spaceLeftFirstItem).toInt()
                rect.right = resources.getDimension(item.spaceRightItem).toInt()
            }
            lastItemPosition -> {
                // Leading space is zero for every item after the first, because the previous
                // item's trailing offset already separates them.
                rect.left = 0
                rect.right = resources.getDimension(item.spaceRightLastItem).toInt()
            }
            else -> {
                rect.left = 0
                rect.right = resources.getDimension(item.spaceRightItem).toInt()
            }
        }
    }

    private fun setupVerticalSpace(
        currentItemPosition: Int,
        rect: Rect,
        parent: RecyclerView,
        item: SpaceItem.SpaceItemVertical,
        lastItemPosition: Int,
    ) {
        val resources = parent.context.resources
        when (currentItemPosition) {
            0 -> {
                rect.top = resources.getDimension(item.spaceTopFirstItem).toInt()
                rect.bottom = resources.getDimension(item.spaceBottomItem).toInt()
            }
            lastItemPosition -> {
                // Same rules as the horizontal case, applied to top and bottom.
                rect.top = 0
                rect.bottom = resources.getDimension(item.spaceBottomLastItem).toInt()
            }
            else -> {
                rect.top = 0
                rect.bottom = resources.getDimension(item.spaceBottomItem).toInt()
            }
        }
    }
}
