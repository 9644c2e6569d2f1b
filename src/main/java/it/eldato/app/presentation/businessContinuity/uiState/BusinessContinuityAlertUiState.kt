/*
 * Holds the alert text and dismissible flag for display, built from a domain alert.
 */
package it.eldato.app.presentation.businessContinuity.uiState

import it.eldato.app.entity.businessContinuity.BusinessContinuityAlert

data class BusinessContinuityAlertUiState(
    val message: CharSequence,
    val isDismissible: Boolean,
) {
    companion object {
        fun build(
            alert: BusinessContinuityAlert?,
        ): BusinessContinuityAlertUiState? {
            // A null alert yields null rather than an empty state.
            return alert?.run { BusinessContinuityAlertUiState(message, isDismissible) }
        }
    }
}
