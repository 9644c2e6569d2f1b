/*
 * Parses `yyyy-MM-dd` text into `LocalDate`. The nullable variant returns null for null input, but
 * malformed text still throws.
 */
package com.ey.utils.datetime

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * ISO Date Format yyyy-MM-dd
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
annotation class ISODate {

    companion object {
        fun parse(dateString: String): LocalDate {
            // ISO_DATE also accepts a trailing offset such as +01:00, which is parsed and then
            // ignored.
            return LocalDate.parse(dateString, DateTimeFormatter.ISO_DATE)
        }

        fun parseOrNull(dateString: String?): LocalDate? {
            return dateString?.let { parse(it) }
        }

    }
}
