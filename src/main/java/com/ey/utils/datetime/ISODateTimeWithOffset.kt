/*
 * Reads ISO date-times that carry an offset and keeps only their local date and time.
 */
package com.ey.utils.datetime

import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Examples format: "2016-03-04T11:07:25.213+00:00", "2016-03-04T11:07:25-05:00"
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class ISODateTimeWithOffset {

    companion object {

        fun parse(dateTimeString: String): LocalDateTime {
            // This uses the default ISO offset format, so text with no offset throws.
            val offsetDateTime = OffsetDateTime.parse(dateTimeString)
            // The clock time is kept as written and not shifted to UTC or the system zone:
            // 11:07:25-05:00 yields 11:07:25.
            return offsetDateTime.toLocalDateTime()
        }

        fun parseNullable(dateTimeString: String?): LocalDateTime? {
            return dateTimeString?.let { parse(it) }
        }

    }
}
