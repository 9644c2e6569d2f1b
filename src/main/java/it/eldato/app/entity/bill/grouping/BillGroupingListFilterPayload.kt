/*
 * Carries the single address used to filter bill grouping lists.
 */
package it.eldato.app.entity.bill.grouping

data class BillGroupingListFilterPayload(
    val address: BillGrouping.Address
)
