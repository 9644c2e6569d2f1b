package it.eldato.app.entity.supply

import it.eldato.app.entity.supply.meter.Meter
import it.eldato.app.entity.supply.meter.MeterStatus
import java.time.LocalDate

/**
 * Represents any supply.
 *
 * Everything can be a supply, as long it contains at least an identifier
 * so the user can find and manage a supply.
 */
sealed interface Supply {
    val id: String

    /**
     * Type defines `Supply` category.
     * Every `Supply` will have at least some meaningful field (which differs based on the final business entity).
     */
    sealed interface Type {
        sealed interface Environment

        sealed interface Heating {
            val pdr: String
        }

        sealed interface Gas {
            val pdr: String
        }

        sealed interface Electricity {
            val pod: String
        }

        sealed interface Water {
            val pod: String
        }
    }

    /**
     * Contract defines `Supply` associated with the user's contract.
     * [Unactive] Contains meaningful legacy additional details for past `Supply`
     */
    sealed interface Contract : Supply {
        val contractNumber: String
        val groupingId: String
        val activationDate: LocalDate?
        val marketType: SupplyMarketType
        val usage: String

        /**
         * False unless the market type is FREE and the supply also implements Type.Electricity or
         * Type.Gas. Heating shares the pdr field with Gas but never qualifies, because the check
         * uses the type, not the field.
         */
        val isEligibleToDisplayFastCheckup: Boolean
            get() = this.marketType == SupplyMarketType.FREE &&
                (this is Type.Electricity || this is Type.Gas)
    }

    sealed interface Plain : Supply {

        /**
         * Heating and Water here are neither Gas nor Electricity, so their
         * isEligibleToDisplayFastCheckup is always false.
         */
        sealed interface Unactive : Plain, Contract {
            data class Heating(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pdr: String,
                val fullAddress: String,
                override val activationDate: LocalDate?,
                val deactivationDate: LocalDate?,
                val commercialOffer: String,
                override val usage: String,
                override val marketType: SupplyMarketType
            ) : Unactive, Type.Heating

            data class Water(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pod: String,
                val fullAddress: String,
                override val activationDate: LocalDate?,
                val deactivationDate: LocalDate?,
                val commercialOffer: String,
                override val usage: String,
                override val marketType: SupplyMarketType
            ) : Unactive, Type.Water
        }
    }

    /**
     * 'Vital' part of supply, meters rappresent the point of service of the user. If there are no meters associated with the supply,
     * it means it's not relevant to the user anymore.
     * This interfaces is used to correctly display additional contract details and correctly manage user
     */
    sealed interface WithMeters {
        val meterList: List<Meter>

        /**
         * Picks the first ACTIVE meter in list order, so list order decides when several are
         * ACTIVE. Null when the list is empty or no meter is ACTIVE.
         */
        val activeMeter
            get() = meterList.firstOrNull { it.status == MeterStatus.ACTIVE }

        /**
         * True only for implementations that are also Detail.Active; every other WithMeters
         * returns false.
         */
        val canDisplayInactiveMeters: Boolean
            get() = this is Detail.Active
    }
}
