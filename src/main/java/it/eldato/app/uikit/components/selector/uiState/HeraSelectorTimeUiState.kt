/*
 * Holds the list of time strings a time selector shows, each wrapped in a Time.
 */
package it.eldato.app.uikit.components.selector.uiState

data class HeraSelectorTimeUiState(
    val items: List<Time>
) {
    data class Time(
        val time: String
    )
}
