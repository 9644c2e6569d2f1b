package it.eldato.app.dataaccess.repository.authentication.registration

import it.eldato.app.entity.authentication.registration.step.RegistrationAddressStep
import it.eldato.app.entity.authentication.registration.step.RegistrationAnagraphicStep
import it.eldato.app.entity.authentication.registration.step.RegistrationConsentsStep
import it.eldato.app.entity.authentication.registration.step.RegistrationContractReferenceStep
import it.eldato.app.entity.authentication.registration.step.RegistrationMailStep
import it.eldato.app.entity.authentication.registration.step.RegistrationPasswordStep

/**
 * Repository that handles the registration process.
 */
interface RegistrationRepository {
    /**
     * Set data for address step.
     *
     * @param payload [RegistrationAddressStep.Payload] with data for address step.
     * @return [Result] of the operation.
     */
    suspend fun setAddress(payload: RegistrationAddressStep.Payload): Result<RegistrationAddressStep.Direction>

    /**
     * Set data for anagraphic data step.
     *
     * @param payload [RegistrationAnagraphicStep.Payload] with data for anagraphic data step.
     * @return [Result] of the operation.
     */
    suspend fun setAnagraphicData(payload: RegistrationAnagraphicStep.Payload): Result<RegistrationAnagraphicStep.Direction>

    /**
     * Set data for consents step.
     *
     * @param payload [RegistrationConsentsStep.Payload] with data for consents step.
     * @return [Result] of the operation.
     */
    suspend fun setConsents(payload: RegistrationConsentsStep.Payload): Result<RegistrationConsentsStep.Direction>

    /**
     * Set data for contract reference step.
     *
     * @param payload [RegistrationContractReferenceStep.Payload] with data for contract reference step.
     * @return [Result] of the operation.
     */
    suspend fun setContractReference(payload: RegistrationContractReferenceStep.Payload): Result<RegistrationContractReferenceStep.Direction>

    /**
     * Set data for email step.
     *
     * @param payload [RegistrationMailStep.Payload] with data for email step.
     * @return [Result] of the operation.
     */
    suspend fun setEmail(payload: RegistrationMailStep.Payload): Result<RegistrationMailStep.Direction>

    /**
     * Set data for password step.
     *
     * @param payload [RegistrationPasswordStep.Payload] with data for password step.
     * @return [Result] of the operation.
     */
    suspend fun setPassword(payload: RegistrationPasswordStep.Payload): Result<RegistrationPasswordStep.Direction>
}
