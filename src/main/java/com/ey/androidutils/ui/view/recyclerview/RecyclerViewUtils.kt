/*
 * Extension functions that set up a RecyclerView in place: linear or CustomGridLayout layout
 * managers, divider or spacing decorations, removing every decoration, forwarding item clicks and
 * turning off change animations. Each layout setter replaces the current layoutManager. Each
 * decoration helper adds one more decoration, so calling it twice stacks two. Drawables and
 * dimensions are resolved through the view's own context.
 */
package com.ey.androidutils.ui.view.recyclerview

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ey.androidutils.ui.view.recyclerview.layoutmanager.CustomGridLayout
import com.google.android.material.divider.MaterialDividerItemDecoration

/**
 * Stops the flash when an item changes in place. The cast needs itemAnimator to be a
 * SimpleItemAnimator, such as the default DefaultItemAnimator, and fails on null or any other
 * animator.
 */
fun RecyclerView.disableAnimationChange() {
    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
}

fun RecyclerView.setVerticalLayoutManager() {
    layoutManager = LinearLayoutManager(
        context, LinearLayoutManager.VERTICAL, false
    )
}

fun RecyclerView.setHorizontalLayoutManager() {
    layoutManager = LinearLayoutManager(
        context, LinearLayoutManager.HORIZONTAL, false
    )
}

fun RecyclerView.setGridLayoutManager(spanCount: Int) {
    layoutManager = CustomGridLayout(
        context, spanCount
    )
}

fun RecyclerView.setGridLayoutManager(spanCount: Int, spanSize: (Int) -> Int) {
    layoutManager = CustomGridLayout(context, spanCount).apply {
        // spanSize gets the adapter position and returns how many of spanCount spans that item
        // fills; with spanCount 2, returning 2 for position 0 gives a full-width first item.
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return spanSize.invoke(position)
            }

        }
    }
    layoutManager = CustomGridLayout(context, spanCount).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return spanSize.invoke(position)
            }
        }
    }
}


fun RecyclerView.addDrawableItemDivider(
    @DrawableRes drawableResId: Int
) {
    // The !! throws if drawableResId cannot be loaded as a Drawable.
    val decoration = DividerItemDecoration(
        context, DividerItemDecoration.VERTICAL
    ).apply {
        setDrawable(
            AppCompatResources.getDrawable(context, drawableResId)!!
        )
    }
    addItemDecoration(decoration)
}

fun RecyclerView.addMaterialDrawableItemDivider() {
    val decoration = MaterialDividerItemDecoration(
        context, MaterialDividerItemDecoration.VERTICAL
    ).apply {
        // Leaves the last item without a divider, so only the gaps between items are marked.
        isLastItemDecorated = false
    }
    addItemDecoration(decoration)
}

/**
 * space Is Dimension like @dimen/space_1
 */
fun RecyclerView.addSpaceItemDivider(
    space: Int,
    @RecyclerView.Orientation
    orientation: Int = DividerItemDecoration.VERTICAL
) {
    val decoration = DividerItemDecoration(
        context, orientation
    )

    // getDimension turns the resource into pixels and toInt truncates, so 8.5px becomes 8.
    // DividerItemDecoration sizes each gap by the intrinsic height in vertical lists and the
    // intrinsic width in horizontal ones, so only that side is set.
    val drawable = ShapeDrawable(RectShape()).apply {
        if (orientation == DividerItemDecoration.VERTICAL) {
            intrinsicHeight = context.resources.getDimension(
                space
            ).toInt()
        } else {
            intrinsicWidth = context.resources.getDimension(
                space
            ).toInt()
        }
        // Fully transparent, so the decoration only leaves empty space.
        alpha = 0
    }

    decoration.setDrawable(drawable)
    addItemDecoration(decoration)
}

fun RecyclerView.removeAllItemDecorations() {
    // Always removes index 0, since each removal shifts the rest down; does nothing when there are
    // none.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

fun RecyclerView.onItemClick(
    recyclerViewOnItemClick: RecyclerViewOnItemClick
) {
    this.addOnItemTouchListener(object :
        RecyclerViewSimpleItemClickListener() {
        override fun onItemClick(
            recyclerView: RecyclerView, view: View, position: Int
        ): Boolean {
            // Each detected click is passed on with the same recyclerView, view and position.
            recyclerViewOnItemClick.onItemClick(
                recyclerView, view, position
            )
            return true
        }
    })
}

private fun RecyclerView.measureRecyclerViewContentHeight(): Int {
    val layoutManager = this.layoutManager ?: return 0
    var itemsHeight = 0
    for (i in 0 until layoutManager.childCount) {
        val child = layoutManager.getChildAt(i) ?: continue
        val top = layoutManager.getTopDecorationHeight(child)
        val bottom = layoutManager.getBottomDecorationHeight(child)
        itemsHeight += child.measuredHeight + top + bottom
    }
    val bottomMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    val topMargin = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    return paddingTop + paddingBottom + itemsHeight + bottomMargin + topMargin
}
