/*
 * Immutable state for the steps view: an ordered list of steps, each with optional text, icon,
 * tint attribute, completion flag and style.
 */
package it.eldato.app.uikit.components.card.supply.steps

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

data class HeraStepsViewUiState(
    val subItemList: List<Step> = emptyList(),
) {
    /**
     * isCompleted also feeds the card's accessibility text, which reads only the last completed
     * step.
     */
    data class Step(
        val title: CharSequence? = null,
        val description: CharSequence? = null,
        @DrawableRes val icon: Int? = null,
        @AttrRes val iconTint: Int? = null,
        val isCompleted: Boolean = false,
        val stepStyle: StepStyle? = null
    )

    data class StepStyle(
        val titleGravity: Int? = null,
        val titleAllCaps: Boolean = true,
        @AttrRes val titleColor: Int? = null,
        @StyleRes val titleStyle: Int? = null,
        val iconSizeDp: Int? = null,
    )
}
