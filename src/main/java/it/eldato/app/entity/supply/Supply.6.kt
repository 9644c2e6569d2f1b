package it.eldato.app.entity.supply

import it.eldato.app.entity.supply.meter.Meter
import it.eldato.app.entity.supply.meter.MeterStatus
import java.time.LocalDate

sealed interface Supply {

    /**
     * Water identifies by pod like Electricity, and Heating by pdr like Gas.
     */
    sealed interface Type {

        sealed interface Electricity {

            val pod: String
        }

        sealed interface Gas {

            val pdr: String
        }

        sealed interface Water {

            val pod: String
        }

        sealed interface Heating {

            val pdr: String
        }

        sealed interface Environment

    }

    sealed interface WithMeters {

        val meterList: List<Meter>

        /**
         * Returns the first ACTIVE meter in list order, or null when the list is empty or holds no
         * active meter.
         */
        val activeMeter: Meter?
            get() = meterList.find { it.status == MeterStatus.ACTIVE }

        // Only active supplies show their inactive meters
        val canDisplayInactiveMeters: Boolean
            get() = this is Detail.Active
    }

    sealed interface Contract : Supply {

        val groupingId: String

        val contractNumber: String

        val activationDate: LocalDate

        val usage: String

        val marketType: SupplyMarketType

        /**
         * Both checks must hold, so a free-market water, heating or environment supply is never
         * eligible, and neither is a gas or electricity supply on another market type.
         */
        fun isEligibleToDisplayFastCheckup(): Boolean =
            marketType == SupplyMarketType.FREE &&
                    (this is Type.Electricity || this is Type.Gas)
    }

    sealed interface Detail : Contract {

        sealed interface Unactive : Detail {

            /**
             * Unlike Gas, this type does not implement WithMeters, so it has no meter list.
             */
            data class Environment(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val fullAddress: String,
                override val activationDate: LocalDate,
                override val deactivationDate: LocalDate?,
                override val commercialOffer: String,
                override val usage: String,
                override val marketType: SupplyMarketType,
            ) : Unactive, Type.Environment

            data class Gas(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pdr: String,
                override val fullAddress: String,
                override val activationDate: LocalDate,
                override val deactivationDate: LocalDate?,
                override val commercialOffer: String,
                override val usage: String,
                override val marketType: SupplyMarketType,
                override val meterList: List<Meter>,
            ) : Unactive, Type.Gas, WithMeters
        }
    }

}
