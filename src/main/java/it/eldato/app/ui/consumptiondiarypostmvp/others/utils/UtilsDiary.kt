/*
 * Formats a date as the full Italian month name and four-digit year, with the first letter
 * upper-cased.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others.utils

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

fun LocalDate.toFormattedMonthYear(): String =
    format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale("it"))).replaceFirstChar(Char::uppercaseChar)
