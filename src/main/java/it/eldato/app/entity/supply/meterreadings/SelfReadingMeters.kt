/*
 * Groups the meters open for self-reading under the account owner's name, with a flag for accounts
 * holding many profiles.
 */
package it.eldato.app.entity.supply.meterreadings

import it.eldato.app.entity.supply.SupplyType

data class SelfReadingMeters(
    val ownerName: String?,
    val accountHasManyProfiles: Boolean,
    val meters: List<Meter>
) {
    data class Meter(
        val contractId: String,
        val meterId: String,
        val supplyType: SupplyType,
        val meterAddress: String,
        val period: MeterReadingPeriod,
        val timeRangeFormatted: String
    )
}
