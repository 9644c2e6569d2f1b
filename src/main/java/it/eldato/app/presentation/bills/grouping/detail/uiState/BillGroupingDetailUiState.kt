/*
 * Builds the cards for the bill grouping detail screen: a digital bill card, a delivery address
 * card and an electronic invoice card, each with its own fixed string id. The "Empty" builders
 * return placeholder cards that use "-" as a value. The data-driven builders start from those
 * placeholders and copy in the real button label, tag, icon and rows, so the title and description
 * are defined only once. The "OrNull" builders return null when the card must be hidden: when
 * there is no delivery method, when the method does not allow an address update, or when no
 * electronic invoice data is passed. All builders are static in the companion object and read
 * their texts from the Resources they are given.
 */
package it.eldato.app.presentation.bills.grouping.detail.uiState

import android.content.res.Resources

import it.eldato.app.R
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethod
import it.eldato.app.entity.bill.grouping.electronicinvoice.BillElectronicInvoiceData
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import it.eldato.app.uikit.components.common.uistate.LabelValueUiState
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState
import it.eldato.app.uikit.R as UikitR

class BillGroupingDetailUiState {
    companion object {

        /**
         * Each card builder stamps one of these ids, so a card keeps the same id in its empty and
         * its filled state.
         */
        private const val ID_DIGITAL_BILL = "1"
        private const val ID_ADDRESS = "2"
        private const val ID_PAYMENT_METHOD = "3"
        private const val ID_ELECTRONIC_INVOICE = "4"

        /**
         * Placeholder with "-" as the button label and no tag status; buildDigitalBillCard copies
         * from it.
         */
        fun buildDigitalBillCardEmpty(res: Resources): HeraDetailCardUiState {
            return HeraDetailCardUiState(
                id = ID_DIGITAL_BILL,
                imageResId = R.drawable.ic_folder_mail,
                title = res.getString(R.string.bill_grouping_detail_digital_bill_title),
                description = res.getString(R.string.bill_grouping_detail_digital_bill_description),
                actionButtonLabel = "-",
            )
        }

        /**
         * Keeps the id, image, title and description of the empty card and replaces only the
         * button label and the tag. The two come from separate checks,
         * canActivateBillDigitalDeliveryMethod and hasDigitalDeliveryMethodActive, so nothing here
         * makes them agree.
         */
        fun buildDigitalBillCard(res: Resources, billDeliveryMethod: BillDeliveryMethod) = with(buildDigitalBillCardEmpty(res)) {
            this.copy(
                actionButtonLabel = buildDigitalBillButton(res, billDeliveryMethod),
                tagStatus = buildTagStatus(res, billDeliveryMethod)
            )
        }

        /**
         * The activate label appears only when the method reports that digital delivery can be
         * activated; every other case gets the deactivate label.
         */
        private fun buildDigitalBillButton(res: Resources, billDeliveryMethod: BillDeliveryMethod) = if (billDeliveryMethod.canActivateBillDigitalDeliveryMethod()) {
            res.getString(R.string.bill_grouping_detail_digital_bill_activate_button)
        } else {
            res.getString(R.string.bill_grouping_detail_digital_bill_deactivate_button)
        }

        /**
         * A success-coloured tag when digital delivery is active, a warning-coloured one
         * otherwise.
         */
        private fun buildTagStatus(res: Resources, billDeliveryMethod: BillDeliveryMethod) = if (billDeliveryMethod.hasDigitalDeliveryMethodActive()) {
            buildActiveStatus(res)
        } else {
            buildInactiveStatus(res)
        }

        /**
         * The active and inactive tags share the same text style and differ only in their text and
         * in success versus warning colours.
         */
        private fun buildActiveStatus(res: Resources) = HeraTagUiState(
            text = res.getString(R.string.bill_grouping_detail_digital_bill_status_active),
            textStyle = UikitR.style.TextView_Body2_Medium,
            backgroundTint = UikitR.color.system_success_light,
            iconTint = UikitR.color.system_success
        )

        private fun buildInactiveStatus(res: Resources) = HeraTagUiState(
            text = res.getString(R.string.bill_grouping_detail_digital_bill_status_inactive),
            textStyle = UikitR.style.TextView_Body2_Medium,
            backgroundTint = UikitR.color.system_warning_light,
            iconTint = UikitR.color.system_warning
        )

        /**
         * Placeholder with a single "-"/"-" row and no image; buildAddressCardOrNull adds the icon
         * and replaces the row.
         */
        fun buildAddressCardEmpty(res: Resources): HeraDetailCardUiState {
            return HeraDetailCardUiState(
                id = ID_ADDRESS,
                title = res.getString(R.string.bill_grouping_detail_address_title),
                description = res.getString(R.string.bill_grouping_detail_address_description),
                actionButtonLabel = res.getString(R.string.bill_grouping_detail_address_modify_button),
                subItemList = listOf(
                    buildAddressItemEmpty()
                )
            )
        }

        fun buildAddressCardOrNull(res: Resources, billDeliveryMethod: BillDeliveryMethod?): HeraDetailCardUiState? {
            // Comparing with true makes a null method and a method that cannot update the address
            // take the same path, so both hide the card.
            return if (billDeliveryMethod?.canUpdateBillDeliveryAddress() == true) {
                with(buildAddressCardEmpty(res)) {
                    this.copy(
                        imageResId = getAddressIcon(billDeliveryMethod),
                        subItemList = listOf(
                            buildAddressItem(res, billDeliveryMethod)
                        )
                    )
                }
            } else {
                null
            }
        }

        /**
         * E-mail icon for digital delivery; location icon for paper and for any other subtype.
         */
        private fun getAddressIcon(billDeliveryMethod: BillDeliveryMethod) = when (billDeliveryMethod) {
            is BillDeliveryMethod.Digital -> R.drawable.ic_email
            is BillDeliveryMethod.Paper -> R.drawable.ic_location
            else -> R.drawable.ic_location
        }

        private fun buildAddressItemEmpty() = LabelValueUiState<Any>(
            label = "-",
            value = "-"
        )

        /**
         * The row depends on the subtype: the e-mail for Digital, the postal address for Paper,
         * and the address label with "-" for any other subtype.
         */
        private fun buildAddressItem(res: Resources, billDeliveryMethod: BillDeliveryMethod): LabelValueUiState<Any> {
            return when (billDeliveryMethod) {
                is BillDeliveryMethod.Digital -> {
                    LabelValueUiState(
                        label = res.getString(R.string.bill_grouping_detail_address_email),
                        value = billDeliveryMethod.email
                    )
                }
                is BillDeliveryMethod.Paper -> {
                    LabelValueUiState(
                        label = res.getString(R.string.bill_grouping_detail_address),
                        value = billDeliveryMethod.address
                    )
                }
                else -> {
                    LabelValueUiState(
                        label = res.getString(R.string.bill_grouping_detail_address),
                        value = "-"
                    )
                }
            }
        }

        fun buildElectronicInvoiceOrNull(res: Resources, eInvoicingData: BillElectronicInvoiceData?): HeraDetailCardUiState? {
            // Missing electronic invoice data removes the card entirely rather than showing an
            // empty one.
            eInvoicingData ?: return null
            return HeraDetailCardUiState(
                id = ID_ELECTRONIC_INVOICE,
                title = res.getString(R.string.bill_grouping_detail_payments_electronic_invoice_title),
                description = res.getString(R.string.bill_grouping_detail_payments_electronic_invoice_description),
                actionButtonLabel = res.getString(R.string.bill_grouping_detail_payments_electronic_invoice_modify_button),
                subItemList = listOf(
                    LabelValueUiState(
                        label = res.getString(R.string.bill_grouping_detail_payments_electronic_invoice_recipient_code),
                        value = buildRecipientCode(eInvoicingData.recipientCode)
                    ),
                    LabelValueUiState(
                        label = res.getString(R.string.bill_grouping_detail_payments_electronic_invoice_pec),
                        value = eInvoicingData.pec
                    )
                )
            )
        }

        /**
         * A recipient code made only of spaces is shown as "-". The PEC value, by contrast, is
         * passed through unchanged.
         */
        private fun buildRecipientCode(recipientCode: String) = recipientCode.takeIf { recipientCode.isNotBlank() } ?: "-"

    }
}
