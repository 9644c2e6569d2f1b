/*
 * Narrows bill groupings to the payload's address; a null payload returns the same list.
 */
@file:JvmName("BillGroupingListFilterPayloadKt")

package it.eldato.app.entity.bill.grouping

fun List<BillGrouping>.applyFilter(filter: BillGroupingListFilterPayload?): List<BillGrouping> {
    if (filter == null) {
        return this
    }
    return this.filter { it.matchAddress(filter.address) }
}

/**
 * Data class equality means both id and value must match.
 */
fun BillGrouping.matchAddress(address: BillGrouping.Address): Boolean =
    this.address == address
