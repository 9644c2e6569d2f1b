/*
 * Holds the chat survey answers: whether resolved, a rating and a suggestion.
 */
package it.eldato.app.presentation.support.uiState

data class SupportChatSurveyPayload(
    val isResolved: Boolean,
    val rating: Int,
    val suggestion: CharSequence,
)
