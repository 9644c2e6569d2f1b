/*
 * Pairs a spinner entry's displayed description with an optional tag of any type.
 */
package it.eldato.app.uikit.components.spinner.uistate

data class HeraSpinnerValue(
    val description: String,
    val tag: Any? = null
)
