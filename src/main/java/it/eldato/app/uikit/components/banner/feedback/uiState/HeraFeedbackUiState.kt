/*
 * Describes a feedback banner: its message, plain or card layout, and the reaction already given,
 * which defaults to NONE.
 */
package it.eldato.app.uikit.components.banner.feedback.uiState

data class HeraFeedbackUiState(
    val message: CharSequence,
    val type: Type,
    val givenReaction: Reaction = Reaction.NONE,
) {
    enum class Type { PLAIN, CARD }

    enum class Reaction { LIKE, DISLIKE, NONE }
}
