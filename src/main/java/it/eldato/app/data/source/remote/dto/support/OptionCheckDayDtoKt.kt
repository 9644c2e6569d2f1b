/*
 * Converts the server's list of days into SupportOptionCheck days in the same order, adding a
 * derived round-the-clock flag.
 */
@file:JvmName("OptionCheckDayDtoKt")

package it.eldato.app.data.source.remote.dto.support

import it.eldato.app.entity.support.SupportOptionCheck

/**
 * A day counts as open H24 only when isOpen is true and both times are blank. An open day with
 * times 08:00 to 18:00 gives false, and a closed day is always false.
 */
fun List<OptionCheckDayDto>.toEntityList() = map { item ->
    SupportOptionCheck.Day(
        label = item.label,
        isOpen = item.isOpen,
        startTime = item.startTime,
        endTime = item.endTime,
        isOpenH24 = item.isOpen && (item.startTime.isBlank() && item.endTime.isBlank())
    )
}
