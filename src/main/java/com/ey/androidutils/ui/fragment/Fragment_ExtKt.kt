/*
 * Ties the activity window's soft-input mode to the fragment's view lifecycle, so it must be
 * called once the view exists.
 */
package com.ey.androidutils.ui.fragment

import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

// Uses adjustResize while the view is resumed and restores the previous mode on pause
fun Fragment.enableAdjustResizeWithLifecycle(){
    // Read once at call time; every ON_PAUSE restores this value, even if the mode was changed
    // elsewhere meanwhile.
    @Suppress("DEPRECATION")
    val initialActivitySoftInputMode = requireActivity().window.attributes.softInputMode

    // Each call adds another observer to the current view's lifecycle.
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        val window = requireActivity().window
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                @Suppress("DEPRECATION")
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            Lifecycle.Event.ON_PAUSE -> window.setSoftInputMode(initialActivitySoftInputMode)
            else -> Unit
        }
    })
}
