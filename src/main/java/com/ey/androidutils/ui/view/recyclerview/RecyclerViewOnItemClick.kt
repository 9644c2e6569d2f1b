/*
 * Single-method callback for an item click, usable as a Kotlin lambda; the view may be null.
 */
package com.ey.androidutils.ui.view.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun interface RecyclerViewOnItemClick {

    fun onItemClick(
        recyclerView: RecyclerView,
        view: View?,
        position: Int
    )
}
