/*
 * Anagraphic step of registration, open to both clients and prospects. It collects name, surname
 * and fiscal code, plus a VAT number for businesses, and provides the validators for those fields;
 * its only exit leads to the email step.
 */
package it.eldato.app.entity.authentication.registration.step

import com.ey.utils.datavalidator.DataValidator
import com.ey.utils.datavalidator.FiscalCodeValidatorWithNameAndSurname
import com.ey.utils.datavalidator.NotBlankValidator
import com.ey.utils.datavalidator.VatNumberValidator

sealed interface RegistrationAnagraphicStep :
    RegistrationFlow, // Registration Flow container interface
    RegistrationFlow.UserType.Client, // flow step available if user is client
    RegistrationFlow.UserType.Prospect // flow step available if user isn't a client or is a prospect
{

    companion object {
        val FLOW_PERCENTAGE = RegistrationStep.ANAGRAPHIC.flowPercentage
    }

    sealed interface Payload : RegistrationFlow.PayloadPart {
        val firstName: String
        val lastName: String
        val fiscalCode: String

        data class Residential(
            override val firstName: String,
            override val lastName: String,
            override val fiscalCode: String
        ) : Payload

        /**
         * Shared fields come from Payload, so callers can read them without checking which kind
         * they hold.
         */
        data class Business(
            override val firstName: String,
            override val lastName: String,
            override val fiscalCode: String,
            val vatNumber: String
        ) : Payload

        companion object {

            /**
             * Builds a new array on each call, with the blank check placed before the fiscal code
             * check; name and surname are passed as lambdas, not strings.
             */
            fun buildFiscalCodeValidators(
                nameBlock: () -> String,
                surnameBlock: () -> String
            ) = arrayOf<DataValidator<String>>(
                NotBlankValidator,
                FiscalCodeValidatorWithNameAndSurname(
                    nameBlock,
                    surnameBlock
                )
            )

            /**
             * These are the shared validator singletons, not new instances.
             */
            val firstNameValidator: NotBlankValidator = NotBlankValidator
            val lastNameValidator: NotBlankValidator = NotBlankValidator
            val vatNumberValidators: VatNumberValidator = VatNumberValidator
        }
    }

    sealed interface Direction {
        data object ToMail : Direction
    }
}
