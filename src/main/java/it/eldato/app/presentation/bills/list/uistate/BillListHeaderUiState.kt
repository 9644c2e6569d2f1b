/*
 * Holds the two header texts of the bill list: a formatted count of supplies and the profile's
 * display name. It is built either as placeholders or from loaded data.
 */
package it.eldato.app.presentation.bills.list.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.profile.Profile

data class BillListHeaderUiState(
    val contractsNumber: String,
    val profileOwnerName: String,
) {
    companion object {
        /**
         * Dash placeholders shown before the supply list and profile are available.
         */
        fun buildEmpty() = BillListHeaderUiState(
            contractsNumber = "-",
            profileOwnerName = "-",
        )

        fun buildFrom(
            resources: Resources,
            supplyList: List<Bill>,
            profile: Profile,
        ) = BillListHeaderUiState(
            contractsNumber = resources.getString(
                R.string.bill_list_filter_supply_list_size_label,
                supplyList.size,
            ),
            profileOwnerName = profile.displayName,
        )
    }
}
