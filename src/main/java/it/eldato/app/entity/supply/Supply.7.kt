package it.eldato.app.entity.supply

import it.eldato.app.entity.supply.meter.Meter
import it.eldato.app.entity.supply.meter.MeterStatus
import java.time.LocalDate

interface Supply {
    val id: String

    /**
     * Each Type carries only its supply identifier: pdr for Gas and Heating, pod for Electricity
     * and Water, none for Environment. Type checks use `is Type.X`, which is independent of the
     * Detail state.
     */
    interface Type {
        interface Gas {
            val pdr: String
        }

        interface Electricity {
            val pod: String
        }

        interface Water {
            val pod: String
        }

        interface Environment

        interface Heating {
            val pdr: String
        }
    }

    /**
     * isEligibleToDisplayFastCheckup needs a FREE market and an Electricity or Gas type, so Water,
     * Heating and Environment contracts never qualify, whatever their market.
     */
    interface Contract : Supply {
        val contractNumber: String
        val groupingId: String
        val activationDate: LocalDate?
        val marketType: SupplyMarketType
        val usage: String?

        val isEligibleToDisplayFastCheckup get() = marketType == SupplyMarketType.FREE && (this is Type.Electricity || this is Type.Gas)
    }

    /**
     * Sealed, so a when over Detail can be exhaustive across the Active and Unactive classes
     * without an else branch.
     */
    sealed interface Detail : Contract {
        val fullAddress: String
        val commercialOffer: String?

        sealed interface Active : Detail {
            // Declared on Active and Unactive rather than on Detail, so code holding a plain
            // Detail must narrow to one branch before reading the deactivation date.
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
                override val marketType: SupplyMarketType
            ) : Detail.Active, Type.Electricity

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
                override val marketType: SupplyMarketType
            ) : Detail.Active, Type.Gas

            data class Environment(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val fullAddress: String,
                override val activationDate: LocalDate?,
                override val deactivationDate: LocalDate?,
                override val commercialOffer: String,
                override val marketType: SupplyMarketType,
                override val pdr: Nothing? = null,
                override val pod: Nothing? = null
            ) : Detail.Active, Type.Environment

            data class Water(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pod: String,
                override val fullAddress: String,
                override val activationDate: LocalDate?,
                override val deactivationDate: LocalDate?,
                override val commercialOffer: String,
                override val usage: String,
                override val marketType: SupplyMarketType
            ) : Detail.Active, Type.Water

            data class Heating(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pdr: String,
                override val fullAddress: String,
                override val activationDate: LocalDate?,
                override val deactivationDate: LocalDate?,
                override val commercialOffer: String,
                override val usage: String,
                override val marketType: SupplyMarketType
            ) : Detail.Active, Type.Heating
        }

        /**
         * Unactive classes take a non-null activationDate, narrowing the nullable one declared on
         * Contract.
         */
        sealed interface Unactive : Detail {
            val deactivationDate: LocalDate?

            data class Water(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pod: String,
                override val fullAddress: String,
                override val activationDate: LocalDate,
                override val deactivationDate: LocalDate?,
                override val usage: String,
                override val marketType: SupplyMarketType,
                override val meterList: List<Meter>
            ) : Detail.Unactive, Type.Water, WithMeters {
                // Water supplies never carry a commercial offer
                override val commercialOffer: Nothing? = null
            }

            /**
             * Unlike Unactive.Water, this class requires a commercial offer.
             */
            data class Heating(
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
                override val meterList: List<Meter>
            ) : Detail.Unactive, Type.Heating, WithMeters
        }
    }

    interface WithMeters {
        val meterList: List<Meter>
        /**
         * First ACTIVE meter wins if several match; null when meterList is empty or no meter is
         * ACTIVE.
         */
        val activeMeter: Meter? get() = meterList.firstOrNull { it.status == MeterStatus.ACTIVE }
        /**
         * True only for implementers that are also Detail.Active; both WithMeters classes here are
         * Unactive, so for them it is false.
         */
        val canDisplayInactiveMeters get() = this is Detail.Active
    }
}
