/*
 * Turns a period list response into MeterReadingPeriod entities, converting each millisecond bound
 * to a LocalDate and keeping list order.
 */
package it.eldato.app.data.source.remote.dto.supplies.meterreadings

import com.ey.utils.datetime.fromMillisToLocalDate

import it.eldato.app.entity.supply.meterreadings.MeterReadingPeriod

fun MeterReadingPeriodListResponse.toEntity(): List<MeterReadingPeriod> {
    return list.toEntity()
}

/**
 * The public extension only unwraps the list and delegates to this private mapper.
 */
private fun List<MeterReadingPeriodListResponse.Period>.toEntity(): List<MeterReadingPeriod> {
    return map {
        MeterReadingPeriod(
            startDate = it.startDateInMillis.fromMillisToLocalDate(),
            endDate = it.endDateInMillis.fromMillisToLocalDate()
        )
    }
}
