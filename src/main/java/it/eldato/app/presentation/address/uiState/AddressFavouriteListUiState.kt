/*
 * Turns a list of addresses into the state for a bottom sheet where the user picks a favourite
 * address with radio buttons. Each address becomes one row keyed by its id, checked when it is
 * already marked as favourite. The two private helpers choose the row's title and description
 * according to whether the address is user-defined or a delivery address. The sheet title,
 * description and both action labels come from string resources.
 */
package it.eldato.app.presentation.address.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.uikit.components.bottomsheet.BottomSheetRadioGroupUiState
import it.eldato.app.uikit.components.radioButton.list.uiState.HeraRadioButtonListUiState

class AddressFavouriteListUiState {

    companion object {
        /**
         * Rows keep the order of addressList. An empty list gives a sheet with no rows, and
         * several favourites give several checked rows.
         */
        fun buildChooseFavouriteBottomSheet(
            res: Resources,
            addressList: List<HeraAddress>
        ): BottomSheetRadioGroupUiState = BottomSheetRadioGroupUiState(
            title = res.getString(R.string.profile_change_favourite_address_title),
            description = res.getString(R.string.profile_change_favourite_address_description),
            radioButtonList = addressList.map { address ->
                HeraRadioButtonListUiState(
                    id = address.id,
                    title = buildAddressTitle(address),
                    description = buildAddressDescription(address),
                    isChecked = address.isFavorite
                )
            },
            firstActionLabel = res.getString(R.string.profile_change_favourite_address_save_button),
            secondActionLabel = res.getString(R.string.profile_change_favourite_address_cancel_button)
        )

        /**
         * With no else branch, adding another HeraAddress subtype stops this from compiling until
         * it is handled here and below.
         */
        private fun buildAddressTitle(address: HeraAddress): String = when (address) {
            is HeraAddress.UserDefined -> address.name
            is HeraAddress.Delivery -> address.fullAddress
        }

        /**
         * Swaps roles with the title: a user-defined address shows its full address here, a
         * delivery address the recipient's name.
         */
        private fun buildAddressDescription(address: HeraAddress): String = when (address) {
            is HeraAddress.UserDefined -> address.fullAddress
            is HeraAddress.Delivery -> address.recipientFullName
        }
    }
}
