/*
 * Fetches advice banners for the current account type, converts the DTO list into Advice entities,
 * drops those already marked read in local storage, and sorts the rest. getAdvicesSorted resolves
 * and stores the profile id, then calls fetchAll. fetchAll picks the guest, prospect or client
 * endpoint, runs it through executeBannerRequest to get a Result, and maps the body with
 * convertAdviceDtoToEntity. AdviceStorage holds the read, ignored and feedback state: the feedback
 * extractor and the consumption methods share it, and every logout event clears its session
 * storage.
 */
package it.eldato.app.data.repository.advice

import it.eldato.app.data.coroutines.AppLifecycle
import androidx.lifecycle.Lifecycle

import com.ey.androidutils.flow.collectOnCreated
import com.ey.androidutils.network.ErrorBodyHandler
import com.ey.androidutils.network.HttpCode
import com.ey.androidutils.network.NoContentException
import com.ey.androidutils.network.SuccessBodyHandler
import com.ey.androidutils.network.handleRequestFailure
import com.ey.androidutils.network.getRequestUrl
import com.ey.androidutils.network.toDataError
import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException
import com.ey.utils.exception.toDataException

import it.eldato.app.data.repository.advice.extractors.extractAlerts
import it.eldato.app.data.repository.advice.extractors.extractFeedback
import it.eldato.app.data.repository.advice.extractors.extractGenericInfo
import it.eldato.app.data.repository.advice.extractors.extractMGM
import it.eldato.app.data.repository.advice.extractors.extractOfferHighLight
import it.eldato.app.data.repository.advice.extractors.extractOfferInformative
import it.eldato.app.data.repository.advice.extractors.extractOfferVasHighLight
import it.eldato.app.data.repository.advice.extractors.extractOfferVasInformative
import it.eldato.app.data.repository.advice.extractors.extractServiceGeneric
import it.eldato.app.data.repository.advice.extractors.extractHomeSlider
import it.eldato.app.data.repository.advice.extractors.extractSupplySlider
import it.eldato.app.data.repository.advice.extractors.extractSupplyDetailSlider
import it.eldato.app.data.repository.advice.storage.AdviceStorage
import it.eldato.app.data.source.remote.api.AdviceApi
import it.eldato.app.data.source.remote.dto.advice.AdviceDto
import it.eldato.app.dataaccess.repository.account.AccountRepository
import it.eldato.app.dataaccess.repository.advice.AdviceRepository
import it.eldato.app.dataaccess.repository.authentication.logout.LogoutRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.entity.account.AccountNotFoundException
import it.eldato.app.entity.advice.Advice
import it.eldato.app.entity.advice.sort

import java.util.concurrent.CancellationException

import javax.inject.Inject
import javax.inject.Named

import retrofit2.Response

