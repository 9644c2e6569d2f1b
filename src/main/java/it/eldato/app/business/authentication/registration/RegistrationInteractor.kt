/*
 * Declares one suspending operation for each registration step: address, anagraphic data,
 * consents, contract reference, email and password. Each operation takes that step's Payload type
 * and returns the same step's Direction inside a Result, so callers handle failure separately for
 * each step. The contract does not record which steps were already submitted and does not impose
 * an order among them.
 */
package it.eldato.app.business.authentication.registration

import it.eldato.app.entity.authentication.registration.step.RegistrationAddressStep
import it.eldato.app.entity.authentication.registration.step.RegistrationAnagraphicStep
import it.eldato.app.entity.authentication.registration.step.RegistrationConsentsStep
import it.eldato.app.entity.authentication.registration.step.RegistrationContractReferenceStep
import it.eldato.app.entity.authentication.registration.step.RegistrationMailStep
import it.eldato.app.entity.authentication.registration.step.RegistrationPasswordStep

interface RegistrationInteractor {

	suspend fun setAddress(payload: RegistrationAddressStep.Payload): Result<RegistrationAddressStep.Direction>

	suspend fun setAnagraphicData(payload: RegistrationAnagraphicStep.Payload): Result<RegistrationAnagraphicStep.Direction>

	suspend fun setConsents(payload: RegistrationConsentsStep.Payload): Result<RegistrationConsentsStep.Direction>

	suspend fun setContractReference(payload: RegistrationContractReferenceStep.Payload): Result<RegistrationContractReferenceStep.Direction>

	suspend fun setEmail(payload: RegistrationMailStep.Payload): Result<RegistrationMailStep.Direction>

	suspend fun setPassword(payload: RegistrationPasswordStep.Payload): Result<RegistrationPasswordStep.Direction>

}
