/*
 * Sealed set of advice call-to-action kinds, each carrying display text and a target url; None
 * stands for no action.
 */
package it.eldato.app.entity.advice

sealed interface AdviceAction {
    val text: CharSequence
    val url: String

    data class Web(
        override val text: CharSequence,
        override val url: String
    ) : AdviceAction

    data class External(
        override val text: CharSequence,
        override val url: String
    ) : AdviceAction

    data class Internal(
        override val text: CharSequence,
        override val url: String
    ) : AdviceAction

    data object None : AdviceAction {
        override val text = ""
        override val url = ""
    }
}
