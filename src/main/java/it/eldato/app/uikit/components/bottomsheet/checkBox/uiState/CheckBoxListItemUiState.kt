/*
 * Models each bottom sheet row as a parcelable header or checkbox item, with a mutable isSelected
 * so the adapter can record ticks in place.
 */
package it.eldato.app.uikit.components.bottomsheet.checkBox.uiState

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface CheckBoxListItemUiState : Parcelable {
    val title: String

    @Parcelize
    data class Item(val id: String, override val title: String, var isSelected: Boolean) : CheckBoxListItemUiState

    @Parcelize
    data class Header(override val title: String) : CheckBoxListItemUiState
}
