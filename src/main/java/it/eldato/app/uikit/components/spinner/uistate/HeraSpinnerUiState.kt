/*
 * Holds a spinner's default selected index and a private copy of its values.
 */
package it.eldato.app.uikit.components.spinner.uistate

class HeraSpinnerUiState(
    val defaultIndexSelection: Int,
    items : List<HeraSpinnerValue>
) {
    val data : List<HeraSpinnerValue> = items.toList()
}
