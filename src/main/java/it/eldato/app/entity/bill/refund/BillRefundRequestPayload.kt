/*
 * Describes a bill refund request to an IBAN, either for the same supply owner or for another
 * person named by first name, last name and fiscal code; the companion exposes the validators for
 * these input fields.
 */
package it.eldato.app.entity.bill.refund

import com.ey.utils.datavalidator.DataValidator
import com.ey.utils.datavalidator.FiscalCodeValidator
import com.ey.utils.datavalidator.NotBlankValidator

import it.eldato.app.entity.bill.BillId

sealed interface BillRefundRequestPayload {
    val billId: BillId
    val iban: String

    data class SameSupplyOwner(
        override val billId: BillId,
        override val iban: String,
    ) : BillRefundRequestPayload

    data class AnotherOwner(
        override val billId: BillId,
        override val iban: String,
        val firstName: String,
        val lastName: String,
        val fiscalCode: String,
    ) : BillRefundRequestPayload

    companion object {
        val firstNameValidator: NotBlankValidator = NotBlankValidator
        val lastNameValidator: NotBlankValidator = NotBlankValidator
        /**
         * The fiscal code is the only field with two validators, the not-blank one and the fiscal
         * code one; every other field shares the same not-blank object.
         */
        val fiscalCodeValidator: Array<DataValidator<String>> = arrayOf(NotBlankValidator, FiscalCodeValidator)
        val ibanValidator: NotBlankValidator = NotBlankValidator
    }
}
