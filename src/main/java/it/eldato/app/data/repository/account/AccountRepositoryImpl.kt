/*
 * Account data for the current session: getAccount picks the guest storage or the backend by
 * session kind, and every registered read goes through getRegisteredAccountResponse, a one-entry
 * cache valid for five minutes. Write calls run their request on the IO dispatcher through
 * runRequestCatching and then drop the cached account so the next read fetches it again. Two error
 * handlers turn specific backend failures into typed exceptions: a known error code of the
 * username update and the wrong-password HTTP code of the delete.
 */
package it.eldato.app.data.repository.account

import it.eldato.app.data.coroutines.AppLifecycle
import androidx.lifecycle.Lifecycle
import com.ey.androidutils.data.cache.RepositoryCache
import com.ey.androidutils.flow.collectOnCreated
import com.ey.androidutils.network.ErrorBodyHandler
import com.ey.androidutils.network.runRequestCatching
import com.ey.utils.cache.Cacheable
import com.ey.utils.cache.DefaultCachePolicy
import it.eldato.app.data.json.parsing.JsonParser
import it.eldato.app.data.repository.authentication.registrationLight.GuestAccountRepository
import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.source.local.dto.SessionDto
import it.eldato.app.data.source.remote.api.AccountApi
import it.eldato.app.data.source.remote.dto.account.AccountResponse
import it.eldato.app.data.source.remote.dto.account.DeleteAccountResponse
import it.eldato.app.data.source.remote.dto.account.toDtoRequest
import it.eldato.app.data.source.remote.dto.account.toEntity
import it.eldato.app.data.source.remote.dto.account.toRequestDto
import it.eldato.app.data.source.remote.dto.common.ApiErrorCode
import it.eldato.app.data.source.remote.dto.common.base.GenericErrorResponse
import it.eldato.app.data.source.remote.dto.consents.toDto
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository
import it.eldato.app.dataaccess.repository.profile.ProfileLinkingRepository
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.account.AccountNotFoundException
import it.eldato.app.entity.account.DeleteAccountPayload
import it.eldato.app.entity.account.UpdateUsernamePayload
import it.eldato.app.entity.address.AccountAddress
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.common.consents.ConsentsUpdatePayload
import it.eldato.app.entity.common.error.UsernameAlreadyExistsException
import it.eldato.app.entity.common.error.WrongPasswordException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The account of the current session. A guest account comes from the guest storage; a registered
 * one is read from the backend, also while the login still holds the session as pending, and kept
 * until logout, a profile's link or unlink, resetState or a change made through this repository.
 */
