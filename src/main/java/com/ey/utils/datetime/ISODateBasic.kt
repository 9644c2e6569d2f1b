/*
 * Parses compact `yyyyMMdd` text into `LocalDate`. parseOrNull maps null to null but lets
 * malformed text throw.
 */
package com.ey.utils.datetime

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * ISO Date Format in format without dashes
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
annotation class ISODateBasic {
    companion object {
        fun parse(dateString: String): LocalDate {
            // BASIC_ISO_DATE also accepts an optional offset without a colon, such as +0100, which
            // does not change the resulting date.
            return LocalDate.parse(dateString, DateTimeFormatter.BASIC_ISO_DATE)
        }

        fun parseOrNull(dateString: String?): LocalDate? {
            return dateString?.let { parse(it) }
        }
    }
}
