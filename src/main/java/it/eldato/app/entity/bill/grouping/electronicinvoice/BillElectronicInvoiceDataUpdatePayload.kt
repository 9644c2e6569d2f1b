/*
 * Carries a bill grouping's new recipient code and pec address for an electronic invoice update,
 * with validator arrays for those fields in the companion object.
 */
package it.eldato.app.entity.bill.grouping.electronicinvoice

import com.ey.utils.datavalidator.DataValidator
import com.ey.utils.datavalidator.NotBlankValidator
import com.ey.utils.datavalidator.PECRecipientCodeValidator
import com.ey.utils.datavalidator.PecValidator

data class BillElectronicInvoiceDataUpdatePayload(
    val billGroupingId: String,
    val recipientCode: String,
    val pecAddress: String
) {
    companion object {
        val pecRecipientCodeValidators: Array<DataValidator<String>> = arrayOf(NotBlankValidator, PECRecipientCodeValidator)
        val pecAddressValidators: Array<DataValidator<String>> = arrayOf(NotBlankValidator, PecValidator)
        /**
         * No property here matches this confirmation field, and its array lists the same two
         * validators as pecAddressValidators.
         */
        val pecAddressConfirmationValidators: Array<DataValidator<String>> = arrayOf(NotBlankValidator, PecValidator)
    }
}
