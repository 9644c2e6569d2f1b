/*
 * Item decoration that pins the last child to the bottom of the RecyclerView when the whole list
 * fits on screen. Each draw pass makes the earlier children visible again. It then either redraws
 * the last child at the bottom and hides its own slot, or shows that child normally.
 */
package com.ey.androidutils.ui.view.recyclerview

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StickyFooterItemDecoration : RecyclerView.ItemDecoration() {
    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val totalItemCount = parent.adapter?.itemCount
        val lastVisibleItemPosition =
            (parent.layoutManager as LinearLayoutManager?)?.findLastCompletelyVisibleItemPosition()
        val firstVisibleItemPosition =
            (parent.layoutManager as LinearLayoutManager?)?.findFirstCompletelyVisibleItemPosition()
        // Every child other than the last is shown, so a hidden view reused for another position
        // appears again.
        for (i in 0 until parent.childCount - 1) {
            parent.getChildAt(i).visibility = View.VISIBLE
        }
        // Needs a LinearLayoutManager or subclass. With 5 items, this holds only when positions 0
        // and 4 are both completely visible. A missing adapter or layout manager makes it false.
        if (firstVisibleItemPosition == 0 && lastVisibleItemPosition == (if (totalItemCount != null) totalItemCount - 1 else null)) {
            val child = parent.getChildAt(parent.childCount - 1)
            // With a parent 1000px high and a child 120px high, the footer is drawn from y 880.
            val topOffset = parent.height - child.height
            val startOffset = (child.layoutParams as RecyclerView.LayoutParams).leftMargin
            // restoreToCount undoes the translation, even if draw throws.
            val saveCount = c.save()
            try {
                c.translate(startOffset.toFloat(), topOffset.toFloat())
                child.draw(c)
            } finally {
                c.restoreToCount(saveCount)
            }
            child.visibility = View.GONE
        } else {
            // An empty list has no child to show again
            parent.getChildAt(parent.childCount - 1)?.visibility = View.VISIBLE
        }
    }
}
