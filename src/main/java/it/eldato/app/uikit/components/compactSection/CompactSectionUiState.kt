/*
 * Holds the values that CompactSection.setUiState draws. Only title and leftIcon must be given;
 * every other field has a default.
 */
package it.eldato.app.uikit.components.compactSection

import android.view.View

data class CompactSectionUiState(
    val title: String,
    val bodyText: String? = null,
    val leftIcon: Int,
    val rightIcon: Int? = null,
    val onRightIconClick: ((v: View) -> Unit)? = null,
    val canClick: Boolean = true
)
