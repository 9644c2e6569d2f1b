package it.eldato.app.entity.supply

import it.eldato.app.entity.supply.meter.Meter
import it.eldato.app.entity.supply.meter.MeterStatus
import java.time.LocalDate

sealed interface Supply {

    val id: String

    val groupingId: String

    val contractNumber: String

    val fullAddress: String

    sealed interface Detail : Contract {

        val commercialOffer: String

        sealed interface Active : Detail {

            data class Gas(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pdr: String,
                override val fullAddress: String,
                override val commercialOffer: String,
                override val usage: String,
                override val marketType: SupplyMarketType,
                override val activationDate: LocalDate,
                override val meterList: List<Meter>,
            ) : Active, Type.Gas, WithMeters

            /**
             * Heating carries a pdr but is not Type.Gas, so the fast checkup eligibility check
             * always yields false for it, even on the free market.
             */
            data class Heating(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pdr: String,
                override val fullAddress: String,
                override val commercialOffer: String,
                override val usage: String,
                override val marketType: SupplyMarketType,
                override val activationDate: LocalDate,
                override val meterList: List<Meter>,
            ) : Active, Type.Heating, WithMeters
        }
    }

    /**
     * These marker interfaces do not extend Supply. A concrete class mixes one in to say which
     * kind of supply it is and which point identifier it carries.
     */
    sealed interface Type {

        sealed interface Electricity {
            val pod: String
        }

        sealed interface Water {
            val pod: String
        }

        sealed interface Gas {
            val pdr: String
        }

        sealed interface Heating {
            val pdr: String
        }

        sealed interface Environment
    }

    sealed interface Contract : Supply {
        override val contractNumber: String
        override val groupingId: String
        val usage: String
        val marketType: SupplyMarketType
        val activationDate: LocalDate

        // Fast checkup is offered only for free-market electricity and gas supplies
        val isEligibleToDisplayFastCheckup: Boolean
            get() = marketType == SupplyMarketType.FREE && (this is Type.Electricity || this is Type.Gas)
    }

    sealed interface WithMeters {
        val meterList: List<Meter>

        /**
         * The first ACTIVE meter in list order wins. This is null when meterList is empty or no
         * meter is ACTIVE, so callers must handle a supply without an active meter.
         */
        val activeMeter: Meter?
            get() = meterList.firstOrNull { it.status == MeterStatus.ACTIVE }

        /**
         * This is true only for supplies that are also Detail.Active, such as the Gas and Heating
         * details. Any other WithMeters implementation gets false.
         */
        val canDisplayInactiveMeters: Boolean
            get() = this is Detail.Active
    }
}
