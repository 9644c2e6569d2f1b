package it.eldato.app.uikit.components.common.uistate

/**
 * Data class that models the value of a field that can be copied.
 * @param value text representing the value of the field.
 * @param toastTextAfterCopy text to display when copying, default value is the same as [value]
 */
data class ValueCopyableUiState(
  val value: CharSequence,
  val toastTextAfterCopy: CharSequence? = value
)
