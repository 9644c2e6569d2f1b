/*
 * Holds the display state of one support-request step: a label and value pair plus editable and
 * completed flags. The companion factories build it either with a value and explicit flags, or
 * with a title only.
 */
package it.eldato.app.uikit.components.card.support.uiState

import it.eldato.app.uikit.components.common.uistate.LabelValueUiState

data class HeraCardSupportRequestStepUiState(
    val keyValueUiState: LabelValueUiState<CharSequence>,
    val isEditable: Boolean = false,
    val isCompleted: Boolean = false,
) {
    companion object {
        fun build(
            cardTitle: String,
            cardValue: String,
            isCompleted: Boolean,
            isEditable: Boolean,
        ) = HeraCardSupportRequestStepUiState(
            keyValueUiState = LabelValueUiState(
                label = cardTitle,
                value = cardValue,
            ),
            isEditable = isEditable,
            isCompleted = isCompleted
        )

        /**
         * Sets the value to an empty string and leaves both flags at their false defaults.
         */
        fun buildEmpty(
            cardTitle: String,
        ) = HeraCardSupportRequestStepUiState(
            keyValueUiState = LabelValueUiState(
                label = cardTitle,
                value = "",
            ),
        )
    }
}
