package it.eldato.app.entity.supply

import java.time.LocalDate

sealed interface Supply {
    val id: String
    val fullAddress: String

    /**
     * Nullable here, but Tari and Tcp narrow it to a non-null String.
     */
    val commercialOffer: String?

    /** Supplies that are part of a contract */
    sealed interface Contract : Supply {
        val contractNumber: String
        val groupingId: String
        val activationDate: LocalDate?
        val usage: String
        val marketType: SupplyMarketType

        // True only on the FREE market and only for supplies that also carry the Electricity or
        // Gas marker. Heating, Water and Environment supplies never qualify, even on the FREE
        // market.
        val isEligibleToDisplayFastCheckup: Boolean
            get() = marketType == SupplyMarketType.FREE &&
                (this is Type.Electricity || this is Type.Gas)
    }

    /** Markers for supply types */
    interface Type {
        /**
         * These markers do not extend Supply, so any Supply subtype can mix one in and be matched
         * with an "is" check.
         */
        interface Electricity {
            val pod: String
        }

        interface Gas {
            val pdr: String
        }

        interface Heating {
            val pdr: String
        }

        interface Water {
            val pod: String
        }

        interface Environment
    }

    sealed interface Plain : Supply {
        /**
         * A supply that has an "active" commercial status.
         */
        sealed interface Active : Plain, Contract {
            /** Active environmental supplies, with the data used for the environment services */
            sealed interface Environment : Active, Type.Environment {
                val city: String?
                val buildingSurfaceMq: Int?
                val peopleNumber: Int?

                data class Tari(
                    override val id: String,
                    override val contractNumber: String,
                    override val groupingId: String,
                    override val fullAddress: String,
                    override val activationDate: LocalDate?,
                    override val commercialOffer: String,
                    override val usage: String,
                    override val marketType: SupplyMarketType,
                    override val city: String?,
                    override val buildingSurfaceMq: Int?,
                    override val peopleNumber: Int?,
                ) : Environment

                /**
                 * The parameter order differs from Tari, with marketType last, so positional
                 * construction does not carry over between the two; use named arguments.
                 */
                data class Tcp(
                    override val id: String,
                    override val contractNumber: String,
                    override val groupingId: String,
                    override val fullAddress: String,
                    override val activationDate: LocalDate?,
                    override val commercialOffer: String,
                    override val usage: String,
                    override val city: String?,
                    override val buildingSurfaceMq: Int?,
                    override val peopleNumber: Int?,
                    override val marketType: SupplyMarketType,
                ) : Environment

            }
        }
    }
}
