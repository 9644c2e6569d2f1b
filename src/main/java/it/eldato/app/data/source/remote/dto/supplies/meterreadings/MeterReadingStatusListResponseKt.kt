/*
 * Builds a SuppliesSelfReading from a list of status responses, turning each into a Supply whose
 * reading calendar becomes a MeterReadingPeriod.
 */
package it.eldato.app.data.source.remote.dto.supplies.meterreadings

import com.ey.utils.datetime.fromMillisToLocalDate

import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyTypeDef
import it.eldato.app.entity.supply.meterreadings.MeterReadingPeriod
import it.eldato.app.entity.supply.meterreadings.SuppliesSelfReading

import timber.log.Timber

fun List<MeterReadingStatusResponse>.toEntity(
    ownerName: String,
    accountHasManyProfiles: Boolean
): SuppliesSelfReading {

    // ownerName is kept only when the account has many profiles, and is null otherwise.
    return SuppliesSelfReading(
        ownerName = ownerName.takeIf { accountHasManyProfiles },
        supplies = this.mapNotNull {
            // An exception while building a supply is logged as a warning and that entry is
            // dropped, so one bad status shortens the list instead of failing the whole
            // conversion.
            runCatching {
                SuppliesSelfReading.Supply(
                    contractId = it.supplyId,
                    type = SupplyTypeDef.toEntity(it.serviceType),
                    address = it.address,
                    period = it.readingCalendar.toEntity(),
                    timeRangeFormatted = it.timeRangeFormatted
                )

            }.onFailure { e -> Timber.w("Cannot convert Meter Reading status because of $e") }
                .getOrNull()
        }
    )

}

/**
 * Both bounds go through fromMillisToLocalDate.
 */
private fun MeterReadingStatusResponse.ReadingCalendar.toEntity(): MeterReadingPeriod =
    MeterReadingPeriod(
        startDate = startDateInMillis.fromMillisToLocalDate(),
        endDate = endDateInMillis.fromMillisToLocalDate()
    )
