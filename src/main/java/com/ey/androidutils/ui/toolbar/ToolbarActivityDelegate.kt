/*
 * What a toolbar-hosting activity supplies: its activity-level toolbar UI state and a toolbar
 * controller.
 */
package com.ey.androidutils.ui.toolbar

interface ToolbarActivityDelegate {

    val toolbarUiState: ToolbarUiState.Activity

    val toolbarController: ToolbarController
}
