/*
 * Parses and formats dates written as month, day and four-digit year separated by slashes, using
 * one formatter for both directions.
 */
package com.ey.utils.datetime

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone

annotation class DateMMDDYYYYSlashSeparator {
    companion object {
        private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")

        fun parse(@DateMMDDYYYYSlashSeparator dateString: String): LocalDate {
            return LocalDate.parse(dateString, formatter)
        }

        fun parseOrNull(@DateMMDDYYYYSlashSeparator dateString: String?): LocalDate? {
            return dateString?.let { parse(it) }
        }

        fun format(localDateTime: LocalDateTime, timeZone: TimeZone): String {
            // Only the date fields are printed, and atZone attaches the zone without converting
            // anything, so the printed day is the input's own day.
            return localDateTime.atZone(timeZone.toZoneId()).format(formatter)
        }
    }
}
