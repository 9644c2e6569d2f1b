/*
 * Keeps the registration answers in one mutable, nullable field per step. The setters return the
 * same session, so they can be chained. Each require method throws an IllegalStateException
 * through error() when its field is null. createRegistrationPayload uses those require methods, so
 * anagraphic, email, password and consents must all be set before it is called; contract reference
 * and favourite address may stay null. reset clears every field. The nested serializable DTOs
 * convert to and from the step payloads through toEntity/fromEntity pairs.
 */
package it.eldato.app.data.repository.authentication.registration

import it.eldato.app.entity.authentication.registration.RegistrationCheckAnagraphicDataResult
import it.eldato.app.entity.authentication.registration.step.RegistrationAddressStep
import it.eldato.app.entity.authentication.registration.step.RegistrationAnagraphicStep
import it.eldato.app.entity.authentication.registration.step.RegistrationConsentsStep
import it.eldato.app.entity.authentication.registration.step.RegistrationContractReferenceStep
import it.eldato.app.entity.authentication.registration.step.RegistrationFlow
import it.eldato.app.entity.authentication.registration.step.RegistrationMailStep
import it.eldato.app.entity.authentication.registration.step.RegistrationPasswordStep
import kotlinx.serialization.Serializable

internal class RegistrationFlowSession {

    /**
     * Not used by createRegistrationPayload; it is read only directly or through
     * requireAnagraphicDataCheckResult.
     */
    internal var anagraphicDataCheckResult: RegistrationCheckAnagraphicDataResult? = null
    internal var anagraphicPayload: RegistrationAnagraphicStep.Payload? = null
    internal var emailPayload: RegistrationMailStep.Payload? = null
    internal var passwordPayload: RegistrationPasswordStep.Payload? = null
    internal var consentsPayload: RegistrationConsentsStep.Payload? = null
    internal var contractReferencePayload: RegistrationContractReferenceStep.Payload? = null
    internal var favouriteAddressPayload: RegistrationAddressStep.Payload? = null

    /**
     * Returning this through also allows chains such as setEmailPayload(a).setPasswordPayload(b)
     * on one instance. Calling a setter again for the same step replaces the earlier value.
     */
    fun setAnagraphicPayload(payload: RegistrationAnagraphicStep.Payload) = this.also {
        anagraphicPayload = payload
    }

    fun setAnagraphicDataCheckResult(result: RegistrationCheckAnagraphicDataResult) = this.also {
        anagraphicDataCheckResult = result
    }

    fun setEmailPayload(payload: RegistrationMailStep.Payload) = this.also {
        emailPayload = payload
    }

    fun setPasswordPayload(payload: RegistrationPasswordStep.Payload) = this.also {
        passwordPayload = payload
    }

    fun setConsentsPayload(payload: RegistrationConsentsStep.Payload) = this.also {
        consentsPayload = payload
    }

    /**
     * Unlike the mandatory-step setters, this one takes a nullable argument, so passing null
     * clears a stored contract reference.
     */
    fun setContractReferencePayload(payload: RegistrationContractReferenceStep.Payload?) =
        this.also {
            contractReferencePayload = payload
        }

    /**
     * Also nullable, so null clears a stored favourite address.
     */
    fun setFavouriteAddressPayload(payload: RegistrationAddressStep.Payload?) = this.also {
        favouriteAddressPayload = payload
    }

    /**
     * error() throws an IllegalStateException carrying this message, so a caller that reads a step
     * before it was filled fails here instead of getting null.
     */
    fun requireAnagraphicPayload(): RegistrationAnagraphicStep.Payload =
        anagraphicPayload ?: error("Required null anagraphic payload")

    fun requireAnagraphicDataCheckResult(): RegistrationCheckAnagraphicDataResult =
        anagraphicDataCheckResult ?: error("Required null anagraphic data check")

    fun requireEmailPayload(): RegistrationMailStep.Payload =
        emailPayload ?: error("Required null email payload")

    fun requirePasswordPayload(): RegistrationPasswordStep.Payload =
        passwordPayload ?: error("Required null password payload")

    fun requireConsentsPayload(): RegistrationConsentsStep.Payload =
        consentsPayload ?: error("Required null consents payload")

    /**
     * Arguments are evaluated in order, so if both anagraphic and email are missing, the exception
     * names only the anagraphic payload. The two optional payloads are passed through unchanged,
     * including null.
     */
    fun createRegistrationPayload(): RegistrationFlow.Payload =
        RegistrationFlow.Payload(
            anagraphicDataPayload = requireAnagraphicPayload(),
            emailPayload = requireEmailPayload(),
            passwordPayload = requirePasswordPayload(),
            consentsPayload = requireConsentsPayload(),
            contractReferencePayload = contractReferencePayload,
            favouriteAddressPayload = favouriteAddressPayload,
        )

    /**
     * Clears all seven fields, including the check result, so every require method fails until its
     * step is set again.
     */
    fun reset() {
        anagraphicDataCheckResult = null
        anagraphicPayload = null
        emailPayload = null
        passwordPayload = null
        consentsPayload = null
        contractReferencePayload = null
        favouriteAddressPayload = null
    }

    /**
     * Serializable mirror of the check result. toEntity and fromEntity are inverses: Client maps
     * to CLIENT and Prospect to PROSPECT.
     */
    @Serializable
    enum class AnagraphicResultDto {
        CLIENT,
        PROSPECT,
        ;

