/*
 * Declares the account operations that callers use: reading the current account, optionally
 * narrowed to its guest or registered form, and changing it through username, deletion, password
 * renewal and consents. Every operation suspends and reports its outcome as a Result.
 */
package it.eldato.app.business.account

import it.eldato.app.entity.account.Account
import it.eldato.app.entity.account.DeleteAccountPayload
import it.eldato.app.entity.account.UpdateUsernamePayload
import it.eldato.app.entity.common.consents.ConsentsUpdatePayload

interface AccountInteractor {

    suspend fun getAccount(): Result<Account>
    suspend fun requireGuestAccount(): Result<Account.Guest>
    suspend fun requireRegisteredAccount(): Result<Account.Registered>

    suspend fun updateUsername(payload: UpdateUsernamePayload): Result<Unit>
    suspend fun deleteAccount(payload: DeleteAccountPayload): Result<Unit>
    suspend fun renewPassword(): Result<Unit>

    suspend fun updateConsents(payload: ConsentsUpdatePayload): Result<Unit>
}
