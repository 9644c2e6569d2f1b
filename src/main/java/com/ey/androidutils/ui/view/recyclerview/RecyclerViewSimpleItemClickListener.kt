/*
 * Gives both item handlers a default that returns false, so subclasses override only the one they
 * need and unhandled gestures pass through.
 */
package com.ey.androidutils.ui.view.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class RecyclerViewSimpleItemClickListener : RecyclerViewItemClickListener() {

    override fun onItemClick(recyclerView: RecyclerView, view: View, position: Int): Boolean {
        return false
    }

    override fun onItemLongClick(recyclerView: RecyclerView, view: View, position: Int): Boolean {
        return false
    }
}
