/*
 * Suspend contract for the current account: boolean checks of authentication state and account
 * kind, and Result-wrapped reads and changes to the account, password, terms, username, consents
 * and deletion. It extends BaseRepository, so every implementation also provides resetState.
 */
package it.eldato.app.dataaccess.repository.account

import it.eldato.app.dataaccess.repository.BaseRepository
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.account.DeleteAccountPayload
import it.eldato.app.entity.account.UpdateUsernamePayload
import it.eldato.app.entity.address.AccountAddress
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.common.consents.ConsentsUpdatePayload

interface AccountRepository : BaseRepository {
    suspend fun isAuthenticated(): Boolean
    suspend fun isUnauthenticated(): Boolean
    suspend fun isRegisteredAccount(): Boolean
    suspend fun isGuestAccount(): Boolean
    suspend fun isProspectAccount(): Boolean
    suspend fun isClientAccount(): Boolean

    suspend fun getAccount(): Result<Account>
    /**
     * Narrows the result to Account.Registered, while getAccount yields the general Account type;
     * requireGuestAccount narrows to Account.Guest the same way.
     */
    suspend fun requireRegisteredAccount(): Result<Account.Registered>
    suspend fun requireGuestAccount(): Result<Account.Guest>
    suspend fun needsRenewPassword(): Result<Boolean>
    suspend fun needsUpdateTermsAndConditions(): Result<Boolean>
    suspend fun renewPassword(): Result<Unit>

    suspend fun updateUsername(payload: UpdateUsernamePayload): Result<Unit>
    suspend fun updateConsents(payload: ConsentsUpdatePayload): Result<Unit>
    suspend fun deleteAccount(payload: DeleteAccountPayload): Result<Unit>
    /**
     * Takes a HeraAddress, while getFavoriteAddress returns an AccountAddress, so the stored and
     * returned types differ.
     */
    suspend fun setFavoriteAddress(address: HeraAddress): Result<Unit>
    /**
     * Unlike the other reads it returns a nullable value, not a Result.
     */
    suspend fun getFavoriteAddress(): AccountAddress?
}
