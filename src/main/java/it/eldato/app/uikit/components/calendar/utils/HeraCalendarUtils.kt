/*
 * Formats days of the week, months and year-months as Italian text, and tests whether a date lies
 * inside a selection.
 */
package it.eldato.app.uikit.components.calendar.utils

import com.ey.utils.strings.capitalizeWords
import java.time.DayOfWeek
import java.time.Month
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import java.time.LocalDate

fun DayOfWeek.displayText(uppercase: Boolean = false): String {
    return getDisplayName(TextStyle.SHORT, Locale.ITALIAN).let {
        if (uppercase) {
            it.uppercase(Locale.ITALIAN)
        } else {
            it
        }
    }
}

/**
 * This sets its own flag, so the month is full length by default here, while Month.displayText is
 * short by default.
 */
fun YearMonth.displayText(shortStyle: Boolean = false): String {
    val cleanMonth = month.displayText(shortStyle = shortStyle).capitalizeWords()
    return "$cleanMonth $year"
}

fun Month.displayText(shortStyle: Boolean = true): String =
    getDisplayName(
        if (shortStyle) {
            TextStyle.SHORT
        } else {
            TextStyle.FULL
        },
        Locale.ITALIAN
    )

/**
 * Each bound is widened by one day so both ends count as inside, and a selection without an end
 * contains nothing.
 */
fun DateSelection.contains(date: LocalDate) = startDate.minusDays(1).isBefore(date) && (endDate?.plusDays(1)?.isAfter(date) ?: false)
