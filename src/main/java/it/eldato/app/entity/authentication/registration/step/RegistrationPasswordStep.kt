/*
 * Describes the password step of registration for both client and prospect users. It carries the
 * step's progress value, its single onward direction to the consents step, and the entered
 * password pair. The payload's companion holds the validator arrays. The confirm validators are
 * built from a block, so the value to compare against is supplied when the validators are created.
 */
package it.eldato.app.entity.authentication.registration.step

import com.ey.utils.datavalidator.CompareValidator
import com.ey.utils.datavalidator.DataValidator
import com.ey.utils.datavalidator.HasDigitValidator
import com.ey.utils.datavalidator.HasLowercaseValidator
import com.ey.utils.datavalidator.HasSpecialCharValidator
import com.ey.utils.datavalidator.HasUppercaseValidator
import com.ey.utils.datavalidator.MatchAtLeastValidator
import com.ey.utils.datavalidator.MinLengthValidator
import com.ey.utils.datavalidator.NotBlankValidator

interface RegistrationPasswordStep :
    RegistrationFlow,
    RegistrationFlow.UserType.Client,
    RegistrationFlow.UserType.Prospect {
    companion object {
        /**
         * Read from the PASSWORD enum entry (50), so the step's progress is defined only in
         * RegistrationStep.
         */
        val FLOW_PERCENTAGE = RegistrationStep.PASSWORD.flowPercentage
    }

    sealed interface Direction {
        /**
         * The only way forward from this step, and it is valid for both user types.
         */
        data object ToConsents : Direction, RegistrationFlow.UserType.Client, RegistrationFlow.UserType.Prospect
    }

    data class Payload(
        val password: String,
        val passwordConfirm: String,
    ) : RegistrationFlow.PayloadPart {
        companion object {
            /**
             * Applied in order: not blank, at least 8 characters, then a MatchAtLeastValidator
             * over four character-class checks with threshold 3.
             */
            val passwordValidators: Array<DataValidator<String>> =
                arrayOf(
                    NotBlankValidator,
                    MinLengthValidator(8),
                    MatchAtLeastValidator(
                        listOf(
                            HasUppercaseValidator,
                            HasLowercaseValidator,
                            HasDigitValidator,
                            HasSpecialCharValidator,
                        ),
                        3,
                    ),
                )

            /**
             * The confirmation has no strength rules of its own; it must be non-blank and match
             * the value returned by the block.
             */
            fun buildPasswordConfirmValidators(valueToCompareBlock: () -> String) =
                arrayOf<DataValidator<String>>(
                    NotBlankValidator,
                    CompareValidator(valueToCompareBlock),
                )
        }
    }
}
