package it.eldato.app.entity.supply

import java.time.LocalDate

/**
 * Sealed, so every direct subtype must live in this module and package, and a `when` over it needs
 * no else branch. Type tags do not extend Supply, so each concrete class pairs one tag with a
 * Supply branch.
 */
sealed interface Supply {
    /**
     * Defines a property that is related to a contract.
     */
    sealed interface Contract : Supply {
        /**
         * The contract number associated with the supply service/activation.
         */
        val contractNumber: String

        /**
         * The grouping id associated with the supply service/activation.
         */
        val groupingId: String

        /**
         * The activation date of the supply.
         */
        val activationDate: LocalDate?

        /**
         * The market type of the supply.
         */
        val marketType: SupplyMarketType

        /**
         * The supply usage.
         */
        val usage: String

        /**
         * Check if the supply is eligible to display the fast checkup.
         * @return `true` if it is possible to display the fast checkup, `false`
         * otherwise.
         */
        val isEligibleToDisplayFastCheckup: Boolean
            get() {
                // The check goes by tag interface, not by field. Heating also carries a pdr but is
                // excluded, and Water and Environment never qualify. An Unactive.Gas qualifies
                // only when its market type is FREE.
                return marketType == SupplyMarketType.FREE &&
                        (this is Type.Electricity || this is Type.Gas)
            }
    }

    /**
     * Defines the tags for supply types.
     */
    sealed interface Type {
        /**
         * A textual identifier that uniquely identifies the electricity.
         */
        interface Electricity {
            /**
             * Water exposes a pod under the same name, so match on the Electricity type rather
             * than on the field.
             */
            val pod: String
        }

        /**
         * Environment-related data.
         */
        interface Environment

        /**
         * A textual identifier that uniquely identifies the gas supplied.
         */
        interface Gas {
            val pdr: String
        }

        /**
         * A textual identifier that uniquely identifies the heating.
         */
        interface Heating {
            /**
             * Heating is kept separate from Gas although both expose a pdr, so only Gas counts
             * toward the fast checkup.
             */
            val pdr: String
        }

        /**
         * A textual identifier that uniquely identifies the water supplied.
         */
        interface Water {
            val pod: String
        }
    }

    /**
     * A plain supply.
     */
    sealed interface Plain : Supply {
        /**
         * A textual representation of the full address associated with the plain supply.
         */
        val fullAddress: String

        /**
         * An unactive plain supply.
         */
        sealed interface Unactive : Plain, Contract {
            /**
             * The date of deactivation for the unactive supply.
             */
            val deactivationDate: LocalDate?

            /**
             * The commercial offer associated with the supply.
             */
            val commercialOffer: String

            /**
             * Represents environment-related data.
             */
            data class Environment(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val fullAddress: String,
                override val activationDate: LocalDate?,
                override val deactivationDate: LocalDate?,
                override val commercialOffer: String,
                override val usage: String,
                override val marketType: SupplyMarketType,
            ) : Type.Environment, Unactive

            /**
             * Represents gas-related data.
             */
            data class Gas(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pdr: String,
                override val fullAddress: String,
                override val activationDate: LocalDate?,
                override val deactivationDate: LocalDate?,
                override val commercialOffer: String,
                override val usage: String,
                override val marketType: SupplyMarketType,
            ) : Type.Gas, Unactive
        }
    }
}
