package it.eldato.app.entity.supply

import java.time.LocalDate

sealed interface Supply {

    sealed interface Plain : Supply {
        sealed interface Activating : Plain {
            /**
             * Nullable while activating. Active Electricity requires a non-null offer.
             */
            val commercialOffer: String?
            val supplyActivationTracking: SupplyActivationTracking
            val requestNumber: String
            val fullAddress: String


            data class Water(
                override val id: String,
                override val requestNumber: String,
                override val pod: String,
                override val supplyActivationTracking: SupplyActivationTracking,
                override val fullAddress: String,
                override val commercialOffer: String?
            ) : Activating, Type.Water

            data class Heating(
                override val id: String,
                override val requestNumber: String,
                override val pdr: String,
                override val supplyActivationTracking: SupplyActivationTracking,
                override val fullAddress: String,
                override val commercialOffer: String?
            ) : Activating, Type.Heating

        }

        /**
         * Is both a Plain supply and a Contract, so it carries contract fields that Activating
         * supplies lack.
         */
        sealed interface Active : Plain, Contract {

            data class Electricity(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pod: String,
                override val fullAddress: String,
                override val activationDate: LocalDate?,
                override val commercialOffer: String,
                override val usage: String,
                override val marketType: SupplyMarketType
            ) : Active, Type.Electricity {
                /**
                 * Gives the same result as the Contract default. Since this type is always
                 * Electricity, it depends only on marketType being FREE.
                 */
                override val isEligibleToDisplayFastCheckup: Boolean
                    get() = super.isEligibleToDisplayFastCheckup
            }

        }


    }


    sealed interface Contract : Supply {
        val contractNumber: String

        val groupingId: String

        val usage: String

        val marketType: SupplyMarketType

        /**
         * True only for a FREE market on an Electricity or Gas supply. Heating and Water supplies
         * never qualify, whatever their market type.
         */
        val isEligibleToDisplayFastCheckup: Boolean
            get() = marketType == SupplyMarketType.FREE && (this is Type.Electricity || this is Type.Gas)

        val activationDate: LocalDate?

    }

    sealed interface Type {
        interface Environment

        interface Gas {
            val pdr: String
        }

        interface Electricity {
            val pod: String
        }

        interface Heating {
            val pdr: String
        }

        /**
         * Water is keyed by pod and Heating by pdr, matching Electricity and Gas respectively.
         */
        interface Water {
            val pod: String
        }
    }
}
