/*
 * Describes a serializable set of consumption readings: a list of entries plus the period they
 * cover. Because Consumption2G and Consumption2GBD are both sealed, a `when` over an entry can
 * list DualBand and MonoBand and needs no else branch.
 */
package it.eldato.app.entity.supply.consumption.detailh2g

import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import java.io.Serializable

interface SupplyConsumptions2G : Serializable {

    val consumptionList: List<Consumption2G>

    val period: SupplyConsumptionsPeriod2G

    sealed interface Consumption2G {

        val usage: Double
        val readType: SupplyConsumptionReadType

        sealed interface Consumption2GBD : Consumption2G {
            /**
             * DualBand keeps the discounted usage as its own number, while MonoBand only flags
             * whether usage is discounted. In both, zeroConsumptions defaults to false.
             */
            data class DualBand(
                override val readType: SupplyConsumptionReadType,
                override val usage: Double,
                val discountedUsage: Double,
                val notAvailable: Boolean,
                val zeroConsumptions: Boolean = false
            ) : Consumption2GBD

            data class MonoBand(
                override val readType: SupplyConsumptionReadType,
                override val usage: Double,
                val discounted: Boolean,
                val notAvailable: Boolean,
                val zeroConsumptions: Boolean = false,
            ) : Consumption2GBD
        }
    }
}
