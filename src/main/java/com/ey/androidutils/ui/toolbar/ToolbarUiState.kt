package com.ey.androidutils.ui.toolbar

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes

/**
 * Contains data required to set up proper Toolbar display
 * Use Activity if you want to display Toolbar in your Activity
 * Use Fragment if you want to display Toolbar in your Fragment
 *
 */
interface ToolbarUiState {
    /**
     * Nullable here because Fragment defaults its flags to null, while Activity always holds a
     * value, false by default.
     */
    val isTitleCentered: Boolean?

    /**
     * If true and title is too long, Toolbar title will be displayed in multiple lines.
     */
    val isTitleMultiline: Boolean?
    val navigationIcon: Icon?

    /**
     * Used in Toolbar when non-null value as Toolbar background color
     */
    @get:ColorRes
    val backgroundColorRes: Int?

    /**
     * Used in Toolbar when non-null value as Toolbar foreground color
     */
    @get:ColorRes
    val onBackgroundColorRes: Int?

    /**
     * Whether you want to display shadow below the Toolbar
     */
    val hasShadow: Boolean?
    val menu: Menu?

    /**
     * Data class that contains [ToolbarUiState] params usable for Activity.Toolbar
     * Activity does not provide a title for itself
     */
    data class Activity(
        override val isTitleCentered: Boolean = false,
        override val isTitleMultiline: Boolean = false,
        override val navigationIcon: Icon? = null,
        @param:ColorRes override val backgroundColorRes: Int? = null,
        @param:ColorRes override val onBackgroundColorRes: Int? = null,
        override val hasShadow: Boolean = true,
        override val menu: Menu? = null,
    ) : ToolbarUiState {
        // Copies every shared field; title and hasNavigationButton stay null because Activity has
        // neither. The non-null Activity flags always arrive as non-null values in the Fragment
        // state.
        fun toFragmentToolbarUiState() = Fragment(
            isTitleCentered = isTitleCentered,
            isTitleMultiline = isTitleMultiline,
            navigationIcon = navigationIcon,
            backgroundColorRes = backgroundColorRes,
            onBackgroundColorRes = onBackgroundColorRes,
            hasShadow = hasShadow,
            menu = menu
        )
    }

    /**
     * Data class that contains [ToolbarUiState] params usable for Fragment.Toolbar
     */
    data class Fragment(
        val title: CharSequence? = null,
        override val isTitleCentered: Boolean? = null,
        override val isTitleMultiline: Boolean? = null,
        override val navigationIcon: Icon? = null,
        val hasNavigationButton: Boolean? = null,
        @param:ColorRes override val backgroundColorRes: Int? = null,
        @param:ColorRes override val onBackgroundColorRes: Int? = null,
        override val hasShadow: Boolean? = null,
        override val menu: Menu? = null,
    ) : ToolbarUiState

    /**
     * Contains basic Icon data
     * Use mainly for Navigation Icon, but can be used for menu icons as well
     */
    class Icon(
        @param:DrawableRes val iconRes: Int,
        @param:ColorRes val colorRes: Int? = null,
        @param:StringRes val contentDescriptionRes: Int? = null,
        val onClick: (() -> Unit)? = null,
    )

    /**
     * Toolbar menu: a single icon, two icons, or a custom menu resource
     */
    sealed interface Menu {
        /**
         * Icon is a plain class, so two SingleIcon menus, and the toolbar states holding them, are
         * equal only when they share the same Icon instance.
         */
        data class SingleIcon(val icon: Icon) : Menu
        data class DoubleIcon(val iconLeft: Icon, val iconRight: Icon) : Menu
        /**
         * Unlike the icon menus, whose callbacks live in each Icon, a custom menu has one optional
         * callback that takes an Int.
         */
        data class Custom(
            @param:MenuRes val menuRes: Int,
            val onClick: ((Int) -> Unit)? = null
        ) : Menu
    }
}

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
