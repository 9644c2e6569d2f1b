/*
 * Dimension spacing for a vertical or horizontal list: the gap before the first item, the gap
 * after each item and a separate gap after the last.
 */
package com.ey.androidutils.ui.view.recyclerview

import androidx.annotation.Dimension

sealed class SpaceItem {
    data class SpaceItemVertical(
        @Dimension
        val spaceTopFirstItem: Int,
        @Dimension
        val spaceBottomItem: Int,
        @Dimension
        val spaceBottomLastItem: Int
    ) : SpaceItem()

    data class SpaceItemHorizontal(
        @Dimension
        val spaceLeftFirstItem: Int,
        @Dimension
        val spaceRightItem: Int,
        @Dimension
        val spaceRightLastItem: Int
    ) : SpaceItem()
}
