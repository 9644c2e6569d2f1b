package it.eldato.app.uikit.components.common.uistate

import androidx.annotation.DrawableRes

/**
 * Data class that models the value of a field, this value is shown with his label and his icon representing it.
 * @param label text representing the label of the field.
 * @param value object representing the value of the field.
 * @param icon the id of the icon as a resource.
 */
data class LabelValueUiState<T>(val label: CharSequence, val value: T, @DrawableRes val icon: Int? = null) {
  /**
   * Replaces the data-class toString, so label "Total" with value 42 prints just "42".
   */
  override fun toString(): String {
    return value.toString()
  }
}
