/*
 * Builds the texts and display state for the paper bill delivery flow: the screen itself, its
 * confirmation bottom sheet, the NavArgs for the message screen shown afterwards, and the address
 * radio list, all read from Android Resources. Each public builder in the companion takes a
 * BillDeliveryMethodPaperUpdateMode and dispatches to a private NEW or EDIT variant. NEW texts
 * deactivate the digital bill, while EDIT texts change the paper delivery address. The builders
 * share no state and need no call order. Strings that carry markup pass through
 * fromHtmlToFormattedSpanned before they are stored.
 */
package it.eldato.app.presentation.bills.deliveryMethod.uistate

import android.content.res.Resources
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned
import it.eldato.app.R
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethodPaperUpdateMode
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.message.simple.uiState.HeraCardMessageUiState
import it.eldato.app.uikit.components.radioButton.list.uiState.HeraRadioButtonListUiState

/**
 * Immutable holder of the screen's texts; messageInfo and deliveryAddress stay null unless the
 * chosen variant sets them.
 */
class BillDeliveryMethodPaperUiState(
    val toolbarTitle: CharSequence,
    val description: CharSequence,
    val messageInfo: HeraCardMessageUiState? = null,
    val deliveryAddress: CharSequence? = null,
    val actionButtonText: CharSequence
) {
    companion object {
        /**
         * The when is used as the return expression, so each mode value needs its own branch here.
         * NEW never reads deliveryAddress, so it may be null in that case.
         */
        fun buildFrom(
            res: Resources,
            mode: BillDeliveryMethodPaperUpdateMode,
            deliveryAddress: CharSequence?
        ) = when (mode) {
            BillDeliveryMethodPaperUpdateMode.NEW -> buildNew(res)
            BillDeliveryMethodPaperUpdateMode.EDIT -> buildEditing(res, deliveryAddress)
        }

        /**
         * NEW shows an INFO card whose message is parsed from HTML, and it leaves deliveryAddress
         * null.
         */
        private fun buildNew(res: Resources) = BillDeliveryMethodPaperUiState(
            toolbarTitle = res.getString(R.string.deactivate_digital_bill_toolbar_title),
            description = res.getString(R.string.deactivate_digital_bill_title),
            messageInfo = HeraCardMessageUiState.Base(
                type = HeraCardMessageUiState.Type.INFO,
                message = res.getString(R.string.deactivate_digital_bill_message).fromHtmlToFormattedSpanned()
            ),
            actionButtonText = res.getString(R.string.deactivate_digital_bill_confirm_button)
        )

        /**
         * EDIT shows the given address and no info card; a null deliveryAddress is passed through
         * unchanged.
         */
        private fun buildEditing(res: Resources, deliveryAddress: CharSequence?) = BillDeliveryMethodPaperUiState(
            toolbarTitle = res.getString(R.string.digital_bill_modify_address_title),
            description = res.getString(R.string.digital_bill_modify_address_message),
            deliveryAddress = deliveryAddress,
            actionButtonText = res.getString(R.string.digital_bill_modify_address_button)
        )

        /**
         * Both branches read fullAddress from the address, but only NEW also passes
         * recipientFullName to the bottom sheet text.
         */
        fun buildConfirmBottomsheetConfig(
            res: Resources,
            mode: BillDeliveryMethodPaperUpdateMode,
            address: HeraAddress.Delivery
        ) = when (mode) {
            BillDeliveryMethodPaperUpdateMode.NEW -> buildConfirmBottomsheetConfigNew(res, address.recipientFullName, address.fullAddress)
            BillDeliveryMethodPaperUpdateMode.EDIT -> buildConfirmBottomsheetConfigUpdate(res, address.fullAddress)
        }

        /**
         * getString fills the format arguments fullName and fullAddress in that order before the
         * HTML parsing runs. Any markup characters in the name or address are therefore parsed
         * together with the template.
         */
        private fun buildConfirmBottomsheetConfigNew(
            res: Resources,
            fullName: String,
            fullAddress: String
        ) = HeraBottomSheetDialogMessage.Config(
            topImageResId = R.drawable.ic_rounded_at,
            title = res.getString(R.string.deactivate_digital_bill_confirm_bs_title),
            message = res.getString(R.string.deactivate_digital_bill_confirm_bs_description, fullName, fullAddress).fromHtmlToFormattedSpanned(),
            firstActionLabel = res.getString(R.string.deactivate_digital_bill_confirm_bs_confirm_button),
            secondActionLabel = res.getString(R.string.deactivate_digital_bill_confirm_bs_cancel_button)
        )

        /**
         * Uses the pin icon instead of the at icon and a single format argument, the address.
         */
        private fun buildConfirmBottomsheetConfigUpdate(
            res: Resources,
            fullAddress: String
        ) = HeraBottomSheetDialogMessage.Config(
            topImageResId = R.drawable.ic_rounded_pin,
            title = res.getString(R.string.update_paper_digital_bill_confirm_bs_title),
            message = res.getString(R.string.update_paper_digital_bill_confirm_bs_description, fullAddress).fromHtmlToFormattedSpanned(),
            firstActionLabel = res.getString(R.string.update_paper_digital_bill_confirm_bs_confirm_button),
            secondActionLabel = res.getString(R.string.update_paper_digital_bill_confirm_bs_cancel_button)
        )

        /**
         * Unlike the bottom sheet builder, both modes pass the recipient name as well as the
         * address.
         */
        fun buildTYPNavArgs(
            res: Resources,
            mode: BillDeliveryMethodPaperUpdateMode,
            address: HeraAddress.Delivery
        ) = when (mode) {
            BillDeliveryMethodPaperUpdateMode.NEW -> buildTYPNavArgsNew(res, address.recipientFullName, address.fullAddress)
            BillDeliveryMethodPaperUpdateMode.EDIT -> buildTYPNavArgsUpdate(res, address.recipientFullName, address.fullAddress)
        }

        /**
         * Only this variant sets the analytics screen view that marks the digital bill as
         * disabled.
         */
        private fun buildTYPNavArgsNew(
            res: Resources,
            fullName: String,
            fullAddress: String
        ) = MessageViewModel.NavArgs(
            title = res.getString(R.string.deactivate_digital_bill_typ_title),
            message = res.getString(R.string.deactivate_digital_bill_typ_description, fullName, fullAddress).fromHtmlToFormattedSpanned(),
            actionButtonText = res.getString(R.string.deactivate_digital_bill_typ_button),
            drawableResId = R.drawable.ic_rounded_at,
            analyticsScreenView = MessageViewModel.AnalyticsScreenView.SUPPLY_DIGITAL_BILL_DISABLED_SUCCESSFULLY
        )

        /**
         * Only the NEW variant sets analyticsScreenView; this one relies on the NavArgs default.
         */
        private fun buildTYPNavArgsUpdate(
            res: Resources,
            fullName: String,
            fullAddress: String
        ) = MessageViewModel.NavArgs(
            title = res.getString(R.string.update_paper_digital_bill_typ_title),
            message = res.getString(R.string.update_paper_digital_bill_typ_description, fullName, fullAddress).fromHtmlToFormattedSpanned(),
            actionButtonText = res.getString(R.string.update_paper_digital_bill_typ_button),
            drawableResId = R.drawable.ic_rounded_pin
        )

        /**
         * Maps each profile address to one radio row, keeping the list order and reusing the
         * address id as the row id. Only user-defined entries get the edit icon and can start
         * checked. Residence and supply rows keep the default isChecked. An empty list gives an
         * empty result.
         */
        fun buildAddresses(
            res: Resources,
            profileAddressList: List<HeraAddress.Delivery>,
            selectedAddress: HeraAddress.Delivery.UserDefined?
        ) = profileAddressList.map {
            // Branches are tested in order, so the first subtype that matches decides the row's
            // label and icon.
            when (it) {
                is HeraAddress.Profile.Residence -> {
                    // Residence and supply rows show a fixed label from resources as their
                    // description, not a recipient name.
                    HeraRadioButtonListUiState(
                        id = it.id,
                        title = it.fullAddress,
                        description = res.getString(R.string.deactivate_digital_bill_address)
                    )
                }

                is HeraAddress.Profile.Supply -> {
                    HeraRadioButtonListUiState(
                        id = it.id,
                        title = it.fullAddress,
                        description = res.getString(R.string.deactivate_digital_bill_supply_address)
                    )
                }

                is HeraAddress.Delivery.UserDefined -> {
                    // A row is checked only when its id equals selectedAddress's id. For example,
                    // with a selected id of 7, the user-defined row with id 7 is checked and the
                    // row with id 9 is not. A null selectedAddress leaves every row unchecked.
                    HeraRadioButtonListUiState(
                        id = it.id,
                        title = it.fullAddress,
                        description = it.recipientFullName,
                        imageRight = R.drawable.ic_edit,
                        isChecked = selectedAddress?.id == it.id
                    )
                }
            }
        }
    }
}
