/*
 * Describes one meter reading input: an id, a title, a subtitle, and a mode that chooses how the
 * integer and decimal parts are entered.
 */
package it.eldato.app.uikit.components.meterreading.uistate

data class HeraMeterReadingViewUiState(
    val id: String,
    val mode: Mode,
    val title: String,
    val subtitle: String
) {

    enum class Mode {
        SINGLE_FIELD_INTEGER,
        SINGLE_FIELD_DECIMAL,
        INTEGER_FIELD_AND_DECIMAL_FIELD,
        INTEGER_FIELD_AND_STATIC_DECIMAL_FIELD
    }

}
