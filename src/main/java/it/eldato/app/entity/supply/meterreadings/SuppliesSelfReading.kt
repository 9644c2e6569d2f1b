/*
 * Pairs an optional owner name with supplies eligible for self-reading, each holding its contract,
 * type, address, period and preformatted time range.
 */
package it.eldato.app.entity.supply.meterreadings

import it.eldato.app.entity.supply.SupplyType

data class SuppliesSelfReading(
    val ownerName: String?,
    val supplies: List<Supply>
) {

    data class Supply(
        val contractId: String,
        val type: SupplyType,
        val address: String,
        val period: MeterReadingPeriod,
        val timeRangeFormatted: String
    )
}
