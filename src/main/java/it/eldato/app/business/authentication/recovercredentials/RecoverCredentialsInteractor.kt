/*
 * Declares two credential recovery operations. One fetches password-recovery data as a plain
 * value. The other recovers a username from a payload and wraps its outcome in a Result.
 */
package it.eldato.app.business.authentication.recovercredentials

import it.eldato.app.entity.authentication.recovercredentials.RecoverPasswordData
import it.eldato.app.entity.authentication.recovercredentials.RecoverUsernamePayload
import it.eldato.app.entity.authentication.recovercredentials.RecoverUsernameResult

interface RecoverCredentialsInteractor {

	suspend fun getRecoverPasswordData(): RecoverPasswordData

	suspend fun recoverUsername(payload: RecoverUsernamePayload): Result<RecoverUsernameResult>

}
