/*
 * Wraps a business continuity wall's texts in a UI state, using the wall's hash code as the
 * state's id.
 */
package it.eldato.app.presentation.common.uistate

import it.eldato.app.entity.businessContinuity.BusinessContinuityWall

data class BusinessContinuityErrorUiState(
    val id: String,
    val title: CharSequence,
    val message: CharSequence,
    val actionLabel: CharSequence
) {
    companion object {
        /**
         * The id is the wall's hash code as a decimal string, so walls with equal hash codes get
         * equal ids.
         */
        fun build(message: BusinessContinuityWall) =
            BusinessContinuityErrorUiState(
                id = message.hashCode().toString(),
                title = message.title,
                message = message.message,
                actionLabel = message.actionLabel
            )
    }
}
