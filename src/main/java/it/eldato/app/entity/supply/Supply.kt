package it.eldato.app.entity.supply

import it.eldato.app.entity.bill.BillListFilter

/**
 * distinct() drops Items that compare equal, keeping the first occurrence.
 */
fun List<Supply.Contract>.getContractIdFilterCodeList(): List<BillListFilter.FilterCode.ContractId.Item> =
    map { contract ->
        BillListFilter.FilterCode.ContractId.Item(
            contractId = contract.contractNumber,
            title = contract.contractNumber,
            description = contract.fullAddress,
        )
    }.distinct()

fun List<Supply.Contract>.getGroupingContractsFilterCodeList(): List<BillListFilter.FilterCode.GroupingContractsId.Item> =
    map { contract ->
        BillListFilter.FilterCode.GroupingContractsId.Item(
            groupingContractsId = contract.groupingId,
            title = contract.groupingId,
            description = contract.fullAddress,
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
                podOrPdr = contract.pod,
                title = contract.pod,
                description = contract.fullAddress,
            )

            is Supply.Type.Gas -> BillListFilter.FilterCode.PodOrPdr.Item(
                podOrPdr = contract.pdr,
                title = contract.pdr,
                description = contract.fullAddress,
            )

            is Supply.Type.Heating -> BillListFilter.FilterCode.PodOrPdr.Item(
                podOrPdr = contract.pdr,
                title = contract.pdr,
                description = contract.fullAddress,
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
fun List<Supply.Plain>.filterHighlighted(): List<Supply.Plain> = take(3)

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
