package it.eldato.app.entity.supply

import it.eldato.app.entity.supply.meter.Meter
import it.eldato.app.entity.supply.meter.MeterStatus
import java.time.LocalDate

sealed interface Supply {
    val id: String
    val fullAddress: String
    val commercialOffer: String

    sealed interface Contract : Supply {
        val contractNumber: String
        val groupingId: String
        val usage: String
        val marketType: SupplyMarketType
        val activationDate: LocalDate

        /**
         * True only on the FREE market for classes that also implement Type.Electricity or
         * Type.Gas, since Type does not extend Contract.
         */
        val isEligibleToDisplayFastCheckup: Boolean
            get() = marketType == SupplyMarketType.FREE && (this is Type.Electricity || this is Type.Gas)
    }

    /**
     * Mixed into concrete supply classes beside Contract.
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
         * First meter in list order with ACTIVE status; null when the list is empty or none is
         * active, and later active meters are ignored.
         */
        val activeMeter: Meter? get() = meterList.find { it.status == MeterStatus.ACTIVE }

        /**
         * Only Detail.Active supplies may show inactive meters.
         */
        val canDisplayInactiveMeters: Boolean get() = this is Detail.Active
    }

    sealed interface Detail : Contract {
        sealed interface Active : Detail {
            data class Electricity(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pod: String,
                override val fullAddress: String,
                override val commercialOffer: String,
                override val usage: String,
                override val marketType: SupplyMarketType,
                override val activationDate: LocalDate,
                override val meterList: List<Meter>,
            ) : Active, Type.Electricity, WithMeters
        }
    }

}
