/*
 * Builds the header for the bill grouping detail screen. It holds one icon-and-label item per
 * service in the grouping, plus the owner name, the address and the grouping code. buildHeader
 * takes these from a BillGrouping and the current profile, which may be null, while
 * buildHeaderEmpty gives a placeholder with no items. The icon row comes from a private helper
 * that maps each supply type through the shared drawable and name extensions.
 */
package it.eldato.app.presentation.bills.grouping.detail.uiState

import android.content.res.Resources
import it.eldato.app.entity.bill.grouping.BillGrouping
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.presentation.common.uistate.supply.getSupplyTypeName
import it.eldato.app.presentation.common.uistate.supply.getUiIconDrawableRes
import it.eldato.app.uikit.components.container.supply.uistate.HeraHorizontalIconTextContainerUiState

data class BillGroupingDetailHeaderUiState(
    val iconTextUiState: HeraHorizontalIconTextContainerUiState.IconText,
    val ownerName: String,
    val address: String,
    val groupingCode: String,
) {

    companion object {
        /**
         * An empty itemList shows no service icons, and each text field falls back to the
         * "-" placeholder.
         */
        fun buildHeaderEmpty(): BillGroupingDetailHeaderUiState {
            return BillGroupingDetailHeaderUiState(
                iconTextUiState = HeraHorizontalIconTextContainerUiState.IconText(
                    itemList = emptyList()
                ),
                ownerName = "-",
                address = "-",
                groupingCode = "-"
            )
        }

        fun buildHeader(
            res: Resources,
            billGrouping: BillGrouping,
            currentProfile: Profile?
        ): BillGroupingDetailHeaderUiState {
            // Only the owner name can fall back to "-", when there is no current profile or it has
            // no display name. The address and code are taken directly from the grouping.
            return BillGroupingDetailHeaderUiState(
                iconTextUiState = buildIconTextUiState(
                    res = res,
                    serviceList = billGrouping.serviceList
                ),
                ownerName = currentProfile?.displayName ?: "-",
                address = billGrouping.address.value,
                groupingCode = billGrouping.id
            )
        }

        private fun buildIconTextUiState(
            res: Resources,
            serviceList: List<SupplyType>
        ): HeraHorizontalIconTextContainerUiState.IconText {
            // Makes one item per entry, in the same order. Duplicates in serviceList give
            // duplicate items, and an empty list gives an empty row.
            val contentItems = serviceList.map { supplyType ->
                HeraHorizontalIconTextContainerUiState.Item.IconText(
                    icon = supplyType.getUiIconDrawableRes(),
                    text = supplyType.getSupplyTypeName(res)
                )
            }
            return HeraHorizontalIconTextContainerUiState.IconText(
                itemList = contentItems
            )
        }
    }
}
