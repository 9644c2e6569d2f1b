/*
 * Converts epoch milliseconds to Europe/Rome dates, times and date-times through the shared millis
 * helpers, and turns a Rome local date-time back into epoch milliseconds.
 */
package com.ey.utils.datetime

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.TimeZone

fun Long.fromItalianMillisToLocalDate(): LocalDate? = millisToLocalDate(this, zoneId = TimeZone.getTimeZone("Europe/Rome").toZoneId())
fun Long.fromItalianMillisToLocalTime(): LocalTime? = millisToLocalTime(this, zoneId = TimeZone.getTimeZone("Europe/Rome").toZoneId())
fun Long.fromItalianMillisToLocalDateTime(): LocalDateTime? = millisToLocalDateTime(this, zoneId = TimeZone.getTimeZone("Europe/Rome").toZoneId())
/**
 * A wall-clock time skipped by the spring clock change is moved forward by the gap, so 02:30
 * becomes 03:30; an ambiguous autumn time takes the earlier offset.
 */
fun LocalDateTime.toMillisItalian(): Long = this.atZone(ZoneId.of("Europe/Rome")).toInstant().toEpochMilli()
