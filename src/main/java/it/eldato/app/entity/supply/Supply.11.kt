package it.eldato.app.entity.supply

import java.time.LocalDate

sealed interface Supply {

    /**
     * Represents a supply that is part of a contract that can be stipulated either
     * free or in the regulated market.
     */
    sealed interface Contract : Supply {

        val marketType: SupplyMarketType
        val contractNumber: String
        val groupingId: String
        /**
         * Nullable, so callers must handle a contract with no activation date.
         */
        val activationDate: LocalDate?
        val usage: String

        /**
         * True only for free-market supplies that also implement Type.Electricity or Type.Gas.
         * Heating always yields false here, even though it also carries a PDR.
         */
        fun isEligibleToDisplayFastCheckup(): Boolean =
            marketType == SupplyMarketType.FREE &&
                    (this is Type.Electricity || this is Type.Gas)
    }

    sealed interface Plain : Supply {
        sealed interface Active : Plain, Contract {

            data class Gas(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pdr: String,
                override val fullAddress: String,
                override val activationDate: LocalDate?,
                override val commercialOffer: String,
                override val usage: String,
                override val marketType: SupplyMarketType
            ) : Active, Type.Gas


            /**
             * Shares every field with Gas, but implementing Type.Heating rather than Type.Gas
             * keeps it out of fast-checkup eligibility and out of any `is Type.Gas` branch.
             */
            data class Heating(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pdr: String,
                override val fullAddress: String,
                override val activationDate: LocalDate?,
                override val commercialOffer: String,
                override val usage: String,
                override val marketType: SupplyMarketType
            ) : Active, Type.Heating
        }
    }

    /**
     * These interfaces do not extend Supply. A concrete supply implements one of them next to a
     * Supply subtype, so checks like `this is Type.Gas` pick the delivery kind.
     */
    sealed interface Type {

        sealed interface Environment

        /**
         * Represents a supply as to which there are data related to the electric point of delivery (POD).
         *
         * @param pod The POD identifying the electric supply.
         */
        sealed interface Electricity {
            val pod: String
        }

        /**
         * Represents a supply as to which there are data related to the gas point of delivery (PDR).
         *
         * @param pdr The PDR identifying the gas supply.
         */
        sealed interface Gas {
            val pdr: String
        }

        /**
         * Represents a supply as to which there are data related to the heating point of delivery (PDR).
         *
         * @param pdr The PDR identifying the heating supply.
         */
        sealed interface Heating {
            val pdr: String
        }

        /**
         * Represents a supply as to which there are data related to the water point of delivery (POD).
         *
         * @param pod The POD identifying the water supply.
         */
        sealed interface Water {
            val pod: String
        }
    }

}
