package com.ey.androidutils.ui.toolbar.extension

import android.view.ViewOutlineProvider

import com.google.android.material.appbar.AppBarLayout

/**
 * Remove the Toolbar's shadow
 */
fun AppBarLayout.disableShadow() {
    // With no outline provider the view casts no elevation shadow.
    outlineProvider = null
}

/**
 * Enable shadow in the Toolbar
 */
fun AppBarLayout.enableShadow() {
    outlineProvider = ViewOutlineProvider.BACKGROUND
}
