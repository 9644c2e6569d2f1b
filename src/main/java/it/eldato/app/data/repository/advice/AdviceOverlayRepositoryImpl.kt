/*
 * Supplies overlay advice items for the current account and hides those already marked as read in
 * storage. getAvailableAdvices passes the profile id to storage, calls fetchAll, then drops
 * consumed ids. fetchAll picks the guest, prospect or client banner endpoint and runs it through
 * bannerResult, which turns the HTTP response into a Result. It then maps the DTOs to entities and
 * keeps them in postLogoutAdvices, so an unauthenticated account gets those items back without a
 * network call. Each logout event clears session storage through resetState.
 */
package it.eldato.app.data.repository.advice

import it.eldato.app.data.coroutines.AppLifecycle
import androidx.lifecycle.Lifecycle
import com.ey.androidutils.flow.collectOnCreated
import com.ey.androidutils.network.ErrorBodyHandler
import com.ey.androidutils.network.HttpCode
import com.ey.androidutils.network.NoContentException
import com.ey.androidutils.network.SuccessBodyHandler
import com.ey.androidutils.network.getRequestUrl
import com.ey.androidutils.network.handleRequestFailure
import com.ey.androidutils.network.toDataError
import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException
import com.ey.utils.exception.toDataException
import it.eldato.app.data.repository.advice.extractorsOverlay.cleanInternalDeeplink
import it.eldato.app.data.repository.advice.extractorsOverlay.convertToEntities
import it.eldato.app.data.repository.advice.storage.AdviceStorage
import it.eldato.app.data.source.remote.api.AdviceApi
import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.advice.AdviceOverlayRepository
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.entity.account.Account
import it.eldato.app.entity.account.AccountNotFoundException
import it.eldato.app.entity.advice.AdviceOverlay
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Named
import okhttp3.ResponseBody
import retrofit2.Response

