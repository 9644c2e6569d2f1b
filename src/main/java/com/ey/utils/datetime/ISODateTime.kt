/*
 * Parses ISO date-time text into `LocalDateTime`. parseNullable returns null for null input and
 * otherwise delegates, so malformed text still throws.
 */
package com.ey.utils.datetime

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Example format: 2019-04-17T23:43:06.272
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class ISODateTime {

    companion object {

        /**
         * Format: yyyy-MM-dd'T'HH:mm:ss.SSS
         */
        fun parse(dateTimeString: String): LocalDateTime {
            // Seconds and their fraction are optional, and an offset or zone suffix is accepted
            // but dropped without shifting the clock time.
            return LocalDateTime.parse(dateTimeString, DateTimeFormatter.ISO_DATE_TIME)
        }

        fun parseNullable(dateTimeString: String?): LocalDateTime? {
            return dateTimeString?.let { parse(it) }
        }

    }
}