open class AdviceRepositoryImpl @Inject constructor(
    private val adviceApi: AdviceApi,
    currentProfileRepository: CurrentProfileRepository,
    private val accountRepository: AccountRepository,
    @Named("ADVICE") private val storage: AdviceStorage,
    logoutRepository: LogoutRepository,
    @AppLifecycle private val appLifecycle: Lifecycle,
) : BaseAdviceRepository(currentProfileRepository), AdviceRepository {
    /**
     * Subscribing at construction means session storage is cleared on logout for as long as this
     * instance lives.
     */
    init {
        subscribeToLogout(logoutRepository)
    }

    private fun subscribeToLogout(logoutRepository: LogoutRepository) {
        // Collects logout emissions against appLifecycle and calls resetState on each one.
        logoutRepository.onLogout
            .collectOnCreated(appLifecycle) { resetState() }
    }

    /**
     * The profile id is saved to storage before the fetch, so it stays set even if the fetch
     * fails. Any throw, from getProfileId or from getOrThrow, ends up as a failed Result.
     */
    override suspend fun getAdvicesSorted(): Result<List<Advice>> = runCatching {
        val profileId = getProfileId()
        storage.setProfileId(profileId)
        val advices = fetchAll(profileId).getOrThrow()
        advices.filterNot { isConsumed(it.id) }.sort()
    }

    /**
     * Uses the caller's profile id directly and, unlike getAdvicesSorted, neither resolves it nor
     * writes it to storage.
     */
    override suspend fun getAdvicesSortedBy(profileId: String): Result<List<Advice>> = runCatching {
        val advices = fetchAll(profileId).getOrThrow()
        advices.filterNot { isConsumed(it.id) }.sort()
    }

    /**
     * Branches are checked in order, so guest wins over prospect and prospect over client. A
     * client with a null or blank profileId falls to else, and AccountNotFoundException is thrown
     * directly rather than returned as a Result. Exceptions from conversion become a failed Result
     * through mapCatching.
     */
    open suspend fun fetchAll(profileId: String?): Result<List<Advice>> =
        when {
            accountRepository.isGuestAccount() -> executeBannerRequest { adviceApi.getBannerGuest() }
            accountRepository.isProspectAccount() -> executeBannerRequest { adviceApi.getBannerProspect() }
            accountRepository.isClientAccount() && !profileId.isNullOrBlank() ->
                executeBannerRequest { adviceApi.getBannerMatch(profileId) }
            else -> throw AccountNotFoundException()
        }.mapCatching { convertAdviceDtoToEntity(it) }

    // Runs the request and maps any failure, except cancellation and 204 mismatches, to a DataException
    private suspend fun executeBannerRequest(
        onSuccess: SuccessBodyHandler<List<AdviceDto>> = SuccessBodyHandler { _, body -> body },
        onError: ErrorBodyHandler = ErrorBodyHandler { _, _ -> null },
        request: suspend () -> Response<List<AdviceDto>>
    ): Result<List<AdviceDto>> {
        // If request() throws before a response exists, these stay -1 and "Unknown" and are put
        // into the DataException message and code.
        var statusCode = -1
        var requestUrl = "Unknown"
        return runCatching {
            val response = request()
            statusCode = response.code()
            requestUrl = response.getRequestUrl()
            response
        }.mapCatching { response ->
            if (response.isSuccessful) {
                // For a 204, List::class.isInstance(Unit) is false, so every 204 throws
                // NoContentException. recoverCatching then rethrows it unwrapped.
                val body = if (statusCode == HttpCode.NO_CONTENT) {
                    if (!List::class.isInstance(Unit)) {
                        throw NoContentException(
                            "Incompatible type ${List::class} with Unit on a 204 No Content response"
                        )
                    }
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    Unit as List<AdviceDto>
                } else {
                    // A 2xx response with a null body becomes a Communication DataException that
                    // carries the status code, for example "200".
                    response.body() ?: throw DataException(
                        DataError.Network.Communication,
                        statusCode.toString(),
                        "null body for request ${response.getRequestUrl()}"
                    )
                }
                // With the default handler this returns the parsed body unchanged.
                onSuccess.invoke(statusCode, body)
            } else {
                // A non-2xx code is turned into an exception by handleRequestFailure, with onError
                // given the chance to supply one. The default onError returns null.
                throw response.handleRequestFailure(onError, statusCode)
            }
        }.recoverCatching { throwable ->
            when (throwable) {
                is CancellationException, is NoContentException -> throw throwable
                else -> throw throwable.toDataException(
                    throwable.toDataError(),
                    "Exception when executing request '$requestUrl'",
                    statusCode.toString()
                )
            }
        }
    }

    /**
     * Items are appended in extractor order, but callers re-order them with sort(). The extractors
     * with a nullable result add at most one item each.
     */
    private suspend fun convertAdviceDtoToEntity(adviceDtoList: List<AdviceDto>): List<Advice> = buildList {
        // Alerts and offers
        addAll(adviceDtoList.extractAlerts())
        addAll(adviceDtoList.extractOfferHighLight())
        addAll(adviceDtoList.extractOfferInformative())
        addAll(adviceDtoList.extractOfferVasHighLight())
        addAll(adviceDtoList.extractOfferVasInformative())

        // Other advice
        addAll(adviceDtoList.extractGenericInfo())
        // This is the only extractor that receives storage.
        addAll(adviceDtoList.extractFeedback(storage))
        adviceDtoList.extractServiceGeneric()?.let(::add)
        adviceDtoList.extractHomeSlider()?.let(::add)
        adviceDtoList.extractSupplySlider()?.let(::add)
        adviceDtoList.extractSupplyDetailSlider()?.let(::add)
        adviceDtoList.extractMGM()?.let(::add)
    }

    /**
     * Both sorted getters use this to filter out advice whose id storage reports as read.
     */
    override suspend fun isConsumed(id: String) = storage.isRead(id)

    override suspend fun setAsConsumed(id: String) = storage.setRead(id)

    /**
     * maxIgnoringTimes is passed through as-is, null included.
     */
    override suspend fun setAsUserIgnored(id: String, maxIgnoringTimes: Int?) =
        storage.setAsUserIgnored(id, maxIgnoringTimes)

    override suspend fun setFeedbackReaction(id: String, reaction: Advice.Feedback.ReactionType) =
        storage.setFeedbackReaction(id, reaction)

    /**
     * Runs on every logout emission and can also be called directly through the repository
     * interface.
     */
    override fun resetState() = storage.clearSessionStorage()
}
