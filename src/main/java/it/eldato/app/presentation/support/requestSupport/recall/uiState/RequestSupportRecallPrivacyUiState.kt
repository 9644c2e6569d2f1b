/*
 * Pairs a privacy label with its URL in one immutable value, and buildFrom only forwards both
 * arguments to the constructor.
 */
package it.eldato.app.presentation.support.requestSupport.recall.uiState

data class RequestSupportRecallPrivacyUiState(
    val privacyLabel: CharSequence,
    val privacyUrl: String
) {
    companion object {
        fun buildFrom(
            privacyLabel: CharSequence,
            privacyUrl: String,
        ) = RequestSupportRecallPrivacyUiState(
            privacyLabel = privacyLabel,
            privacyUrl = privacyUrl,
        )
    }
}
