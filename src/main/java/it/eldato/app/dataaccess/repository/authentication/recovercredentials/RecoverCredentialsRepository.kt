package it.eldato.app.dataaccess.repository.authentication.recovercredentials

import it.eldato.app.entity.authentication.recovercredentials.RecoverPasswordData
import it.eldato.app.entity.authentication.recovercredentials.RecoverUsernamePayload
import it.eldato.app.entity.authentication.recovercredentials.RecoverUsernameResult

/**
 * Repository that handles recovery of credentials.
 */
interface RecoverCredentialsRepository {
    /**
     * Get the data for the recover password process.
     *
     * @return [RecoverPasswordData] for the process.
     */
    suspend fun getRecoverPasswordData(): RecoverPasswordData

    /**
     * Recover the username.
     *
     * @param payload [RecoverUsernamePayload] required for the recovery of the username.
     * @return [Result] of the operation.
     */
    suspend fun recoverUsername(payload: RecoverUsernamePayload): Result<RecoverUsernameResult>
}
