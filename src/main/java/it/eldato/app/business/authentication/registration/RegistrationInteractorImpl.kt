/*
 * Implements the registration steps by handing each payload straight to the injected
 * RegistrationRepository and returning its Result unchanged. The class keeps no state between
 * calls, so it holds no progress across steps. Its methods are declared in a different order from
 * the interface, which has no effect.
 */
package it.eldato.app.business.authentication.registration

import it.eldato.app.dataaccess.repository.authentication.registration.RegistrationRepository
import it.eldato.app.entity.authentication.registration.step.RegistrationAddressStep
import it.eldato.app.entity.authentication.registration.step.RegistrationAnagraphicStep
import it.eldato.app.entity.authentication.registration.step.RegistrationConsentsStep
import it.eldato.app.entity.authentication.registration.step.RegistrationContractReferenceStep
import it.eldato.app.entity.authentication.registration.step.RegistrationMailStep
import it.eldato.app.entity.authentication.registration.step.RegistrationPasswordStep
import javax.inject.Inject

/**
 * Built by the injector, with its single repository dependency shared by all six step methods.
 */
class RegistrationInteractorImpl @Inject constructor(
	private val registrationRepository: RegistrationRepository
) : RegistrationInteractor {

	/**
	 * Every method below follows the same pass-through pattern, and no payload is checked at this
	 * layer.
	 */
	override suspend fun setAnagraphicData(payload: RegistrationAnagraphicStep.Payload): Result<RegistrationAnagraphicStep.Direction> =
		registrationRepository.setAnagraphicData(payload)

	override suspend fun setEmail(payload: RegistrationMailStep.Payload): Result<RegistrationMailStep.Direction> =
		registrationRepository.setEmail(payload)

	override suspend fun setPassword(payload: RegistrationPasswordStep.Payload): Result<RegistrationPasswordStep.Direction> =
		registrationRepository.setPassword(payload)

	override suspend fun setConsents(payload: RegistrationConsentsStep.Payload): Result<RegistrationConsentsStep.Direction> =
		registrationRepository.setConsents(payload)

	override suspend fun setContractReference(payload: RegistrationContractReferenceStep.Payload): Result<RegistrationContractReferenceStep.Direction> =
		registrationRepository.setContractReference(payload)

	override suspend fun setAddress(payload: RegistrationAddressStep.Payload): Result<RegistrationAddressStep.Direction> =
		registrationRepository.setAddress(payload)
}
