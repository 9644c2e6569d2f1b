/*
 * Turns a list of grouping addresses into options for an address filter, and turns a chosen option
 * back into a filter payload. build puts an "all addresses" option first, with a null id, and then
 * one option per address. Each option's toString returns its label, so anything that renders
 * options through toString shows that text. toEntityPayloadOrNull gives no payload for the null-id
 * option.
 */
package it.eldato.app.presentation.bills.grouping.list.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.bill.grouping.BillGrouping
import it.eldato.app.entity.bill.grouping.BillGroupingListFilterPayload

data class BillGroupingFilterUiState(
    val id: String?,
    val value: String
) {

    companion object {

        fun build(
            res: Resources,
            addressList: List<BillGrouping.Address>
        ): Array<BillGroupingFilterUiState> {
            val defaultOption = BillGroupingFilterUiState(
                id = null,
                value = res.getString(R.string.bill_grouping_list_filter_all_addresses)
            )

            // The default option always sits at index 0. An empty addressList gives a one-element
            // array, and duplicate addresses are kept as they are.
            return mutableListOf(defaultOption).apply {
                addAll(addressList.map { BillGroupingFilterUiState(it.id, it.value) })
            }.toTypedArray()
        }
    }

    override fun toString(): String {
        return value
    }

    fun toEntityPayloadOrNull(): BillGroupingListFilterPayload? {
        // A null id marks the "all addresses" option, so the caller gets null rather than a
        // payload with no address.
        if (id == null) {
            return null
        }

        return BillGroupingListFilterPayload(
            BillGrouping.Address(
                id = id,
                value = value
            )
        )
    }
}
