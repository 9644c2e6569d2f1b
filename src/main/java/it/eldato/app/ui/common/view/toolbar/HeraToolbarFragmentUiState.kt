/*
 * Derives the fragment toolbar defaults from the activity defaults, so both share the same icon,
 * colours and title settings. It also offers a variant with a close action.
 */
package it.eldato.app.ui.common.view.toolbar

import com.ey.androidutils.ui.toolbar.ToolbarUiState
import it.eldato.app.uikit.R

object HeraToolbarFragmentUiState {

    private val defaultState: ToolbarUiState.Fragment = HeraToolbarActivityUiState.getDefault().toFragmentToolbarUiState()

    fun getDefault() = defaultState

    /**
     * The copy keeps every other default, including the back navigation icon. It only left-aligns
     * the title and adds a single close menu icon that runs action when tapped.
     */
    fun buildWithCloseIcon(action: () -> Unit): ToolbarUiState.Fragment = defaultState.copy(
        isTitleCentered = false,
        menu = ToolbarUiState.Menu.SingleIcon(
            icon = ToolbarUiState.Icon(
                iconRes = R.drawable.ic_close,
                contentDescriptionRes = it.eldato.app.R.string.toolbar_close_content_description,
                onClick = action
            )
        )
    )

}
