/*
 * Defines the types the registration steps share: user-type markers, the PayloadPart base for step
 * inputs, the final-direction contract, and the full payload combined from the parts.
 */
package it.eldato.app.entity.authentication.registration.step

import it.eldato.app.entity.authentication.registration.RegistrationResult

sealed interface RegistrationFlow {

    sealed interface UserType {
        interface Client : UserType
        interface Prospect : UserType
    }

    data class Payload(
        val anagraphicDataPayload: RegistrationAnagraphicStep.Payload,
        val emailPayload: RegistrationMailStep.Payload,
        val passwordPayload: RegistrationPasswordStep.Payload,
        val consentsPayload: RegistrationConsentsStep.Payload,
        val contractReferencePayload: RegistrationContractReferenceStep.Payload?,
        val favouriteAddressPayload: RegistrationAddressStep.Payload?
    )

    sealed interface PayloadPart

    sealed interface LastDirection {
        val registrationResult: RegistrationResult
    }
}