open class AdviceOverlayRepositoryImpl @Inject constructor(
    private val adviceApi: AdviceApi,
    currentProfileRepository: CurrentProfileRepository,
    private val accountRepository: AccountRepository,
    @Named("ADVICE_OVERLAY")
    private val storage: AdviceStorage,
    logoutRepository: LogoutRepository,
    @AppLifecycle private val appLifecycle: Lifecycle,
) : BaseAdviceRepository(currentProfileRepository), AdviceOverlayRepository {

    /**
     * Refilled on every authenticated fetch and read back only while unauthenticated; its
     * predicate checks canPostLogout and isPostLogout.
     */
    private var postLogoutAdvices: ItemsHolder<AdviceOverlay> =
        ItemsHolder { it.canPostLogout() && it.isPostLogout }

    init {
        subscribeToLogout(logoutRepository)
    }

    private fun subscribeToLogout(logoutRepository: LogoutRepository) {
        // Collection is tied to appLifecycle through collectOnCreated, and every logout emission
        // triggers resetState.
        logoutRepository.onLogout.collectOnCreated(appLifecycle) {
            resetState()
        }
    }

    /**
     * Any exception from getProfileId, fetchAll or the storage lookups becomes a failed Result. On
     * a failure the consumed filter is skipped.
     */
    override suspend fun getAvailableAdvices(): Result<List<AdviceOverlay>> = runCatching {
        // The profile id reaches storage before any read flag is queried by isConsumed.
        storage.setProfileId(getProfileId())
        fetchAll(getProfileId()).getOrThrow()
    }.mapCatching { advices ->
        advices.filter { !isConsumed(it.id) }
    }

    open suspend fun fetchAll(profileId: String?): Result<List<AdviceOverlay>> {
        val unmappedResult = when {
            // This early return skips the mapping step below, since the held items are already
            // entities.
            accountRepository.isUnauthenticated() -> return Result.success(
                postLogoutAdvices.getItems().cleanInternalDeeplink()
            )

            else -> {
                // Cleared before the request, so a failed authenticated fetch leaves no earlier
                // items to show after logout.
                postLogoutAdvices.setFrom(emptyList())

                when {
                    accountRepository.isGuestAccount() ->
                        bannerResult(
                            doGetBanners = { adviceApi.getBannerGuest() },
                            onSuccess = ::guestSuccessHandler,
                            onError = ::guestErrorHandler,
                        )

                    accountRepository.isProspectAccount() ->
                        bannerResult(
                            doGetBanners = { adviceApi.getBannerProspect() },
                            onSuccess = ::prospectSuccessHandler,
                            onError = ::prospectErrorHandler,
                        )

                    // A client with a null or blank profileId falls through to else. There
                    // AccountNotFoundException is thrown directly rather than wrapped, and
                    // getAvailableAdvices catches it.
                    accountRepository.isClientAccount() && !profileId.isNullOrBlank() ->
                        bannerResult(
                            doGetBanners = { adviceApi.getBannerMatch(profileId) },
                            onSuccess = ::matchSuccessHandler,
                            onError = ::matchErrorHandler,
                        )

                    else -> throw AccountNotFoundException()
                }
            }
        }

        // Username is set only for registered accounts. The full mapped list is stored for
        // post-logout use, but items flagged isPostLogoutOnly are left out of the returned list.
        return unmappedResult.mapCatching { unmappedOverlays ->
            val username: String? = getAccountUsernameOrNull()
            val mappedOverlays = unmappedOverlays.convertToEntities(profileId, username)
            postLogoutAdvices.setFrom(mappedOverlays)
            mappedOverlays.filter { !it.isPostLogoutOnly }
        }
    }

    private suspend inline fun <reified T : Any> bannerResult(
        doGetBanners: suspend () -> Response<T>,
        onSuccess: SuccessBodyHandler<T>,
        onError: ErrorBodyHandler,
    ): Result<T> {
        // These defaults survive only if doGetBanners throws before a response exists, and then
        // they appear in the wrapped error.
        var code = -1
        var requestUrl = "Unknown"

        val unmappedOverlay = runCatching {
            doGetBanners().also {
                code = it.code()
                requestUrl = it.getRequestUrl()
            }
        }

        // Failures from the request or this mapping reach recoverCatching. There cancellation and
        // NoContentException are rethrown unchanged, and anything else becomes a DataException
        // carrying the URL and code.
        return unmappedOverlay.mapCatching { response ->
            when (response.isSuccessful) {
                true -> {
                    // A 204 response has no body, so it is only accepted when Unit is the expected type
                    val body: T = if (code == HttpCode.NO_CONTENT) {
                        // With T as List<AdviceDto>, a 204 reply fails here with
                        // NoContentException, because a list is never an instance of Unit.
                        if (!T::class.isInstance(Unit)) {
                            throw NoContentException(
                                "Incompatible type ${T::class} with Unit on a 204 No Content response"
                            )
                        }
                        Unit as T
                    } else {
                        // A 2xx reply other than 204 with no body fails with
                        // DataError.Network.Communication and the status code as text.
                        response.body() ?: throw DataException(
                            DataError.Network.Communication,
                            code.toString(),
                            "null body for request ${response.getRequestUrl()}"
                        )
                    }
                    onSuccess(code, body)
                }

                // handleRequestFailure receives onError and the code, and its result is thrown as
                // the failure.
                false -> throw response.handleRequestFailure(onError, code)
            }
        }.recoverCatching { throwable ->
            when (throwable) {
                is CancellationException -> throw throwable
                is NoContentException -> throw throwable
                else -> throw throwable.toDataException(
                    throwable.toDataError(),
                    "Exception when executing request '$requestUrl'",
                    code.toString()
                )
            }
        }
    }

    /**
     * The success handlers return the body unchanged, and the error handlers ignore the error
     * body.
     */
    private fun guestSuccessHandler(code: Int, body: List<AdviceDto>) = body

    private fun guestErrorHandler(code: Int, body: ResponseBody) = Unit

    private fun prospectSuccessHandler(code: Int, body: List<AdviceDto>) = body

    private fun prospectErrorHandler(code: Int, body: ResponseBody) = Unit

    private fun matchSuccessHandler(code: Int, body: List<AdviceDto>) = body

    private fun matchErrorHandler(code: Int, body: ResponseBody) = Unit

    /**
     * Returns null for guest or prospect accounts, or when getAccount fails.
     */
    private suspend fun getAccountUsernameOrNull(): String? =
        (accountRepository.getAccount().getOrNull() as? Account.Registered)?.username

    override fun resetState() {
        // Only session storage is cleared here; postLogoutAdvices is left as it is.
        storage.clearSessionStorage()
    }

    override suspend fun isConsumed(id: String): Boolean =
        storage.isRead(adviceId = id)

    override suspend fun setAsConsumed(id: String) = storage.setRead(adviceId = id)

    /**
     * A null maxIgnoringTimes is passed on to storage as is.
     */
    override suspend fun setAsUserIgnored(id: String, maxIgnoringTimes: Int?) =
        storage.setAsUserIgnored(adviceId = id, maxIgnoringTimes = maxIgnoringTimes)
}
