/*
 * Shared date and time patterns for display. DateTimeFormatter is immutable, so these top-level
 * instances can be reused freely. ofPattern captures the default locale when each property is
 * initialised, and that locale sets the month names.
 */
package it.eldato.app.presentation.common.formatter

import java.time.format.DateTimeFormatter

/**
 * yy prints only the last two digits of the year, so 2024 becomes 24.
 */
val dateFormatter_dd_MMM_YYSpaceSeparator = DateTimeFormatter.ofPattern("dd MMM yy")
val dateFormatter_dd_MMM_YYYYSpaceSeparator = DateTimeFormatter.ofPattern("dd MMM yyyy")
val dateFormatter_dd_MMMM_YYYYSpaceSeparator = DateTimeFormatter.ofPattern("dd MMMM yyyy")
val dateFormatter_dd_MM_YYSlashSeparator = DateTimeFormatter.ofPattern("dd/MM/yy")
val dateFormatter_dd_MM_YYYYSlashSeparator = DateTimeFormatter.ofPattern("dd/MM/yyyy")
val dateFormatter_dd_MM_YYYYDotSeparator = DateTimeFormatter.ofPattern("dd.MM.yyyy")
/**
 * MMM gives the abbreviated month text, not a number.
 */
val dateFormatter_dd_MMM_YYYY_HH_MM = DateTimeFormatter.ofPattern("dd MMM yyyy - HH:mm")
val dateFormatter_MMMM_YYYY = DateTimeFormatter.ofPattern("MMMM yyyy")
val dateFormatter_MMM_YYYY = DateTimeFormatter.ofPattern("MMM yyyy")
val timeFormatter_HH_MM = DateTimeFormatter.ofPattern("HH:mm")

/**
 * The separator is quoted as literal text, so any letters in it print as they are rather than
 * being read as pattern fields.
 */
fun getFormatter_dd_MMM_CUSTOMSEPARATOR_HH_mm(separator: String) =
    DateTimeFormatter.ofPattern("dd MMM '${separator}' HH:mm")
