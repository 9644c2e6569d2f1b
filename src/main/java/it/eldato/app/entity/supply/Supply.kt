package it.eldato.app.entity.supply

import it.eldato.app.entity.bill.BillListFilter
import it.eldato.app.entity.supply.meter.Meter
import it.eldato.app.entity.supply.meter.MeterStatus
import java.time.LocalDate

/**
 * distinct() drops Items that compare equal, keeping the first occurrence.
 */
fun List<Supply.Contract>.getContractIdFilterCodeList(): List<BillListFilter.FilterCode.ContractId.Item> =
    map { contract ->
        BillListFilter.FilterCode.ContractId.Item(
            id = contract.contractNumber,
            title = contract.contractNumber,
            subtitle = contract.fullAddress,
        )
    }.distinct()

fun List<Supply.Contract>.getGroupingContractsFilterCodeList(): List<BillListFilter.FilterCode.GroupingContractsId.Item> =
    map { contract ->
        BillListFilter.FilterCode.GroupingContractsId.Item(
            id = contract.groupingId,
            title = contract.groupingId,
            subtitle = contract.fullAddress,
        )
    }.distinct()

/**
 * Only electricity (POD) and gas or heating (PDR) contracts yield an item; every other contract is
 * dropped.
 */
fun List<Supply.Contract>.getPodOrPdrFilterCodeList(): List<BillListFilter.FilterCode.PodOrPdr.Item> =
    mapNotNull { contract ->
        when (contract) {
            is Supply.Type.Electricity -> BillListFilter.FilterCode.PodOrPdr.Item(
                id = contract.pod,
                title = contract.pod,
                subtitle = contract.fullAddress,
            )

            is Supply.Type.Gas -> BillListFilter.FilterCode.PodOrPdr.Item(
                id = contract.pdr,
                title = contract.pdr,
                subtitle = contract.fullAddress,
            )

            is Supply.Type.Heating -> BillListFilter.FilterCode.PodOrPdr.Item(
                id = contract.pdr,
                title = contract.pdr,
                subtitle = contract.fullAddress,
            )

            else -> null
        }
    }.distinct()

/**
 * sortedWith is stable, so supplies with equal ordering index keep their input order.
 */
fun List<Supply.Plain>.sorted(): List<Supply.Plain> = sortedWith(supplyListSortingComparator)

private val supplyListSortingComparator =
    Comparator<Supply.Plain> { first, second ->
        val firstOrderingIndex = getOrderingIndex(first)
        val secondOrderingIndex = getOrderingIndex(second)
        // Lower ordering index sorts first; equal indexes compare as 0.
        when {
            firstOrderingIndex < secondOrderingIndex -> -1
            firstOrderingIndex > secondOrderingIndex -> 1
            else -> 0
        }
    }

/**
 * Groups by status first (active, then activating, then unactive), then by type within each group.
 */
private fun getOrderingIndex(supply: Supply.Plain): Int = when (supply) {
    is Supply.Plain.Active.Gas -> 1
    is Supply.Plain.Active.Electricity -> 2
    is Supply.Plain.Active.Water -> 3
    is Supply.Plain.Active.Heating -> 4
    is Supply.Plain.Active.Environment -> 5
    is Supply.Plain.Activating.Gas -> 6
    is Supply.Plain.Activating.Electricity -> 7
    is Supply.Plain.Activating.Water -> 8
    is Supply.Plain.Activating.Heating -> 9
    is Supply.Plain.Activating.Environment -> 10
    is Supply.Plain.Unactive.Gas -> 11
    is Supply.Plain.Unactive.Electricity -> 12
    is Supply.Plain.Unactive.Water -> 13
    is Supply.Plain.Unactive.Heating -> 14
    is Supply.Plain.Unactive.Environment -> 15
}

val Supply.supplyType: SupplyType
    get() = when (this) {
        is Supply.Type.Heating -> SupplyType.HEATING
        is Supply.Type.Electricity -> SupplyType.ELECTRICITY
        is Supply.Type.Environment -> SupplyType.ENVIRONMENT
        is Supply.Type.Gas -> SupplyType.GAS
        is Supply.Type.Water -> SupplyType.WATER
    }

@JvmName("getSupplyTypeOf")
fun Supply.getSupplyType(): SupplyType = supplyType

fun Supply.Plain.getStatus(): SupplyStatus = when (this) {
    is Supply.Plain.Active -> SupplyStatus.ACTIVE
    is Supply.Plain.Unactive -> SupplyStatus.INACTIVE
    is Supply.Plain.Activating -> SupplyStatus.ACTIVATING
}

