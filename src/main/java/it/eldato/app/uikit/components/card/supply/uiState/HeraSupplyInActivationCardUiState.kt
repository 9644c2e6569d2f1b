/*
 * Immutable display data for a supply card that shows activation progress through three labelled
 * states, with the current one held as a Step.
 */
package it.eldato.app.uikit.components.card.supply.uiState

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import it.eldato.app.uikit.R

data class HeraSupplyInActivationCardUiState(
    val id: String,
    val header: CharSequence,
    val title: CharSequence?,
    val subTitle: CharSequence?,
    @DrawableRes val drawableTitleLeft: Int,
    @DrawableRes val drawableTopRight: Int = R.drawable.ic_chevron_right,
    @ColorRes val bandColorRes: Int,
    val firstStateLabel: CharSequence,
    val secondStateLabel: CharSequence,
    val thirdStateLabel: CharSequence,
    val activeStep: Step
) {
    enum class Step {
        FIRST,
        SECOND,
        THIRD;

        /**
         * Tells whether step is at or before this one, the receiver itself included:
         * SECOND.isCompleted(FIRST) and SECOND.isCompleted(SECOND) are true, while
         * SECOND.isCompleted(THIRD) is false.
         */
        fun isCompleted(step: Step) = when (this) {
            FIRST -> step == FIRST
            SECOND -> step == FIRST || step == SECOND
            THIRD -> step == FIRST || step == SECOND || step == THIRD
        }
    }
}
