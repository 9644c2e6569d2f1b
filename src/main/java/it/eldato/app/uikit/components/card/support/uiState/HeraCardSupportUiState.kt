/*
 * Describes a support card's content: a required id and title, optional icons, texts and status
 * tag, an optional footer and a list of steps. The nested Footer and Step types each carry an
 * icon, a title and optional text.
 */
package it.eldato.app.uikit.components.card.support.uiState

import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

data class HeraCardSupportUiState(
    val id: String,
    val drawableTitleResId: Int? = null,
    val drawableRightResId: Int? = null,
    val profileName: CharSequence? = null,
    val source: CharSequence? = null,
    val subtitleKey: CharSequence? = null,
    val subtitleValue: CharSequence? = null,
    val title: CharSequence,
    val status: HeraTagUiState? = null,
    val footer: Footer? = null,
    val subItemList: List<Step> = emptyList(),
) {
    /**
     * Only icon and title are required here; the description and action label may be absent.
     */
    data class Footer(
        val icon: Int,
        val title: CharSequence,
        val description: CharSequence? = null,
        val actionLabel: CharSequence? = null,
    )

    data class Step(
        val icon: Int,
        val title: CharSequence,
        val description: CharSequence? = null,
        val owner: CharSequence? = null,
        val maxLines: Int? = null,
    )
}
