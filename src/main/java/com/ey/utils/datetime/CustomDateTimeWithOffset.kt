/*
 * Converts between `LocalDateTime` values and strings in the `yyyy-MM-dd'T'HH:mm:ssZ` pattern,
 * with one shared, immutable formatter for both directions. Parsing reads the offset from the
 * text, moves that instant into a chosen zone and drops the zone. Formatting does the reverse: it
 * places a wall-clock time in a named zone and prints the same instant at a target offset.
 */
package com.ey.utils.datetime

import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Custom format `yyyy-MM-dd'T'HH:mm:ssZ`
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class CustomDateTimeWithOffset {
    companion object {
        private const val PATTERN: String = "yyyy-MM-dd'T'HH:mm:ssZ"
        private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(PATTERN)

        fun parseToLocal(
            dateTimeString: String,
            zone: ZoneId = ZoneId.systemDefault(),
        ): LocalDateTime {
            // The `Z` letter expects offsets such as +0100 with no colon, so text like +01:00
            // throws.
            val offsetDateTime = OffsetDateTime.parse(dateTimeString, formatter)
            return offsetDateTime.atZoneSameInstant(zone).toLocalDateTime() // delegate TZ-aware conversion
        }

        /** Formats a `LocalDateTime` to the specified zone and offset, defaulting to `Europe/Rome` and `UTC`. */
        fun formatWithZoneIdToTargetOffset(
            localDateTime: LocalDateTime,
            localDateTimeZoneId: String = "Europe/Rome",
            targetOffset: ZoneOffset = ZoneOffset.UTC,
        ): String {
            // A local time that falls in a DST gap or overlap is resolved by atZone rather than
            // rejected, and an unknown zone id throws.
            val instant: Instant = localDateTime.atZone(ZoneId.of(localDateTimeZoneId)).toInstant()
            return instant.atOffset(targetOffset).format(formatter)
        }
    }
}
