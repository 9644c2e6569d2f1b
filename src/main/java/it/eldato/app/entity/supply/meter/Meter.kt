/*
 * Holds one meter's details for a supply. As a data class, two meters are equal only when all
 * seven fields match.
 */
package it.eldato.app.entity.supply.meter

import it.eldato.app.entity.supply.SupplyType
import java.time.LocalDate

data class Meter(
    val id: String,
    val supplyType: SupplyType,
    val installationDate: LocalDate,
    val isSelfReadingAvailable: Boolean,
    val status: MeterStatus,
    val power: String,
    val unit: String
)
