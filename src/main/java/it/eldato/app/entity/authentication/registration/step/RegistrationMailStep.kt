/*
 * Describes the email step taken by clients and prospects alike, whose payload holds the address
 * and its confirmation and whose single direction leads to the password step.
 */
package it.eldato.app.entity.authentication.registration.step

import com.ey.utils.datavalidator.CompareValidator
import com.ey.utils.datavalidator.DataValidator
import com.ey.utils.datavalidator.EmailValidator
import com.ey.utils.datavalidator.NotBlankValidator

sealed interface RegistrationMailStep : RegistrationFlow, RegistrationFlow.UserType.Client, RegistrationFlow.UserType.Prospect {

    sealed interface Direction {

        data object ToPassword :
            Direction,
            RegistrationFlow.UserType.Client,
            RegistrationFlow.UserType.Prospect
    }

    data class Payload(
        val email: String,
        val emailConfirm: String
    ) : RegistrationFlow.PayloadPart {
        companion object {
            /**
             * The address itself must be non-blank and well formed.
             */
            val emailValidators = arrayOf(
                NotBlankValidator,
                EmailValidator
            ) as Array<DataValidator<String>>

            /**
             * The confirmation gets the email checks plus a CompareValidator fed by
             * valueToCompareBlock, a function that may return null, rather than a fixed String.
             */
            fun buildEmailConfirmValidators(
                valueToCompareBlock: () -> String?
            ): Array<DataValidator<String>> = arrayOf(
                NotBlankValidator,
                EmailValidator,
                CompareValidator(valueToCompareBlock)
            ) as Array<DataValidator<String>>
        }
    }

    companion object {
        val FLOW_PERCENTAGE = RegistrationStep.MAIL.flowPercentage
    }
}
