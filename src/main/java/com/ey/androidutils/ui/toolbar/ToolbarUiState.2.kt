package com.ey.androidutils.ui.toolbar

/**
 * Merges the UI state of the fragment's toolbar and its activity's toolbar. Any non-null fields from [fgmUiState]
 * takes precedence over the corresponding field coming from [actUiState]
 */
fun mergeToolbarUiStates(
    fgmUiState: ToolbarUiState.Fragment,
    actUiState: ToolbarUiState.Activity,
): ToolbarUiState.Fragment = ToolbarUiState.Fragment(
    title = fgmUiState.title,
    isTitleCentered = fgmUiState.isTitleCentered ?: actUiState.isTitleCentered,
    isTitleMultiline = fgmUiState.isTitleMultiline ?: actUiState.isTitleMultiline,
    hasNavigationButton = fgmUiState.hasNavigationButton,
    navigationIcon = fgmUiState.navigationIcon ?: actUiState.navigationIcon,
    backgroundColorRes = fgmUiState.backgroundColorRes ?: actUiState.backgroundColorRes,
    onBackgroundColorRes = fgmUiState.onBackgroundColorRes ?: actUiState.onBackgroundColorRes,
    hasShadow = fgmUiState.hasShadow ?: actUiState.hasShadow,
    menu = fgmUiState.menu ?: actUiState.menu,
)
