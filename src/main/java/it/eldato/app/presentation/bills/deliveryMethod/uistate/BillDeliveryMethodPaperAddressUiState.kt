/*
 * Builds the screen state for adding or editing a paper-bill delivery address from string
 * resources and, when editing, from an existing address. The two companion factories differ in
 * which titles and message they load, whether fields are prefilled, and whether delete or cancel
 * is shown.
 */
package it.eldato.app.presentation.bills.deliveryMethod.uistate

import android.content.res.Resources
import it.eldato.app.R
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodPaperEditAddressViewModel

/**
 * The id defaults to empty and the name and address fields to null, so an unfilled state carries
 * no values. The titles and both visibility flags have no default and must be passed.
 */
data class BillDeliveryMethodPaperAddressUiState(
    val id: CharSequence = "",
    val toolbarTitle: CharSequence,
    val message: CharSequence? = null,
    val firstName: CharSequence? = null,
    val lastName: CharSequence? = null,
    val city: CharSequence? = null,
    val street: CharSequence? = null,
    val houseNumber: CharSequence? = null,
    val saveButtonTitle: CharSequence,
    val isDeleteVisible: Boolean,
    val isCancelVisible: Boolean,
) {
    companion object {
        /**
         * Leaves id empty and all fields null, shows cancel and hides delete.
         */
        fun buildForNewAddress(res: Resources): BillDeliveryMethodPaperAddressUiState {
            return BillDeliveryMethodPaperAddressUiState(
                toolbarTitle = res.getString(R.string.digital_bill_add_new_address_toolbar_title),
                message = res.getString(R.string.digital_bill_add_new_address_message),
                saveButtonTitle = res.getString(R.string.digital_bill_add_new_address_button),
                isDeleteVisible = false,
                isCancelVisible = true,
            )
        }

        fun buildForUpdateAddress(
            res: Resources,
            address: BillDeliveryMethodPaperEditAddressViewModel.Data.Address
        ): BillDeliveryMethodPaperAddressUiState {
            // Copies the address id and fields, mapping streetName onto street, and shows delete
            // while hiding cancel.
            return BillDeliveryMethodPaperAddressUiState(
                id = address.id,
                toolbarTitle = res.getString(R.string.digital_bill_update_address_toolbar_title),
                message = res.getString(R.string.digital_bill_update_address_message),
                firstName = address.firstName,
                lastName = address.lastName,
                city = address.city,
                street = address.streetName,
                houseNumber = address.houseNumber,
                saveButtonTitle = res.getString(R.string.digital_bill_update_address_button),
                isDeleteVisible = true,
                isCancelVisible = false,
            )
        }
    }

}