class AccountRepositoryImpl @Inject constructor(
    internal val accountApi: AccountApi,
    private val jsonParser: JsonParser,
    private val internalSessionRepository: InternalSessionRepository,
    private val guestAccountRepository: GuestAccountRepository,
    profileLinkingRepository: ProfileLinkingRepository,
    logoutRepository: LogoutRepository,
    @AppLifecycle appLifecycle: Lifecycle,
) : AccountRepository {

    /**
     * Holds at most one entry, since RegisteredAccountCacheable is the only key ever stored or
     * removed.
     */
    private val registeredAccountCache =
        RepositoryCache<Result<AccountResponse>>(CACHE_SIZE, AccountRepositoryImpl::class.java.simpleName)

    /**
     * Both subscriptions clear the cache, so the next read fetches the account of the new session
     * or profile.
     */
    init {
        logoutRepository.onLogout.collectOnCreated(appLifecycle) { resetState() }
        profileLinkingRepository.onProfileLinkEvent.collectOnCreated(appLifecycle) { resetState() }
    }

    /**
     * Also called after a successful deleteAccount.
     */
    override fun resetState() {
        registeredAccountCache.clear()
    }

    override suspend fun isAuthenticated(): Boolean =
        internalSessionRepository.getSession() is SessionDto.Authenticated

    override suspend fun isUnauthenticated(): Boolean =
        internalSessionRepository.getSession() is SessionDto.Unauthenticated

    /**
     * A failed read gives false through getOrNull, and a guest session yields an Account.Guest, so
     * false too.
     */
    override suspend fun isRegisteredAccount(): Boolean = getAccount().getOrNull() is Account.Registered

    /**
     * A failed read gives null, which == true turns into false; the prospect and client checks
     * below work the same way.
     */
    override suspend fun isGuestAccount(): Boolean = getAccount().getOrNull()?.isGuest == true

    override suspend fun isProspectAccount(): Boolean = getAccount().getOrNull()?.isProspect == true

    override suspend fun isClientAccount(): Boolean = getAccount().getOrNull()?.isClient == true

    /**
     * Every session that is not Guest, whatever its kind, takes the registered path and so the
     * backend or its cache.
     */
    override suspend fun getAccount(): Result<Account> =
        when (internalSessionRepository.getSession()) {
            is SessionDto.Guest -> requireGuestAccount()
            else -> requireRegisteredAccount()
        }

    /**
     * Only the response is cached, so toEntity runs on each call; an exception while mapping
     * becomes a failed Result.
     */
    override suspend fun requireRegisteredAccount(): Result<Account.Registered> =
        getRegisteredAccountResponse().mapCatching { it.toEntity() }

    /**
     * runCatching turns a missing guest account into a failed Result carrying
     * AccountNotFoundException.
     */
    override suspend fun requireGuestAccount(): Result<Account.Guest> = runCatching {
        guestAccountRepository.getAccount() ?: throw AccountNotFoundException("Guest account not found")
    }

    /**
     * Shares the cached response with the other registered reads, so within five minutes of a read
     * no new request is made.
     */
    override suspend fun needsRenewPassword(): Result<Boolean> =
        getRegisteredAccountResponse().mapCatching { it.needRenewPassword }

    /**
     * True when the account has not yet accepted the new terms.
     */
    override suspend fun needsUpdateTermsAndConditions(): Result<Boolean> =
        getRegisteredAccountResponse().mapCatching { !it.isNewTermsAndConditionsAccepted }

    override suspend fun renewPassword(): Result<Unit> = withContext(Dispatchers.IO) {
        // The entry is dropped whether the request succeeded or failed, so the next read always
        // refetches.
        runRequestCatching { accountApi.renewPassword() }
            .also { invalidateRegisteredAccountCacheEntry() }
    }

    override suspend fun updateUsername(payload: UpdateUsernamePayload): Result<Unit> = withContext(Dispatchers.IO) {
        // The handler can throw UsernameAlreadyExistsException for one backend error code.
        runRequestCatching(errorHandler = updateUsernameErrorHandler()) {
            accountApi.updateUsername(payload.toRequestDto())
        }.also { invalidateRegisteredAccountCacheEntry() }
    }

    /**
     * The consents the payload leaves out are sent again as the account holds them.
     */
    override suspend fun updateConsents(payload: ConsentsUpdatePayload): Result<Unit> = runCatching {
        // If the account read fails, getOrThrow throws inside runCatching, so no update is sent
        // and that failure is returned; the consents may come from an account cached up to five
        // minutes ago.
        val currentConsents = requireRegisteredAccount().getOrThrow().consents
        // Only the request moves to the IO dispatcher; the account read above runs in the caller's
        // context.
        withContext(Dispatchers.IO) {
            // The entry is dropped even on failure, and getOrThrow then rethrows the request
            // failure into the outer runCatching, making it the returned result.
            runRequestCatching { accountApi.updateConsents(payload.toDto(currentConsents)) }
        }.also { invalidateRegisteredAccountCacheEntry() }.getOrThrow()
    }

    /**
     * A failed delete leaves the cached account in place; only success clears the cache.
     */
    override suspend fun deleteAccount(payload: DeleteAccountPayload): Result<Unit> = withContext(Dispatchers.IO) {
        runRequestCatching(errorHandler = deleteAccountErrorHandler()) {
            accountApi.deleteAccount(payload.toDtoRequest())
        }.onSuccess { resetState() }
    }

    override suspend fun setFavoriteAddress(address: HeraAddress): Result<Unit> = submitFavoriteAddress(address)

    /**
     * Null both when the account read fails and when the account has no favorite address.
     */
    override suspend fun getFavoriteAddress(): AccountAddress? =
        requireRegisteredAccount().getOrNull()?.favoriteAddress

    /**
     * Removes just the account entry so the next read goes to the backend; internal visibility
     * lets code of the same module call it.
     */
    internal fun invalidateRegisteredAccountCacheEntry() = registeredAccountCache.remove(RegisteredAccountCacheable)

    /**
     * Only a successful response is kept, so a failed read is retried on the next call.
     */
    private suspend fun getRegisteredAccountResponse(): Result<AccountResponse> =
        registeredAccountCache.get(
            cacheable = RegisteredAccountCacheable,
            cachePolicy = DefaultCachePolicy,
            fetch = { runRequestCatching { accountApi.getAccount() } },
            storeCondition = { isSuccess },
        )

    /**
     * A body that fails to parse gives null, so any other error code, or an unreadable body, makes
     * the handler return without throwing.
     */
    private fun updateUsernameErrorHandler() = ErrorBodyHandler { _, errorBody ->
        val errorResponse = runCatching {
            jsonParser.buildAdapter(GenericErrorResponse::class.java).fromJson(errorBody.string())
        }.getOrNull()
        if (errorResponse?.errorCode == ApiErrorCode.USERNAME_ALREADY_EXISTS) {
            throw UsernameAlreadyExistsException()
        }
    }

    /**
     * Only the HTTP code matters here; the error body is ignored.
     */
    private fun deleteAccountErrorHandler() = ErrorBodyHandler { httpCode, _ ->
        if (httpCode == DeleteAccountResponse.HTTP_ERROR_CODE_WRONG_PASSWORD) {
            throw WrongPasswordException()
        }
    }

    private companion object {
        /**
         * Matches the single cacheable key below.
         */
        const val CACHE_SIZE = 1

        /**
         * One entry: the account of the session's token.
         */
        val RegisteredAccountCacheable = object : Cacheable {
            // The same identifier serves every session, so a stale account goes away through
            // resetState, invalidation or expiry.
            override val identifier = "registeredAccount"
            // 5 × 60 × 1000 = 300,000 ms of validity for the cached response.
            override val durationValidityInMillis = TimeUnit.MINUTES.toMillis(5)
        }
    }
}
