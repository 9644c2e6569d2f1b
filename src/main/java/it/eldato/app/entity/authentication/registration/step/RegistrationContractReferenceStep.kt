/*
 * Describes the contract reference step, which only clients reach: the user enters one code, it is
 * validated, and the step closes the registration by handing back a RegistrationResult.
 */
package it.eldato.app.entity.authentication.registration.step

import com.ey.utils.datavalidator.DataValidator
import com.ey.utils.datavalidator.MatchAtLeastValidator
import com.ey.utils.datavalidator.NotBlankValidator

import it.eldato.app.entity.authentication.registration.RegistrationResult
import it.eldato.app.entity.common.validator.ContractValidator
import it.eldato.app.entity.common.validator.PdrValidator
import it.eldato.app.entity.common.validator.PodValidator

sealed interface RegistrationContractReferenceStep : RegistrationFlow, RegistrationFlow.UserType.Client {

    sealed interface Direction {

        /**
         * As a LastDirection, this direction carries the registration result instead of pointing
         * at another step.
         */
        data class ToTYP(
            override val registrationResult: RegistrationResult
        ) :
            Direction,
            RegistrationFlow.UserType.Client,
            RegistrationFlow.LastDirection
    }

    sealed interface Payload : RegistrationFlow.PayloadPart {
        data class Data(
            val code: String // POD, PDR or contract code
        ) : Payload {
            companion object {
                // Not blank and matching at least one of the POD, PDR or contract formats
                val contractReferenceCodeValidators = arrayOf(
                    NotBlankValidator,
                    MatchAtLeastValidator(
                        arrayListOf(PodValidator, PdrValidator, ContractValidator),
                        1
                    )
                ) as Array<DataValidator<String>>
            }
        }
    }

    companion object {
        /**
         * Progress value taken from the CONTRACT_REFERENCE entry of RegistrationStep.
         */
        val FLOW_PERCENTAGE = RegistrationStep.CONTRACT_REFERENCE.flowPercentage
    }
}
