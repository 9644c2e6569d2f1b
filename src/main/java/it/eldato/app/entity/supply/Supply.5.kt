package it.eldato.app.entity.supply

import it.eldato.app.entity.supply.meter.Meter
import it.eldato.app.entity.supply.meter.MeterStatus
import java.time.LocalDate

sealed interface Supply {
    sealed interface Contract : Supply {
        /**
         * Only free-market electricity or gas contracts qualify; water, environment and heating
         * types, and any other market type, return false.
         */
        fun isEligibleToDisplayFastCheckup(): Boolean {
            return marketType == SupplyMarketType.FREE && (this is Type.Electricity || this is Type.Gas)
        }

        val contractNumber: String
        val groupingId: String
        val usage: String
        val activationDate: LocalDate
        val marketType: SupplyMarketType
    }

    sealed interface Type {
        interface Gas {
            val pdr: String
        }

        interface Electricity {
            val pod: String
        }

        /**
         * Water is keyed by a pod, like electricity, while gas and heating use a pdr.
         */
        interface Water {
            val pod: String
        }

        interface Environment

        interface Heating {
            val pdr: String
        }
    }

    sealed interface WithMeters {
        val canDisplayInactiveMeters: Boolean
            get() = this is Detail.Active

        val meterList: List<Meter>
        /**
         * Returns the first meter in list order whose status is ACTIVE, or null when the list is
         * empty or holds no active meter.
         */
        val activeMeter
            get() = meterList.find { it.status == MeterStatus.ACTIVE }
    }

    sealed interface Detail : Supply.Contract {
        sealed interface Active : Detail {
            data class Water(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pod: String,
                override val fullAddress: String,
                override val usage: String,
                override val marketType: SupplyMarketType,
                override val activationDate: LocalDate,
                override val meterList: List<Meter>
            ) : Active, Type.Water, WithMeters {
                // Water supplies never carry a commercial offer.
                override val commercialOffer: Nothing? = null
            }
        }

        sealed interface Unactive : Detail {
            data class Electricity(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pod: String,
                override val fullAddress: String,
                override val activationDate: LocalDate,
                override val deactivationDate: LocalDate?,
                override val commercialOffer: String,
                override val usage: String,
                override val marketType: SupplyMarketType,
                override val meterList: List<Meter>
            ) : Unactive, Type.Electricity, WithMeters

            /**
             * Nullable, so an unactive detail may carry no deactivation date.
             */
            val deactivationDate: LocalDate?
        }
    }
}
