/*
 * Holds a picked time range; a null end hour means only the start is chosen.
 */
package it.eldato.app.uikit.components.calendar.utils

import android.os.Parcelable
import java.time.LocalTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class HourSelection(
    val startHour: LocalTime,
    val endHour: LocalTime? = null
) : Parcelable
