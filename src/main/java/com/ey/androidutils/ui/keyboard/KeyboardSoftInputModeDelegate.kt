package com.ey.androidutils.ui.keyboard

/**
 * A delegate that determines if the window's root view should be
 * resized or not on the [android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE]
 * mode for a specific fragment.
 */
interface KeyboardSoftInputModeDelegate {
    /**
     * Read only in onFragmentChange, once per fragment change, not on every insets dispatch.
     */
    val resizeWindowRootViewOnSoftInputShow: Boolean
}
