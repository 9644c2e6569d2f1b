/*
 * Builds the text and visibility flags for the address add and edit screen from string resources.
 * One of the two companion builders must be used, since the toolbar title, save label and three
 * flags have no defaults. The new-address builder leaves every field value empty and always shows
 * the name field and the cancel button. The update builder copies a user-defined address into the
 * fields and lets that address decide the delete and name visibility.
 */
package it.eldato.app.presentation.address.uiState

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.entity.address.HeraAddress

/**
 * The id defaults to an empty value, so a state from buildForNewAddress carries no address id.
 */
data class AddressAddUiState(
    val id: CharSequence = "",
    val toolbarTitle: CharSequence,
    val message: CharSequence? = null,
    val name: CharSequence? = null,
    val city: CharSequence? = null,
    val street: CharSequence? = null,
    val houseNumber: CharSequence? = null,
    val saveButtonTitle: CharSequence,
    val isDeleteVisible: Boolean,
    val isCancelVisible: Boolean,
    val isNameVisible: Boolean
) {

    companion object {
        fun buildForNewAddress(res: Resources) = AddressAddUiState(
            toolbarTitle = res.getString(R.string.profile_add_address_toolbar),
            message = res.getString(R.string.profile_add_address_description),
            saveButtonTitle = res.getString(R.string.profile_add_address_save_button),
            isDeleteVisible = false,
            isCancelVisible = true,
            isNameVisible = true
        )

        /**
         * Cancel is always hidden here. Delete visibility follows isDeletable and name visibility
         * follows isNameEditable, so an address whose name can't be edited gets no name field.
         */
        fun buildForUpdateAddress(
            res: Resources,
            address: HeraAddress.UserDefined
        ) = AddressAddUiState(
            id = address.id,
            toolbarTitle = res.getString(R.string.profile_edit_address_toolbar),
            message = res.getString(R.string.profile_add_address_description),
            name = address.name,
            city = address.address.city,
            street = address.address.street,
            houseNumber = address.address.houseNumberWithSuffix,
            saveButtonTitle = res.getString(R.string.profile_edit_address_save_button),
            isDeleteVisible = address.isDeletable,
            isCancelVisible = false,
            isNameVisible = address.isNameEditable
        )
    }
}
