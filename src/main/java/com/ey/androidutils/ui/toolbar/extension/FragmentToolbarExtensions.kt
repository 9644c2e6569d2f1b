package com.ey.androidutils.ui.toolbar.extension

import androidx.fragment.app.Fragment

import com.ey.androidutils.ui.toolbar.ToolbarActivityDelegate
import com.ey.androidutils.ui.toolbar.ToolbarController
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.ToolbarUiState

/**
 * Requests the [ToolbarController] into the activity which hosts this Fragment
 * to redraw is layout based on the Fragment's [requireToolbarUiState] state
 */
fun ToolbarFragmentDelegate.requestToolbarLayout() {
    // This goes through the host activity on every call, so it throws from a fragment that is not
    // attached.
    requireToolbarActivityDelegate().toolbarController.requestToolbarLayout()
}

/**
 * Sets given [toolbarUiState] as the current state of this Fragment's toolbar
 * and updates the [ToolbarController] into the activity which hosts this Fragment
 * to redraw is layout based on the new state
 */
fun ToolbarFragmentDelegate.setToolbarLayout(
    toolbarUiState: ToolbarUiState.Fragment
) = requireToolbarActivityDelegate().toolbarController.updateToolbarLayout(
    toolbarUiState = toolbarUiState
)

/**
 * Updates the current state of this Fragment's toolbar by applying the given [func] to this Fragment's current state
 * and triggers an update of the [ToolbarController] into the activity which hosts this Fragment
 * to redraw is layout based on the new state
 */
fun ToolbarFragmentDelegate.updateToolbarLayout(
    func: ToolbarUiState.Fragment.() -> ToolbarUiState.Fragment
) {
    val toolbarController = requireToolbarActivityDelegate().toolbarController
    // func receives the controller's current fragment state as its receiver and must return the
    // whole new state, not only changed fields.
    val currentUiState = toolbarController.requireFragmentToolbarUiState()
    toolbarController.updateToolbarLayout(
        toolbarUiState = currentUiState.func()
    )
}

/**
 * Retrieves current state of the [ToolbarActivityDelegate] into the activity which hosts this a Fragment
 * @throws IllegalStateException if the [ToolbarActivityDelegate.toolbarUiState] is null
 */
fun ToolbarFragmentDelegate.requireToolbarActivityUiState(): ToolbarUiState.Activity {
    // Fails fast instead of returning null, so callers can rely on activity defaults being
    // present.
    return requireToolbarActivityDelegate().toolbarUiState
        ?: throw IllegalStateException("Toolbar activity ui state is null")
}

/**
 * Returns the [ToolbarController] of the activity which hosts this Fragment
 */
val ToolbarFragmentDelegate.toolbarController: ToolbarController
    get() = requireToolbarActivityDelegate().toolbarController

/**
 * Returns the [ToolbarActivityDelegate] of the activity which hosts this Fragment
 * @throws IllegalStateException if this is not a Fragment, or if this Fragment is not bound to an Activity which implements [ToolbarActivityDelegate]
 */
private fun ToolbarFragmentDelegate.requireToolbarActivityDelegate(): ToolbarActivityDelegate {
    // The delegate interface is not tied to Fragment, so the cast is checked here and a
    // non-Fragment implementer throws.
    val fragment = this as? Fragment
        ?: throw IllegalStateException("FragmentToolbar must be a Fragment")
    // requireActivity throws when the fragment is detached; an attached activity without
    // ToolbarActivityDelegate throws with the expected interface name.
    return fragment.requireActivity() as? ToolbarActivityDelegate
        ?: throw IllegalStateException("Activity must implement ${ToolbarActivityDelegate::class.java.name}")
}
