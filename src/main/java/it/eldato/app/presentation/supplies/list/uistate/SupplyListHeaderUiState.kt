/*
 * Holds the supply list header texts: the contract count string, the profile display name and the
 * active filter count.
 */
package it.eldato.app.presentation.supplies.list.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply

data class SupplyListHeaderUiState(val contractsNumber: String, val profileOwnerName: String, val activeFiltersCounter: Int) {

    companion object {
        /**
         * The supply count is passed as text into a format string; for example, three supplies
         * give the argument "3".
         */
        fun buildFrom(
            resources: Resources, supplyList: List<Supply>, profile: Profile, activeFiltersCounter: Int
        ) = SupplyListHeaderUiState(
            contractsNumber = resources.getString(R.string.supply_list_contracts_number, supplyList.size.toString()),
            profileOwnerName = profile.displayNameDotted,
            activeFiltersCounter = activeFiltersCounter
        )

        /**
         * Uses a dash for both texts and zero for the filter count.
         */
        fun buildEmpty() = SupplyListHeaderUiState(contractsNumber = "-", profileOwnerName = "-", activeFiltersCounter = 0)
    }
}
