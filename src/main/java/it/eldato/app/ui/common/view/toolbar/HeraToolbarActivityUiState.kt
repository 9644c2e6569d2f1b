/*
 * Holds one shared default activity toolbar configuration: a centred, multiline title, a back
 * navigation icon and the app's default toolbar colours.
 */
package it.eldato.app.ui.common.view.toolbar

import androidx.appcompat.R
import com.ey.androidutils.ui.toolbar.ToolbarUiState

object HeraToolbarActivityUiState {

    private val defaultState: ToolbarUiState.Activity = ToolbarUiState.Activity(
        isTitleCentered = true,
        isTitleMultiline = true,
        navigationIcon = ToolbarUiState.Icon(
            iconRes = R.drawable.abc_ic_ab_back_material,
            contentDescriptionRes = it.eldato.app.R.string.toolbar_back_content_description
        ),
        backgroundColorRes = it.eldato.app.R.color.default_toolbar_background,
        onBackgroundColorRes = it.eldato.app.R.color.default_toolbar_on_background,
        false
    )

    fun getDefault() = defaultState
}