/**
 * Throws IllegalStateException when no activating supply has this request number; with duplicates
 * the first match wins.
 */
fun List<Supply.Plain>.findActivatingSupply(activationRequestId: String): Supply.Plain.Activating =
    filterActivating().find { it.requestNumber == activationRequestId }
        ?: throw IllegalStateException("SupplyActivatingDetail not found")

fun List<Supply.Plain>.filterActivating(): List<Supply.Plain.Activating> = filterIsInstance<Supply.Plain.Activating>()

fun List<Supply.Plain>.filterActive(): List<Supply.Plain.Active> = filterIsInstance<Supply.Plain.Active>()

/**
 * Takes the first three in current list order, or fewer if the list is shorter.
 */
fun List<Supply.Plain>.filterHighlighted(): List<Supply.Plain> = take(Supply.Plain.HIGHLIGHTED_SUPPLIES_COUNT)

/**
 * Environment supplies, active or unactive, throw; water returns its POD.
 */
fun Supply.Detail.requirePodOrPdr() = when (this) {
    is Supply.Detail.Active.Gas -> pdr
    is Supply.Detail.Active.Electricity -> pod
    is Supply.Detail.Active.Water -> pod
    is Supply.Detail.Active.Heating -> pdr
    is Supply.Detail.Active.Environment.Tari,
    is Supply.Detail.Active.Environment.Tcp,
    is Supply.Detail.Unactive.Environment,
        -> throw IllegalStateException("Tari does not have POD or PDR")
    is Supply.Detail.Unactive.Gas -> pdr
    is Supply.Detail.Unactive.Electricity -> pod
    is Supply.Detail.Unactive.Water -> pod
    is Supply.Detail.Unactive.Heating -> pdr
}

/**
 * Represents any supply.
 *
 * Everything can be a supply, as long it contains at least an identifier
 * so the user can find and manage a supply.
 *
 * Sealed, so every direct subtype must live in this module and package, and a `when` over it needs
 * no else branch. Type tags do not extend Supply, so each concrete class pairs one tag with a
 * Supply branch.
 */
sealed interface Supply {
    val id: String

    val fullAddress: String

    /**
     * Nullable here, but Tari and Tcp narrow it to a non-null String.
     */
    val commercialOffer: String?

    /**
     * Defines the tags for supply types.
     *
     * Type defines `Supply` category.
     * Every `Supply` will have at least some meaningful field (which differs based on the final business entity).
     *
     * These interfaces do not extend Supply. A concrete supply implements one of them next to a
     * Supply subtype, so checks like `this is Type.Gas` pick the delivery kind.
     */
    sealed interface Type {

        /**
         * Environment-related data.
         */
        sealed interface Environment

        /**
         * A textual identifier that uniquely identifies the electricity.
         *
         * Represents a supply as to which there are data related to the electric point of delivery (POD).
         *
         * @param pod The POD identifying the electric supply.
         */
        sealed interface Electricity {
            /**
             * Water exposes a pod under the same name, so match on the Electricity type rather
             * than on the field.
             */
            val pod: String
        }

        /**
         * A textual identifier that uniquely identifies the gas supplied.
         *
         * Represents a supply as to which there are data related to the gas point of delivery (PDR).
         *
         * @param pdr The PDR identifying the gas supply.
         */
        sealed interface Gas {
            val pdr: String
        }

        /**
         * A textual identifier that uniquely identifies the heating.
         *
         * Represents a supply as to which there are data related to the heating point of delivery (PDR).
         *
         * @param pdr The PDR identifying the heating supply.
         */
        sealed interface Heating {
            /**
             * Heating is kept separate from Gas although both expose a pdr, so only Gas counts
             * toward the fast checkup.
             */
            val pdr: String
        }

        /**
         * A textual identifier that uniquely identifies the water supplied.
         *
         * Represents a supply as to which there are data related to the water point of delivery (POD).
         *
         * @param pod The POD identifying the water supply.
         */
        sealed interface Water {
            val pod: String
        }
    }

    /**
     * Defines a property that is related to a contract.
     * Contract defines `Supply` associated with the user's contract.
     *
     * Represents a supply that is part of a contract that can be stipulated either
     * free or in the regulated market.
     * [Unactive] Contains meaningful legacy additional details for past `Supply`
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
         * Nullable, so callers must handle a contract with no activation date.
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
     * 'Vital' part of supply, meters rappresent the point of service of the user. If there are no meters associated with the supply,
     * it means it's not relevant to the user anymore.
     * This interfaces is used to correctly display additional contract details and correctly manage user
     */
    sealed interface WithMeters {
        val meterList: List<Meter>

