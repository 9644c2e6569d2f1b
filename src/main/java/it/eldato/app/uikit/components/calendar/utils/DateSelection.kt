/*
 * Holds a picked date range; a null end means only the start is chosen.
 */
package it.eldato.app.uikit.components.calendar.utils

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateSelection(
    val startDate: LocalDate,
    val endDate: LocalDate? = null
) : Parcelable
