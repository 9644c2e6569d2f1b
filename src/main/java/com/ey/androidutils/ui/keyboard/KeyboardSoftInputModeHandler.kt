package com.ey.androidutils.ui.keyboard

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.ey.androidutils.ui.view.addPaddingForIme
import com.ey.androidutils.ui.view.getImeHeight
import com.ey.androidutils.ui.view.removePaddingForIme

/**
 * Helper class to set a window inset listener for an activity to handle
 * resizing the window's root view only when it should for a specific fragment
 * on the soft input showing.
 */
class KeyboardSoftInputModeHandler {

    /**
     * False until onFragmentChange runs, so no IME padding is added before the first fragment is
     * reported.
     */
    private var currentFragmentNeedsResizeRootView: Boolean = false

    fun onCreate(activity: Activity) {
        ViewCompat.setOnApplyWindowInsetsListener(activity.window.decorView.rootView) { v, insets ->
            val imeHeight = getImeHeight(insets)
            when (mustResizeView(imeHeight)) {
                true -> v.addPaddingForIme(imeHeight)
                false -> v.removePaddingForIme()
            }
            // Returned unchanged, so the insets are not consumed here.
            insets
        }
    }

    /**
     * Only updates the flag; the padding changes on the next insets dispatch.
     */
    fun onFragmentChange(fragment: Fragment?) {
        // A null fragment, or one without the delegate, never gets the root view resized.
        currentFragmentNeedsResizeRootView =
            (fragment as? KeyboardSoftInputModeDelegate)?.resizeWindowRootViewOnSoftInputShow ?: false
    }

    /**
     * An IME height of zero means the keyboard is hidden, so padding is removed even when the
     * fragment wants resizing.
     */
    private fun mustResizeView(imeHeight: Int) =
        currentFragmentNeedsResizeRootView && imeHeight > 0
}
