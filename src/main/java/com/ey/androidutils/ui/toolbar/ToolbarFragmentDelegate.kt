/*
 * Toolbar hooks for a fragment. By default the fragment shows a toolbar but supplies no UI state,
 * custom view or status bar theme.
 */
package com.ey.androidutils.ui.toolbar

import android.widget.FrameLayout

interface ToolbarFragmentDelegate {

    fun getToolbarUiState(): ToolbarUiState.Fragment? = null

    val hasToolbar: Boolean
        get() = true

    fun provideToolbarCustomView(frameLayout: FrameLayout): ToolbarCustomView? = null

    fun getStatusBarTheme(): StatusBarTheme? = null
}
