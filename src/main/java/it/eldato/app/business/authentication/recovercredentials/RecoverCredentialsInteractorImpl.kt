/*
 * Implements credential recovery by forwarding each call to the injected
 * RecoverCredentialsRepository, without changing inputs or outputs.
 */
package it.eldato.app.business.authentication.recovercredentials

import it.eldato.app.dataaccess.repository.authentication.recovercredentials.RecoverCredentialsRepository
import it.eldato.app.entity.authentication.recovercredentials.RecoverPasswordData
import it.eldato.app.entity.authentication.recovercredentials.RecoverUsernamePayload
import it.eldato.app.entity.authentication.recovercredentials.RecoverUsernameResult
import javax.inject.Inject

class RecoverCredentialsInteractorImpl @Inject constructor(
	private val recoverCredentialsRepository: RecoverCredentialsRepository
) : RecoverCredentialsInteractor {

	/**
	 * This value is not wrapped in a Result, so any exception the repository throws reaches the
	 * caller directly instead of becoming a failure value.
	 */
	override suspend fun getRecoverPasswordData(): RecoverPasswordData =
		recoverCredentialsRepository.getRecoverPasswordData()

	/**
	 * Failures arrive inside the Result built by the repository, and this layer neither unwraps
	 * nor retries them.
	 */
	override suspend fun recoverUsername(payload: RecoverUsernamePayload): Result<RecoverUsernameResult> =
		recoverCredentialsRepository.recoverUsername(payload)
}
