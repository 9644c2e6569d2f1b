/*
 * Bundles a contract, its supply type and a list of dated readings into one serializable value,
 * where each reading's numeric values may be null.
 */
package it.eldato.app.entity.ddc.consumptiondiary

import it.eldato.app.entity.supply.SupplyType
import java.io.Serializable

data class DDCConsumptionDetails(
    val contract: BpContractDDCData,
    val supplyType: SupplyType,
    val readings: List<Reading>
) : Serializable {

    data class Reading(
        val periodDate: String,
        val consumptionValue: Double?,
        val consumptionValuePY: Double?,
        val consumptionValuePerc: Int?,
        val consumptionValuePercPY: Int?
    ) : Serializable
}
