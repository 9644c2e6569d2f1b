package com.ey.utils.datetime

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.TimeZone

/**
 * Converts milliseconds to LocalDate.
 *
 * @receiver The input milliseconds.
 * @return The LocalDate representation of the input milliseconds.
 */
fun Long.fromMillisToLocalDate(): LocalDate {
    // The JVM default zone is read on every call, so changing it at runtime changes the result.
    // For example, 0L gives 1970-01-01 under UTC but 1969-12-31 under America/New_York.
    val zoneId = TimeZone.getDefault().toZoneId()
    // Negative millis are accepted and give dates before 1970.
    return millisToLocalDate(this, zoneId)
}

/**
 * Converts milliseconds to LocalTime.
 *
 * @receiver The input milliseconds.
 * @return The LocalTime representation of the input milliseconds.
 */
fun Long.fromMillisToLocalTime(): LocalTime {
    // For example, 3_600_000L gives 01:00 under UTC but 02:00 under Europe/Rome, which was +01:00
    // at that instant.
    val zoneId = TimeZone.getDefault().toZoneId()
    return millisToLocalTime(this, zoneId)
}

/**
 * Converts milliseconds to LocalDateTime.
 *
 * @receiver The input milliseconds.
 * @return The LocalDateTime representation of the input milliseconds.
 */
fun Long.fromMillisToLocalDateTime(): LocalDateTime {
    // The default zone is read again here, so a conversion made before a change to that zone may
    // disagree with one made after it.
    val zoneId = TimeZone.getDefault().toZoneId()
    // A round trip through toMillis() in the same zone can return different millis during a
    // repeated autumn hour, because toMillis picks the earlier offset there.
    return millisToLocalDateTime(this, zoneId)
}

/**
 * Converts milliseconds to LocalDate in the specified time zone.
 *
 * @param millis The input milliseconds.
 * @param zoneId The time zone ID for conversion.
 * @return The LocalDate representation of the input milliseconds.
 */
internal fun millisToLocalDate(
    millis: Long,
    zoneId: ZoneId,
): LocalDate =
    LocalDateTime.ofInstant(
        Instant.ofEpochMilli(millis),
        zoneId,
    ).toLocalDate()

/**
 * Converts milliseconds to LocalTime in the specified time zone.
 *
 * @param millis The input milliseconds.
 * @param zoneId The time zone ID for conversion.
 * @return The LocalTime representation of the input milliseconds.
 */
internal fun millisToLocalTime(
    millis: Long,
    zoneId: ZoneId,
): LocalTime =
    LocalDateTime.ofInstant(
        Instant.ofEpochMilli(millis),
        zoneId,
    ).toLocalTime()

/**
 * Converts milliseconds to LocalDateTime in the specified time zone.
 *
 * @param millis The input milliseconds.
 * @param zoneId The time zone ID for conversion.
 * @return The LocalDateTime representation of the input milliseconds.
 */
internal fun millisToLocalDateTime(
    millis: Long,
    zoneId: ZoneId,
): LocalDateTime =
    LocalDateTime.ofInstant(
        Instant.ofEpochMilli(millis),
        zoneId,
    )

/**
 * Converts a LocalDateTime to milliseconds.
 *
 * @param originalZoneId The time zone ID to apply to the LocalDateTime.
 * @return The milliseconds representation of the LocalDateTime.
 */
fun LocalDateTime.toMillis(originalZoneId: ZoneId = ZoneId.systemDefault()): Long =
    this
        .atZone(originalZoneId)
        .toInstant()
        .toEpochMilli()

/**
 * Converts a LocalDate to milliseconds.
 *
 * @param originalZoneId The time zone ID to apply to the LocalDate.
 * @return The milliseconds representation of the LocalDate, at the start of the day.
 */
fun LocalDate.toMillis(originalZoneId: ZoneId = ZoneId.systemDefault()): Long =
    this
        .atStartOfDay(originalZoneId)
        .toInstant()
        .toEpochMilli()

/**
 * Converts a LocalDate to the start of the week.
 *
 * @param startOfWeek The starting day of the week (defaults to Monday).
 * @return The LocalDate representing the start of the week.
 */
fun LocalDate.toStartOfWeek(startOfWeek: DayOfWeek = DayOfWeek.MONDAY): LocalDate =
    this.with(TemporalAdjusters.previousOrSame(startOfWeek))

/**
 * Converts a LocalDate to the end of the week.
 *
 * @param endOfWeek The ending day of the week (defaults to Sunday).
 * @return The LocalDate representing the end of the week.
 */
fun LocalDate.toEndOfWeek(endOfWeek: DayOfWeek = DayOfWeek.SUNDAY): LocalDate =
    this.with(TemporalAdjusters.nextOrSame(endOfWeek))

/**
 * Converts a LocalDate to the first day of the month.
 *
 * @return The LocalDate representing the first day of the month.
 */
fun LocalDate.toFirstDayOfMonth(): LocalDate = this.with(TemporalAdjusters.firstDayOfMonth())

/**
 * Converts a LocalDate to the last day of the month.
 *
 * @return The LocalDate representing the last day of the month.
 */
fun LocalDate.toLastDayOfMonth(): LocalDate = this.with(TemporalAdjusters.lastDayOfMonth())

/**
 * Converts a LocalDate to the first day of the year.
 *
 * @return The LocalDate representing the first day of the year.
 */
fun LocalDate.toFirstDayOfYear(): LocalDate = this.with(TemporalAdjusters.firstDayOfYear())

/**
 * Converts a LocalDate to the last day of the year.
 *
 * @return The LocalDate representing the last day of the year.
 */
fun LocalDate.toLastDayOfYear(): LocalDate = this.with(TemporalAdjusters.lastDayOfYear())

/**
 * Returns the earliest LocalDate between the current LocalDate and another LocalDate.
 *
 * @param other The other LocalDate for comparison.
 * @return The earliest LocalDate between the current and another LocalDate.
 */
fun LocalDate.earliestWith(other: LocalDate): LocalDate = if (other.isBefore(this)) other else this

/**
 * Returns the latest LocalDate between the current LocalDate and another LocalDate.
 *
 * @param other The other LocalDate for comparison.
 * @return The latest LocalDate between the current and another LocalDate.
 */
fun LocalDate.latestWith(other: LocalDate): LocalDate = if (this.isBefore(other)) other else this

/**
 * Converts a LocalDate to a YearMonth representation.
 *
 * @receiver The input LocalDate.
 * @return The YearMonth representation of the input LocalDate.
 */
fun LocalDate.toYearMonth(): YearMonth = YearMonth.of(this.year, this.month.value)