        fun toEntity(): RegistrationCheckAnagraphicDataResult =
            when (this) {
                CLIENT -> RegistrationCheckAnagraphicDataResult.Client
                PROSPECT -> RegistrationCheckAnagraphicDataResult.Prospect
            }

        companion object {
            /**
             * This when has no else branch and is used as an expression, so it compiles only
             * because Client and Prospect cover every value of
             * RegistrationCheckAnagraphicDataResult.
             */
            fun fromEntity(result: RegistrationCheckAnagraphicDataResult): AnagraphicResultDto =
                when (result) {
                    RegistrationCheckAnagraphicDataResult.Client -> CLIENT
                    RegistrationCheckAnagraphicDataResult.Prospect -> PROSPECT
                }
        }
    }

    /**
     * Every field is nullable, so a session with any subset of steps filled can be represented.
     * There is no field for the favourite address, so that step is not carried in this form.
     */
    @Serializable
    data class RegistrationFlowSessionDto(
        val anagraphic: AnagraphicDto?,
        val anagraphicResult: AnagraphicResultDto?,
        val email: EmailDto?,
        val password: PasswordDto?,
        val consents: ConsentsDto?,
        val contractReference: ContractReferenceDto?,
    )

    @Serializable
    data class AnagraphicDto(
        val firstName: String,
        val lastName: String,
        val fiscalCode: String,
        val vatCode: String?,
    ) {
        /**
         * Whether vatCode is present decides the subtype: null gives Residential, and any non-null
         * value gives Business with that value as vatNumber.
         */
        fun toEntity(): RegistrationAnagraphicStep.Payload =
            if (vatCode == null) {
                RegistrationAnagraphicStep.Payload.Residential(
                    firstName = firstName,
                    lastName = lastName,
                    fiscalCode = fiscalCode,
                )
            } else {
                RegistrationAnagraphicStep.Payload.Business(
                    firstName = firstName,
                    lastName = lastName,
                    fiscalCode = fiscalCode,
                    vatNumber = vatCode,
                )
            }

        companion object {
            /**
             * Only a Business payload contributes a vatNumber. Any other payload yields a null
             * vatCode, which toEntity reads back as Residential.
             */
            fun fromEntity(payload: RegistrationAnagraphicStep.Payload) = AnagraphicDto(
                firstName = payload.firstName,
                lastName = payload.lastName,
                fiscalCode = payload.fiscalCode,
                vatCode = (payload as? RegistrationAnagraphicStep.Payload.Business)?.vatNumber,
            )
        }
    }

    @Serializable
    data class EmailDto(
        val email: String,
        val emailConfirm: String,
    ) {
        /**
         * Copies email and confirmation as they are; this conversion does not check whether they
         * match.
         */
        fun toEntity(): RegistrationMailStep.Payload =
            RegistrationMailStep.Payload(
                email = email,
                emailConfirm = emailConfirm,
            )

        companion object {
            // Field-for-field inverse of toEntity.
            fun fromEntity(payload: RegistrationMailStep.Payload) = EmailDto(
                email = payload.email,
                emailConfirm = payload.emailConfirm,
            )
        }
    }

    @Serializable
    data class PasswordDto(
        val password: String,
        val passwordConfirm: String,
    ) {
        /**
         * Copies password and confirmation unchanged in both directions, without comparing them.
         */
        fun toEntity(): RegistrationPasswordStep.Payload =
            RegistrationPasswordStep.Payload(
                password = password,
                passwordConfirm = passwordConfirm,
            )

        companion object {
            fun fromEntity(payload: RegistrationPasswordStep.Payload) = PasswordDto(
                password = payload.password,
                passwordConfirm = payload.passwordConfirm,
            )
        }
    }

    @Serializable
    data class ConsentsDto(
        val isGeneralConditionsAccepted: Boolean,
        val isPrivacyInfoAccepted: Boolean,
    ) {
        /**
         * Both flags are copied unchanged, so a false consent survives the round trip as false.
         */
        fun toEntity(): RegistrationConsentsStep.Payload =
            RegistrationConsentsStep.Payload(
                isGeneralConditionsAccepted = isGeneralConditionsAccepted,
                isPrivacyInfoAccepted = isPrivacyInfoAccepted,
            )

        companion object {
            fun fromEntity(payload: RegistrationConsentsStep.Payload) = ConsentsDto(
                isGeneralConditionsAccepted = payload.isGeneralConditionsAccepted,
                isPrivacyInfoAccepted = payload.isPrivacyInfoAccepted,
            )
        }
    }

    @Serializable
    data class ContractReferenceDto(
        val contractNumber: String,
    ) {
        /**
         * contractNumber becomes the code of a Data payload; this conversion always produces the
         * Data subtype.
         */
        fun toEntity(): RegistrationContractReferenceStep.Payload =
            RegistrationContractReferenceStep.Payload.Data(
                code = contractNumber,
            )

        companion object {
            // This when is used as an expression without an else branch, so it compiles only while
            // Data is the only subtype of the payload. The inferred return type is
            // ContractReferenceDto.
            fun fromEntity(payload: RegistrationContractReferenceStep.Payload) =
                when (payload) {
                    is RegistrationContractReferenceStep.Payload.Data ->
                        ContractReferenceDto(
                            contractNumber = payload.code,
                        )
                }
        }
    }
}
