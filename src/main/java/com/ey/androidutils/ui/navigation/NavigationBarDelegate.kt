package com.ey.androidutils.ui.navigation

/**
 * Delegate implemented by [androidx.fragment.app.Fragment] that have
 * a bottom navigation bar or not.
 */
interface NavigationBarDelegate {
    /**
     * Read on each fragment resume or pause. When false, the bar is set to GONE.
     */
    val hasNavigationBar: Boolean
}
