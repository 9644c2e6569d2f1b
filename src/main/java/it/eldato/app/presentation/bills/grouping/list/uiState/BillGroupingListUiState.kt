/*
 * Maps BillGrouping entities to bill-grouping card states, one card per grouping and in the same
 * order. Each card uses the address value as its title. Its description pairs a localized label
 * with the grouping id, and its icon row has one icon per entry of serviceList, taken in list
 * order. The class holds no state: buildBillGroupingList is the public entry point, and it calls
 * the private buildBillGroupingFrom once for each grouping.
 */
package it.eldato.app.presentation.bills.grouping.list.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.bill.grouping.BillGrouping
import it.eldato.app.presentation.common.uistate.supply.getUiIconDrawableRes
import it.eldato.app.uikit.components.card.bill.grouping.uiState.HeraBillGroupingCardUiState
import it.eldato.app.uikit.components.container.supply.uistate.HeraHorizontalIconTextContainerUiState

class BillGroupingListUiState {

    companion object {

        /**
         * An empty billGroupings list gives an empty card list; no filtering or sorting is done
         * here.
         */
        fun buildBillGroupingList(
            res: Resources,
            billGroupings: List<BillGrouping>
        ): List<HeraBillGroupingCardUiState> {
            return billGroupings.map { billGrouping -> buildBillGroupingFrom(res, billGrouping) }
        }

        /**
         * Icons come from serviceList one for one. A service type that appears twice shows two
         * icons, and an empty serviceList gives an icon container with no items.
         */
        private fun buildBillGroupingFrom(
            res: Resources,
            billGrouping: BillGrouping
        ): HeraBillGroupingCardUiState {
            // The description key is a fixed label, while descriptionValue repeats the grouping id
            // that is also used as the card id.
            return HeraBillGroupingCardUiState(
                id = billGrouping.id,
                title = billGrouping.address.value,
                descriptionKey = res.getString(R.string.bill_grouping_list_grouping_code),
                descriptionValue = billGrouping.id,
                iconContainerUiState = HeraHorizontalIconTextContainerUiState.Icon(
                    itemList = billGrouping.serviceList.map { supplyType ->
                        HeraHorizontalIconTextContainerUiState.Item.Icon(
                            icon = supplyType.getUiIconDrawableRes()
                        )
                    }
                )
            )
        }
    }
}
