/*
 * Models a request to change a bill grouping's payment method as one of two variants: Owner, or
 * Other, which also carries the contract account holder's name and fiscal code. Both variants
 * share the grouping id, IBAN and RID/SPOT type, and the companion object holds the validators
 * declared for these fields.
 */
package it.eldato.app.entity.bill.grouping.domiciliation

import com.ey.utils.datavalidator.DataValidator
import com.ey.utils.datavalidator.FiscalCodeValidator
import com.ey.utils.datavalidator.NotBlankValidator

sealed interface BillUpdatePaymentMethodPayload {
    val billGroupingId: String
    val iban: String
    val type: Type

    data class Owner(
        override val billGroupingId: String,
        override val iban: String,
        override val type: Type
    ) : BillUpdatePaymentMethodPayload

    data class Other(
        override val billGroupingId: String,
        override val iban: String,
        override val type: Type,
        val contractAccountHolder: ContractAccountHolder
    ) : BillUpdatePaymentMethodPayload {
        data class ContractAccountHolder(
            val firstName: String,
            val lastName: String,
            val fiscalCode: String,
        )
    }

    enum class Type {
        RID, SPOT
    }

    companion object {
        val firstNameValidator = NotBlankValidator
        val lastNameValidator = NotBlankValidator
        /**
         * fiscalCodeValidator is an array of two validators, while each of the other three fields
         * gets a single NotBlankValidator object.
         */
        val fiscalCodeValidator: Array<DataValidator<String>> = arrayOf(
            NotBlankValidator,
            FiscalCodeValidator
        )
        val ibanValidator = NotBlankValidator
    }
}
