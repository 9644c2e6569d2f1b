/*
 * Defines the shared id, title and selection flag of selector items; Card adds an optional image
 * Int, null by default, and Tab adds nothing more.
 */
package it.eldato.app.uikit.components.selector.uiState

interface HeraSelectorItemUiState {

    val id: String
    val title: String
    val isSelected: Boolean

    data class Card(
        override val id: String,
        override val title: String,
        val image: Int? = null,
        override val isSelected: Boolean,
    ) : HeraSelectorItemUiState

    data class Tab(
        override val id: String,
        override val title: String,
        override val isSelected: Boolean,
    ) : HeraSelectorItemUiState

}
