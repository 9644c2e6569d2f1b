/*
 * Turns a list of HeraAddress values into the rows and texts an address list screen shows.
 * buildFrom is the entry point and picks the description text and the row layout from the guest
 * flag. A non-guest list has a profile section and then a user-defined section, each with a header
 * only when it has items. A guest list has only user-defined items and no headers. buildEmpty
 * gives a blank state with no rows and a hidden button.
 */
package it.eldato.app.presentation.address.uiState

import android.content.res.Resources
import androidx.annotation.DrawableRes
import it.eldato.app.R
import it.eldato.app.entity.address.HeraAddress

/**
 * The screen state: description text, the mixed header and item rows in display order, and whether
 * the change-favourite button shows.
 */
data class AddressListUiState(
    val description: String,
    val addressList: List<Address>,
    val isChangeFavouriteButtonVisible: Boolean
) {
    /**
     * Rows are either section headers or selectable address items, kept in one list in the order
     * they are shown.
     */
    sealed interface Address {
        data class Header(
            val title: CharSequence
        ) : Address

        /**
         * position is the index within the item's own section, so headers are not counted: the
         * first user-defined item has position 0 even after two profile items.
         */
        data class Item(
            val id: String,
            val position: Int,
            val title: CharSequence,
            @DrawableRes val icon: Int,
            val description: CharSequence,
            val contentDescription: CharSequence,
            val isFavourite: Boolean,
            val isEditable: Boolean
        ) : Address
    }

    companion object {
        fun buildEmpty(): AddressListUiState {
            return AddressListUiState(
                description = "",
                addressList = emptyList(),
                isChangeFavouriteButtonVisible = false
            )
        }

        /**
         * The button flag counts the whole input list before any filtering, so a guest with one
         * profile and one user-defined address gets true although only one row is shown.
         */
        fun buildFrom(
            res: Resources,
            addressList: List<HeraAddress>,
            isGuestAccount: Boolean
        ): AddressListUiState {
            return AddressListUiState(
                description = if (isGuestAccount) {
                    res.getString(R.string.profile_address_guest_description)
                } else {
                    res.getString(R.string.profile_address_description)
                },
                addressList = if (isGuestAccount) {
                    buildAddressListForGuest(res, addressList)
                } else {
                    buildAddressList(res, addressList)
                },
                isChangeFavouriteButtonVisible = addressList.size > 1
            )
        }

        private fun buildAddressList(
            res: Resources,
            addressList: List<HeraAddress>
        ): List<Address> {
            // Profile rows always come before user-defined rows, and either section may add
            // nothing.
            return (
                    buildProfileAddressList(res, addressList) +
                            buildUserDefinedAddressList(res, addressList)
                    )
        }

        private fun buildProfileAddressList(
            res: Resources,
            addressList: List<HeraAddress>
        ): List<Address> {
            val profileAddressList = addressList.filterIsInstance<HeraAddress.Profile>()
            // An empty section adds no header, so a list with no profile addresses starts straight
            // with the other-addresses header.
            if (profileAddressList.isEmpty()) return listOf()
            return listOf(
                Address.Header(
                    title = res.getString(R.string.profile_address_residential_supply_address)
                )
            ) + profileAddressToUiState(
                profileAddressList,
                res
            )
        }

        private fun buildUserDefinedAddressList(
            res: Resources,
            addressList: List<HeraAddress>
        ): List<Address> {
            val userDefinedAddressList = addressList.filterIsInstance<HeraAddress.UserDefined>()
            // The same rule applies here: no user-defined addresses means no header for this
            // section.
            if (userDefinedAddressList.isEmpty()) return listOf()
            return listOf(
                Address.Header(
                    title = res.getString(R.string.profile_address_other_addresses)
                )
            ) + userDefinedAddressToUiState(userDefinedAddressList, res)
        }

        /**
         * Guests see only user-defined addresses with no header, and any profile addresses are
         * dropped.
         */
        private fun buildAddressListForGuest(
            res: Resources,
            addressList: List<HeraAddress>
        ): List<Address> {
            val userDefinedAddressList = addressList.filterIsInstance<HeraAddress.UserDefined>()
            return userDefinedAddressToUiState(userDefinedAddressList, res)
        }

        private fun profileAddressToUiState(
            profileAddressList: List<HeraAddress.Profile>,
            res: Resources
        ): List<Address.Item> {
            // Profile rows use the full address as title, the owner name as description, and the
            // account icon.
            return profileAddressList.mapIndexed { index, address ->
                Address.Item(
                    id = address.id,
                    position = index,
                    title = address.fullAddress,
                    description = address.ownerFullName,
                    contentDescription = buildContentDescriptionFrom(
                        res,
                        address.fullAddress,
                        address.ownerFullName,
                        address.isFavorite
                    ),
                    isFavourite = address.isFavorite,
                    icon = R.drawable.ic_account,
                    isEditable = address.isEditable
                )
            }
        }

        private fun userDefinedAddressToUiState(
            userDefinedAddressList: List<HeraAddress.UserDefined>,
            res: Resources
        ): List<Address.Item> {
            return userDefinedAddressList.mapIndexed { index, address ->
                address.toUiState(res, index)
            }
        }

        /**
         * User-defined rows use the name as title and the full address as description, and pass an
         * empty owner name to the content description.
         */
        private fun HeraAddress.UserDefined.toUiState(res: Resources, position: Int): Address.Item {
            return Address.Item(
                id = id,
                position = position,
                title = name,
                description = fullAddress,
                contentDescription = buildContentDescriptionFrom(res, fullAddress, "", isFavorite),
                isFavourite = isFavorite,
                icon = R.drawable.ic_location_pin,
                isEditable = isEditable
            )
        }

        /**
         * Picks the favourite or not-favourite format string and fills both with the full address
         * and the owner name.
         */
        private fun buildContentDescriptionFrom(
            res: Resources,
            fullAddress: String,
            ownerFullName: String,
            isFavourite: Boolean
        ): String {
            return if (isFavourite) {
                res.getString(
                    R.string.address_content_description_favourite,
                    fullAddress,
                    ownerFullName
                )
            } else {
                res.getString(
                    R.string.address_content_description_not_favourite,
                    fullAddress,
                    ownerFullName
                )
            }
        }
    }
}
