/*
 * Parses ISO local time text into `LocalTime`. The strict parse throws on bad text, while
 * parseOrNull turns every failure into null.
 */
package com.ey.utils.datetime

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Expected format: `HH:MM:ss`
 * Examples: `01:02:42` or `13:27:10`
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
annotation class ISOTime {
    companion object {
        /**
         * ISO_LOCAL_TIME makes seconds and fractions optional, so 13:27 parses as well.
         */
        fun parse(timeString: String): LocalTime {
            // can throw exc
            return LocalTime.parse(timeString, DateTimeFormatter.ISO_LOCAL_TIME)
        }

        fun parseOrNull(dateString: String?): LocalTime? {
            return try {
                parse(dateString!!) // will throw exception if null passed
            } catch (_: Throwable) {
                null
            }
        }
    }
}
