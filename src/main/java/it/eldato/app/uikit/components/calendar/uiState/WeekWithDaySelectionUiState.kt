/*
 * Parcelable state tying one week to the special day it started with.
 */
package it.eldato.app.uikit.components.calendar.uiState

import android.os.Parcelable

import it.eldato.app.uikit.components.calendar.utils.DateSelection
import kotlinx.parcelize.Parcelize

import java.time.LocalDate

@Parcelize
data class WeekWithDaySelectionUiState(
    val week: DateSelection,
    val initialSpecialDay: LocalDate,
    var newSpecialDay: LocalDate? = null,
) : Parcelable
