package com.ey.androidutils.ui.view

import android.os.Build
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Adds the provided [imeHeight] as bottom padding to the View
 */
fun View.addPaddingForIme(imeHeight: Int) {
    // All four paddings are overwritten, so any left, top or right padding is lost.
    setPadding(0, 0, 0, imeHeight)
}

/**
 * Removes the padding that was applied at the bottom of this View by [addPaddingForIme]
 */
fun View.removePaddingForIme() {
    setPadding(0, 0, 0, 0)
}

/**
 * Returns the current height of the IME display
 */
fun getImeHeight(insets: WindowInsetsCompat): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
    } else {
        // On API < Q, fall back to the systemBars() insets
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
    }
}

/**
 * Listens for window insets on this view and, when the IME height differs from the current upward shift,
 * slides the view up by the IME height with a short animation
 */
fun View.applyImePadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val imeHeight = getImeHeight(insets).coerceAtLeast(0)
        if (v.translationY != -imeHeight.toFloat()) {
            // The view moves by translation, not padding: an imeHeight of 300 gives translationY
            // -300, and 0 restores it.
            v.animate().setDuration(160).translationY(-imeHeight.toFloat()).start()
        }
        // Insets are returned unconsumed so child views still receive them.
        insets
    }
}
