package it.eldato.app.entity.supply

import java.time.LocalDate

sealed interface Supply {

    val id: String

    val fullAddress: String

    interface Contract : Supply {

        val contractNumber: String

        val groupingId: String

        val activationDate: LocalDate?

        val marketType: SupplyMarketType

        val usage: String

        /**
         * Type markers do not extend Supply, so this tests the concrete class: only Electricity or
         * Gas supplies on a FREE market qualify, never Heating, Water or Environment.
         */
        fun isEligibleToDisplayFastCheckup(): Boolean = marketType == SupplyMarketType.FREE && (
                this is Type.Electricity || this is Type.Gas
                )

    }

    /**
     * These markers sit beside Supply and are mixed into concrete classes to add the meter
     * identifier (pod or pdr).
     */
    sealed interface Type {

        interface Gas {

            val pdr: String

        }

        interface Electricity {

            val pod: String

        }

        interface Heating {

            val pdr: String

        }

        interface Environment

        interface Water {

            val pod: String

        }

    }

    sealed interface Plain: Supply {

        val commercialOffer: String

        companion object {

            internal const val HIGHLIGHTED_SUPPLIES_COUNT = 3

        }

        interface Active : Plain, Contract {

            data class Water(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pod: String,
                override val fullAddress: String,
                override val activationDate: LocalDate?,
                override val commercialOffer: String,
                override val usage: String,
                override val marketType: SupplyMarketType,
            ) : Active, Type.Water {

                /**
                 * Water is neither Type.Electricity nor Type.Gas, so this always returns false.
                 */
                override fun isEligibleToDisplayFastCheckup(): Boolean = super<Active>.isEligibleToDisplayFastCheckup()

            }

        }


        interface Unactive : Plain, Contract {

            val deactivationDate: LocalDate?

            data class Electricity(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pod: String,
                override val fullAddress: String,
                override val activationDate: LocalDate?,
                override val deactivationDate: LocalDate?,
                override val commercialOffer: String,
                override val usage: String,
                override val marketType: SupplyMarketType,
            ) : Unactive, Type.Electricity {

                // This class is Type.Electricity, so the result depends only on marketType being
                // FREE.
                override fun isEligibleToDisplayFastCheckup(): Boolean = super<Unactive>.isEligibleToDisplayFastCheckup()

            }

        }

    }

}
