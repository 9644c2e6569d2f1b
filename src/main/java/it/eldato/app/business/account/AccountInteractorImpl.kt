/*
 * Implements AccountInteractor by passing each call straight to the injected AccountRepository and
 * returning its Result unchanged. No checks, caching or state live here, so the repository alone
 * decides success, failure and which account variant is returned.
 */
package it.eldato.app.business.account

import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.account.DeleteAccountPayload
import it.eldato.app.entity.account.UpdateUsernamePayload
import it.eldato.app.entity.common.consents.ConsentsUpdatePayload
import javax.inject.Inject

/**
 * Built through constructor injection; the repository is its only collaborator and is kept for the
 * object's lifetime.
 */
class AccountInteractorImpl @Inject constructor(
    private val accountRepository: AccountRepository
) : AccountInteractor {
    override suspend fun getAccount(): Result<Account> {
        return accountRepository.getAccount()
    }

    /**
     * Any failure when the account is not a guest comes from the repository, since this method
     * adds no cast or check of its own.
     */
    override suspend fun requireGuestAccount(): Result<Account.Guest> {
        return accountRepository.requireGuestAccount()
    }

    override suspend fun requireRegisteredAccount(): Result<Account.Registered> {
        return accountRepository.requireRegisteredAccount()
    }

    override suspend fun updateUsername(payload: UpdateUsernamePayload): Result<Unit> {
        return accountRepository.updateUsername(payload)
    }


    override suspend fun deleteAccount(payload: DeleteAccountPayload): Result<Unit> {
        return accountRepository.deleteAccount(payload)
    }

    override suspend fun renewPassword(): Result<Unit> {
        return accountRepository.renewPassword()
    }

    override suspend fun updateConsents(payload: ConsentsUpdatePayload): Result<Unit> {
        return accountRepository.updateConsents(payload)
    }
}