        /**
         * Picks the first ACTIVE meter in list order, so list order decides when several are
         * ACTIVE. Null when the list is empty or no meter is ACTIVE.
         */
        val activeMeter: Meter?
            get() = meterList.firstOrNull { it.status == MeterStatus.ACTIVE }

        /**
         * True only for implementations that are also Detail.Active; every other WithMeters
         * returns false.
         */
        val canDisplayInactiveMeters: Boolean
            get() = this is Detail.Active
    }

    /**
     * Sealed, so a when over Detail can be exhaustive across the Active and Unactive classes
     * without an else branch.
     */
    sealed interface Detail : Contract {
        override val commercialOffer: String?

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

            data class Water(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pod: String,
                override val fullAddress: String,
                override val usage: String,
                override val marketType: SupplyMarketType,
                override val activationDate: LocalDate,
                override val meterList: List<Meter>
            ) : Active, Type.Water, WithMeters {
                // Water supplies never carry a commercial offer.
                override val commercialOffer: Nothing? = null
            }

            /**
             * Mixing in Type.Environment keeps every Tari and Tcp from ever qualifying for the
             * fast checkup.
             */
            sealed interface Environment : Active, Type.Environment {

                val city: String?
                val buildingSurfaceMq: Int?
                val peopleNumber: Int?

                data class Tari(
                    override val id: String,
                    override val contractNumber: String,
                    override val groupingId: String,
                    override val fullAddress: String,
                    override val commercialOffer: String,
                    override val usage: String,
                    override val marketType: SupplyMarketType,
                    override val activationDate: LocalDate,
                    override val city: String?,
                    override val buildingSurfaceMq: Int?,
                    override val peopleNumber: Int?,


                    ) : Environment

                data class Tcp(
                    override val id: String,
                    override val contractNumber: String,
                    override val groupingId: String,
                    override val fullAddress: String,
                    override val commercialOffer: String,
                    override val usage: String,
                    override val marketType: SupplyMarketType,
                    override val activationDate: LocalDate,
                    override val city: String?,
                    override val buildingSurfaceMq: Int?,
                    override val peopleNumber: Int?,

                    val advantageList: List<Advantage>
                ) : Environment {
                    data class Advantage(
                        val name: String
                    )
                }
            }
        }

        /**
         * Unactive classes take a non-null activationDate, narrowing the nullable one declared on
         * Contract.
         */
        sealed interface Unactive : Detail {
            /**
             * Nullable, so an unactive detail may carry no deactivation date.
             */
            val deactivationDate: LocalDate?

            data class Electricity(
                override val id: String,
                override val contractNumber: String,
                override val groupingId: String,
                override val pod: String,
                override val fullAddress: String,
                override val activationDate: LocalDate,
                override val deactivationDate: LocalDate?,
                override val commercialOffer: String,
                override val usage: String,
                override val marketType: SupplyMarketType,
                override val meterList: List<Meter>
            ) : Unactive, Type.Electricity, WithMeters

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

    /**
     * A plain supply.
     */
    sealed interface Plain : Supply {
        /**
         * A textual representation of the full address associated with the plain supply.
         */
        override val fullAddress: String

        companion object {

            const val HIGHLIGHTED_SUPPLIES_COUNT = 3
        }

        /**
         * A supply that has an "active" commercial status.
         *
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
                override val isEligibleToDisplayFastCheckup: Boolean get() = super<Active>.isEligibleToDisplayFastCheckup

            }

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

        sealed interface Activating : Plain {

            val requestNumber: String

            val supplyActivationTracking: SupplyActivationTracking

            /**
             * Nullable while activating. Active Electricity requires a non-null offer.
             */
            override val commercialOffer: String?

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
         * An unactive plain supply.
         *
         * Heating and Water here are neither Gas nor Electricity, so their
         * isEligibleToDisplayFastCheckup is always false.
         */
        sealed interface Unactive : Plain, Contract {
            /**
             * The date of deactivation for the unactive supply.
             */
            val deactivationDate: LocalDate?

            /**
             * The commercial offer associated with the supply.
             */
            override val commercialOffer: String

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
                override val isEligibleToDisplayFastCheckup: Boolean get() = super<Unactive>.isEligibleToDisplayFastCheckup

            }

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
            ) : Unactive, Type.Heating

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
            ) : Unactive, Type.Water
        }
    }
}
