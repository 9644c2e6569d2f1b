/*
 * Parses six-digit hour, minute and second text into `LocalTime`. The nullable variant still
 * throws on malformed text.
 */
package com.ey.utils.datetime

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Expected format: `HHMMSS`
 * For example: `143429`
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
annotation class ISOTimeBasic {
    companion object {
        fun parse(dateString: String): LocalTime {
            // A new formatter is built on each call. HH accepts only 00 to 23, so 143429 gives
            // 14:34:29 and 240000 throws.
            return LocalTime.parse(dateString, DateTimeFormatter.ofPattern("HHmmss"))
        }

        fun parseOrNull(dateString: String?): LocalTime? {
            return dateString?.let { parse(it) }
        }
    }
}
