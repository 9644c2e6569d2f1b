package it.eldato.app.entity.supply

/**
 * Sealed, so every implementation must sit in this module and package, and a `when` over the
 * subtypes is exhaustive; adding a subtype breaks such `when` expressions until they handle it.
 */
sealed interface Supply {

    val id: String

    val fullAddress: String

    val commercialOffer: String?

    // Marker interfaces for the kind of utility a supply delivers, with its meter point code
    interface Type {

        interface Electricity {
            val pod: String
        }

        interface Environment

        // Gas and Heating both expose their point code as pdr, while Electricity and Water use
        // pod.
        interface Gas {
            val pdr: String
        }

        interface Heating {
            val pdr: String
        }

        interface Water {
            val pod: String
        }
    }

    sealed interface Plain : Supply {

        companion object {

            const val HIGHLIGHTED_SUPPLIES_COUNT = 3
        }

        sealed interface Activating : Plain {

            val requestNumber: String

            val supplyActivationTracking: SupplyActivationTracking

            data class Gas(
                override val id: String,
                override val requestNumber: String,
                override val pdr: String,
                override val supplyActivationTracking: SupplyActivationTracking,
                override val fullAddress: String,
                override val commercialOffer: String?,
            ) : Activating, Supply.Type.Gas

            /**
             * No meter code field, because Supply.Type.Environment declares none.
             */
            data class Environment(
                override val id: String,
                override val requestNumber: String,
                override val supplyActivationTracking: SupplyActivationTracking,
                override val fullAddress: String,
                override val commercialOffer: String?,
            ) : Activating, Supply.Type.Environment

            data class Electricity(
                override val id: String,
                override val requestNumber: String,
                override val pod: String,
                override val supplyActivationTracking: SupplyActivationTracking,
                override val fullAddress: String,
                override val commercialOffer: String?,
            ) : Activating, Supply.Type.Electricity
        }

    }

}
