/*
 * Adds Activity helpers that hide the soft keyboard, clear EditText focus when a touch lands
 * outside the field, and read or write window state such as status bar color, soft input mode and
 * light status bar appearance.
 */
package com.ey.androidutils.ui.activity

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.view.WindowCompat

fun Activity.hideKeyboard(originView: View? = null) {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Falls back from the focused view to originView and then to a new unattached View, whose
    // window token is null.
    val viewToHideKeyboardFrom = currentFocus ?: originView ?: View(this)
    inputManager.hideSoftInputFromWindow(
        viewToHideKeyboardFrom.windowToken,
        0,
    )
}

fun Activity.editTextLooseFocusOnTouchOutside(event: MotionEvent) {
    // Only the initial press is checked, so a gesture that starts inside the field never clears
    // its focus.
    if (event.action == MotionEvent.ACTION_DOWN) {
        val focusedView = currentFocus
        if (focusedView is EditText) {
            val outRect = Rect()
            val editText = focusedView
            editText.getGlobalVisibleRect(outRect)
            // Raw coordinates are in screen space, matching the global rect; for a field at
            // (0,100)-(500,200), a tap at (250,300) clears its focus.
            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                editText.clearFocus()
                // The keyboard is hidden using the current focus first, with focusedView used if
                // nothing holds focus after clearing.
                hideKeyboard(focusedView)
            }
        }
    }
}

var Activity.statusBarColor: Int
    get() = window.statusBarColor
    set(value) {
        window.statusBarColor = value
    }

val Activity.contentView
    /**
     * The cast fails unless the content frame's first child exists and is a ViewGroup.
     */
    inline get() = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup

val Activity.softInputMode: Int
    get() = window.attributes.softInputMode

@Suppress("DEPRECATION")
var Activity.isAppearanceLightStatusBars: Boolean
    get() = WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars
    set(value) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = value
    }
