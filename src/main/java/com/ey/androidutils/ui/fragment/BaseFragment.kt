/*
 * Gives fragments a back-press hook and one-time observer setup. A callback that starts disabled
 * is registered in onViewCreated and turned on by enableInterceptOnBackPressed. It routes presses
 * to onBackPressed, and passes them to the activity when they are not handled or the fragment is
 * hidden or detached.
 */
package com.ey.androidutils.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Fragment that can intercept back presses by overriding [onBackPressed].
 */
open class BaseFragment : Fragment {

    constructor() : super()
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    private val onBackPressedCallback: OnBackPressedCallback = object :
        OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (isHidden.not() && isAdded) {
                val handled = onBackPressed()
                if (!handled) {
                    propagateToActivity()
                }
            } else {
                propagateToActivity()
            }
        }

        private fun propagateToActivity() {
            // Disabling first stops the dispatcher from calling this same callback again, so the
            // press reaches the next handler.
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
            // Re-enables on a later main-loop pass only while the fragment is still added, not
            // being removed and still has a view.
            Handler(Looper.getMainLooper()).post {
                val isStillBelow = isAdded && !isRemoving && view != null
                if (isStillBelow) {
                    isEnabled = true
                }
            }
        }
    }

    /**
     * Return true to consume the press; false forwards it.
     */
    open fun onBackPressed(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                onAttachObservers()
                // Cancelling the outer coroutine ends repeatOnLifecycle, so onAttachObservers runs
                // once per view, not on every STARTED.
                this@launch.cancel()
            }
        }
        onAttachFlows()
    }

    protected fun enableInterceptOnBackPressed(enable: Boolean) {
        onBackPressedCallback.isEnabled = enable
    }

    open fun onAttachObservers() = Unit

    open fun onAttachFlows() = Unit
}
