/*
 * Builds the loyalty opening URL and reads and writes loyalty consents over the network, returning
 * every outcome as a Result. The opening URL joins a string resource to a session token that is
 * fetched for the current profile. Each network call runs through executeRequest. It turns the
 * Retrofit response into a value or a DataException, recording the HTTP code and URL for error
 * messages.
 */
package it.eldato.app.data.repository.loyalty

import android.content.Context
import com.ey.androidutils.network.ErrorBodyHandler
import com.ey.androidutils.network.HttpCode
import com.ey.androidutils.network.NoContentException
import com.ey.androidutils.network.getRequestUrl
import com.ey.androidutils.network.handleRequestFailure
import com.ey.androidutils.network.toDataError
import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException
import com.ey.utils.exception.toDataException
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.data.R
import it.eldato.app.data.source.remote.api.LoyaltyApi
import it.eldato.app.data.source.remote.api.PartnerSessionApi
import it.eldato.app.data.source.remote.dto.loyalty.LoyaltyConsentContentDto
import it.eldato.app.data.source.remote.dto.loyalty.LoyaltyConsentsDto
import it.eldato.app.data.source.remote.dto.loyalty.toEntity
import it.eldato.app.data.source.remote.dto.partnercontent.PartnerSessionRequest
import it.eldato.app.data.source.remote.dto.partnercontent.PartnerSessionResponse
import it.eldato.app.dataaccess.repository.loyalty.LoyaltyRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.entity.loyalty.LoyaltyConsentPayload
import it.eldato.app.entity.loyalty.LoyaltyConsents
import it.eldato.app.entity.loyalty.LoyaltyOpeningData
import it.eldato.app.entity.profile.Profile
import java.util.concurrent.CancellationException
import javax.inject.Inject
import retrofit2.Response

/**
 * Holds no mutable state of its own; each call reads the profile and performs its requests afresh.
 */
class LoyaltyRepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val partnerSessionApi: PartnerSessionApi,
    private val currentProfileRepository: CurrentProfileRepository,
    private val loyaltyApi: LoyaltyApi
) : LoyaltyRepository {

    override suspend fun getOpeningData(): Result<LoyaltyOpeningData> = runCatching {
        // If fetching the session fails, getOrThrow throws and runCatching turns that into a
        // failed Result.
        LoyaltyOpeningData(appContext.getString(R.string.loyalty_access_url) + buildQueryParamOrThrow())
    }

    override suspend fun getOpeningDataMaintenanceMode(): Result<LoyaltyOpeningData> = runCatching {
        // Reads only a string resource and makes no network call.
        LoyaltyOpeningData(appContext.getString(R.string.loyalty_maintenance_url))
    }

    /**
     * If the DTO-to-entity conversion throws, mapCatching reports it as a failed Result.
     */
    override suspend fun getConsents(): Result<LoyaltyConsents> =
        executeRequest<List<LoyaltyConsentContentDto>> { loyaltyApi.getLoyaltyConsent() }
            .mapCatching { it.toEntity() }

    override suspend fun setConsents(consents: LoyaltyConsentPayload): Result<Unit> =
        executeRequest<Unit> {
            // Building the DTO inside the lambda means an exception from fromEntity is also caught
            // and mapped.
            val dto = LoyaltyConsentsDto.fromEntity(consents)
            loyaltyApi.setLoyaltyConsent(dto)
        }

    private suspend fun buildQueryParamOrThrow(): String {
        val session = fetchLoyaltySession().getOrThrow()
        // For a token "abc" this yields "&HERA_SOL_AUTH_TOKEN=abc", which is appended directly
        // after the resource URL.
        return "&$PARAM_NAME_TOKEN=${session.token}"
    }

    private suspend fun fetchLoyaltySession(): Result<PartnerSessionResponse> =
        executeRequest<PartnerSessionResponse> {
            // A failed profile lookup or a profile that is not Profile.Plain throws here;
            // executeRequest then reports it as a DataException with code -1 and URL "Unknown".
            val profile = currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain
            partnerSessionApi.getLoyaltySession(PartnerSessionRequest.Loyalty(profile.id))
        }

    // Runs the request and maps its outcome: a 204 only fits a Unit body, a missing body and
    // other failures become DataException, cancellation and NoContentException pass through.
    private suspend inline fun <reified T : Any> executeRequest(
        request: () -> Response<T>
    ): Result<T> {
        // This no-op handler is passed on to handleRequestFailure for error responses.
        val errorHandler = ErrorBodyHandler { _, _ -> }
        // These defaults remain in the message when request() throws before any response exists.
        var code = -1
        var url = "Unknown"
        return runCatching {
            request().also { response ->
                code = response.code()
                url = response.getRequestUrl()
            }
        }.mapCatching { response ->
            if (response.isSuccessful) {
                // With T = Unit a 204 yields Unit; with T = List<…> it throws NoContentException,
                // which recoverCatching rethrows unchanged.
                if (code == HttpCode.NO_CONTENT) {
                    if (!T::class.isInstance(Unit)) {
                        throw NoContentException(
                            "Incompatible type ${T::class} with Unit on a 204 No Content response"
                        )
                    }
                    // The cast holds because the check above confirmed that Unit is an instance of
                    // T.
                    Unit as T
                } else {
                    // A successful non-204 response with no body counts as a communication
                    // failure.
                    response.body() ?: throw DataException(
                        DataError.Network.Communication,
                        code.toString(),
                        "null body for request ${response.getRequestUrl()}"
                    )
                }
            } else {
                // This exception and the DataException above both fall through to recoverCatching
                // below.
                throw response.handleRequestFailure(errorHandler, code)
            }
        }.recoverCatching { e ->
            if (e is CancellationException || e is NoContentException) throw e
            // runCatching also catches cancellation, so it is rethrown above to keep coroutine
            // cancellation working; every other failure is wrapped with the captured URL and code.
            throw e.toDataException(
                e.toDataError(),
                "Exception when executing request '$url'",
                code.toString()
            )
        }
    }

    companion object {
        /**
         * This is the query parameter name that buildQueryParamOrThrow uses.
         */
        private const val PARAM_NAME_TOKEN = "HERA_SOL_AUTH_TOKEN"
    }
}
