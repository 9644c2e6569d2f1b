package com.ey.androidutils.ui.toolbar.extension

import android.graphics.drawable.ColorDrawable
import android.widget.TextView

import androidx.core.view.children

import com.google.android.material.appbar.MaterialToolbar

/**
 * Detects the color currently in the toolbar background (if available) or allows changing it by setting a new value
 */
var MaterialToolbar.backgroundColor: Int?
    get() = (background as? ColorDrawable)?.color
    set(value) {
        // Null is ignored, so assigning null leaves the current background unchanged.
        value?.let { setBackgroundColor(it) }
    }

/**
 * Returns the [TextView] which contains the title of this [MaterialToolbar], or null if not present
 */
fun MaterialToolbar.getTitleTextView(): TextView? {
    // The first child TextView whose text equals the title wins; null if none matches.
    return children
        .filterIsInstance<TextView>()
        .firstOrNull { it.text == title }
}
