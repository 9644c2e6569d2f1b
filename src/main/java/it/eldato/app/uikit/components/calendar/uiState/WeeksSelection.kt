/*
 * Wraps the per-week list so it travels as one Parcelable.
 */
package it.eldato.app.uikit.components.calendar.uiState

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WeeksSelection(
    val weeks: List<WeekWithDaySelectionUiState>,
) : Parcelable
