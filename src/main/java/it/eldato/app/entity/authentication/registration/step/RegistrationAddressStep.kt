/*
 * Address step of registration, offered only to prospects: it adds a new user-defined address to
 * the flow payload, and its single exit goes to the thank-you page carrying the RegistrationResult
 * as the flow's last direction.
 */
package it.eldato.app.entity.authentication.registration.step

import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.authentication.registration.RegistrationResult

sealed interface RegistrationAddressStep:
    RegistrationFlow,         // Registration Flow container interface
    RegistrationFlow.UserType.Prospect
{
    companion object {
        /**
         * Progress value read from the ADDRESS entry of RegistrationStep.
         */
        val FLOW_PERCENTAGE = RegistrationStep.ADDRESS.flowPercentage
    }

    data class Payload(
        val address: HeraAddress.UserDefined.New
    ) : RegistrationFlow.PayloadPart

    sealed interface Direction {

        data class ToTYP(
            override val registrationResult: RegistrationResult
        ) : Direction, RegistrationFlow.UserType.Prospect, RegistrationFlow.LastDirection
    }
}
