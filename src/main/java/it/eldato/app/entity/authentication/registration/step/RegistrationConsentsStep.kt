/*
 * Models the consents step used by both client and prospect registrations, carrying two acceptance
 * flags and branching by user type.
 */
package it.eldato.app.entity.authentication.registration.step

sealed interface RegistrationConsentsStep : RegistrationFlow, RegistrationFlow.UserType.Client, RegistrationFlow.UserType.Prospect {

    sealed interface Direction {

        /**
         * Each direction is marked with the only user type that may take it.
         */
        data object ToContractReference :
            Direction,
            RegistrationFlow.UserType.Client

        data object ToAddress :
            Direction,
            RegistrationFlow.UserType.Prospect
    }

    data class Payload(
        val isGeneralConditionsAccepted: Boolean,
        val isPrivacyInfoAccepted: Boolean
    ) : RegistrationFlow.PayloadPart

    companion object {
        val FLOW_PERCENTAGE = RegistrationStep.CONSENTS.flowPercentage
    }
}
