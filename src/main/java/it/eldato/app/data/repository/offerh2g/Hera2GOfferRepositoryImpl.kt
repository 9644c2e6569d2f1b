/*
 * Reads and changes contract offer configurations through a remote API, and keeps the read results
 * in memory per contract. getOfferConfigDetail first asks a shared cache keyed by contract number
 * and calls fetchOfferConfigDetail only when the cache has no usable entry. The request methods
 * share one pattern: an error-body handler that turns the server's error JSON into
 * Offer2GException, a request step that sorts the HTTP outcome, and a recovery step that converts
 * most failures to DataException. Each write method clears the whole cache through resetState
 * after its request, so a later read goes back to the network.
 */
package it.eldato.app.data.repository.offerh2g

import com.ey.androidutils.data.cache.RepositoryCache
import com.ey.androidutils.network.ErrorBodyHandler
import com.ey.androidutils.network.HttpCode
import com.ey.androidutils.network.NoContentException
import com.ey.androidutils.network.handleRequestFailure
import com.ey.androidutils.network.getRequestUrl
import com.ey.androidutils.network.toDataError
import com.ey.utils.cache.Cacheable
import com.ey.utils.cache.DefaultCachePolicy
import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException
import com.ey.utils.exception.toDataException
import it.eldato.app.data.json.parsing.JsonParser
import it.eldato.app.data.source.remote.api.Hera2GOfferApi
import it.eldato.app.data.source.remote.dto.offers.hera2g.OfferConfigDetailResponse
import it.eldato.app.data.source.remote.dto.offers.hera2g.toEntity
import it.eldato.app.data.source.remote.dto.offers.hera2g.toRequestDto
import it.eldato.app.dataaccess.repository.offerh2g.Hera2GOfferRepository
import it.eldato.app.entity.offerh2g.ChangeContractConfigurationPayload
import it.eldato.app.entity.offerh2g.ChangeDefaultContractConfigurationPayload
import it.eldato.app.entity.offerh2g.Offer2GException
import it.eldato.app.entity.offerh2g.OfferConfigDetailPayload
import it.eldato.app.entity.offerh2g.ResetContractConfigurationPayload
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Hera2GOfferRepositoryImpl @Inject constructor(
    private val offerApi: Hera2GOfferApi,
    private val jsonParser: JsonParser
) : Hera2GOfferRepository {
    /**
     * Holds up to CACHE_SIZE read results, each under its Cacheable identifier; the read path
     * fills it and every write method empties it completely.
     */
    private val cache =
        RepositoryCache<Result<OfferConfig>>(
            size = CACHE_SIZE,
            identifier = "Hera2GOfferRepositoryImpl"
        )

    /**
     * The cache returns a Result, and getOrThrow inside runCatching unwraps it so a failure comes
     * back as one failed Result instead of a Result wrapped in another. storeCondition evaluates
     * isSuccess on the fetched Result, so only successful results qualify for storage.
     */
    override suspend fun getOfferConfigDetail(payload: OfferConfigDetailPayload): Result<OfferConfig> {
        val contractNumber = payload.contract

        return runCatching {
            // The key uses only the contract number: contract "123" gives "offerConfigDetail_123",
            // so two payloads with the same contract but other differing fields share one cache
            // entry.
            val cacheable = CacheableOfferConfigDetail(contractNumber)
            cache.get(
                cacheable = cacheable,
                cachePolicy = DefaultCachePolicy,
                fetch = { fetchOfferConfigDetail(payload) },
                storeCondition = { isSuccess }
            ).getOrThrow()
        }
    }

    /**
     * Runs only on a cache miss; it does the request on the IO dispatcher and returns a Result
     * without touching the cache itself.
     */
    private suspend fun fetchOfferConfigDetail(payload: OfferConfigDetailPayload): Result<OfferConfig> {
        return withContext(Dispatchers.IO) {
            // This handler always throws. It parses the error body as a generic error response,
            // uses its message or the fixed Italian fallback text when there is none, and keeps
            // the HTTP status as the exception code.
            val customErrorHandling = ErrorBodyHandler { code, body ->
                val json = body?.string().orEmpty()
                val genericErrorResponse = jsonParser
                    .buildAdapter(Offer2gGenericErrorResponse::class.java)
                    .fromJson(json)
                throw Offer2GException(
                    message = genericErrorResponse?.message ?: "Errore generico",
                    code = code.toString()
                )
            }
            // These defaults survive when the API call throws before a response exists, so the
            // recovery message still has a code and URL; a connection failure is reported with
            // code "-1" and URL "Unknown".
            var responseCode: Int = -1
            var urlFormatted: String = "Unknown"
            runCatching {
                val response = offerApi.getOfferConfigDetail(payload.toRequestDto())
                responseCode = response.code()
                urlFormatted = response.getRequestUrl()
                if (response.isSuccessful) {
                    // A 204 on this read passes only if the response type accepts Unit; otherwise
                    // NoContentException is thrown, and the recovery step passes it through
                    // unchanged.
                    if (responseCode == HttpCode.NO_CONTENT) {
                        if (!OfferConfigDetailResponse::class.isInstance(Unit)) {
                            throw NoContentException(
                                "Incompatible type ${OfferConfigDetailResponse::class} with Unit on a 204 No Content response"
                            )
                        }
                        Unit as OfferConfigDetailResponse
                    } else {
                        // A 2xx status other than 204 with a null body is treated as a
                        // communication failure, not as an empty success.
                        response.body() ?: throw DataException(
                            dataError = DataError.Network.Communication,
                            code = responseCode.toString(),
                            message = "null body for request ${response.getRequestUrl()}"
                        )
                    }
                } else {
                    // Non-2xx responses go through handleRequestFailure with the handler above,
                    // and whatever it returns is thrown so the recovery step sees it.
                    throw response.handleRequestFailure(
                        errorHandler = customErrorHandling,
                        httpResponseCode = responseCode
                    )
                }
            }.recoverCatching { throwable ->
                when {
                    // recoverCatching catches whatever its block throws, so both branches end as a
                    // failed Result. The check only decides whether the original cancellation or
                    // no-content exception is kept as it is, or whether the throwable, including
                    // any Offer2GException from the handler, goes through toDataException with the
                    // URL and status code added.
                    throwable is CancellationException || throwable is NoContentException -> throw throwable
                    else -> throw throwable.toDataException(
                        expectedDataError = throwable.toDataError(),
                        message = "Exception when executing request '$urlFormatted'",
                        code = responseCode.toString(),
                    )
                }
            }.mapCatching {requestedDto ->
                requestedDto.toEntity()
            }
        }
    }

    /**
     * Sends value and the mapped payload in one call. A 204 counts as success with Unit. Error
     * handling and recovery work as in fetchOfferConfigDetail, except that a 204 never raises
     * NoContentException here.
     */
    override suspend fun changeDefaultContractConfiguration(payload: ChangeDefaultContractConfigurationPayload, value: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            val customErrorHandling = ErrorBodyHandler { code, body ->
                val json = body?.string().orEmpty()
                val genericErrorResponse = jsonParser
                    .buildAdapter(Offer2gGenericErrorResponse::class.java)
                    .fromJson(json)
                throw Offer2GException(
                    message = genericErrorResponse?.message ?: "Errore generico",
                    code = code.toString()
                )
            }
            var responseCode: Int = -1
            var urlFormatted: String = "Unknown"
            val result = runCatching {
                val response = offerApi.changeDefaultContractConfiguration(value, payload.toRequestDto())
                responseCode = response.code()
                urlFormatted = response.getRequestUrl()
                if (response.isSuccessful) {
                    if (responseCode == HttpCode.NO_CONTENT) {
                        Unit
                    } else {
                        response.body() ?: throw DataException(
                            dataError = DataError.Network.Communication,
                            code = responseCode.toString(),
                            message = "null body for request ${response.getRequestUrl()}"
                        )
                    }
                } else {
                    throw response.handleRequestFailure(
                        customErrorHandling,
                        httpResponseCode = responseCode
                    )
                }
            }.recoverCatching { throwable ->
                when {
                    throwable is CancellationException || throwable is NoContentException -> throw throwable
                    else -> throw throwable.toDataException(
                        expectedDataError = throwable.toDataError(),
                        message = "Exception when executing request '$urlFormatted'",
                        code = responseCode.toString(),
                    )
                }
            }
            // Runs after both success and failure, and clears the cached detail of every contract,
            // not only the one in this payload.
            resetState()
            result
        }
    }

    /**
     * Same request, recovery and cache-clearing flow as changeDefaultContractConfiguration; only
     * the API call and the payload type differ.
     */
    override suspend fun changeContractConfiguration(payload: ChangeContractConfigurationPayload, value: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            val customErrorHandling = ErrorBodyHandler { code, body ->
                val json = body?.string().orEmpty()
                val genericErrorResponse = jsonParser
                    .buildAdapter(Offer2gGenericErrorResponse::class.java)
                    .fromJson(json)
                throw Offer2GException(
                    message = genericErrorResponse?.message ?: "Errore generico",
                    code = code.toString()
                )
            }
            var responseCode: Int = -1
            var urlFormatted: String = "Unknown"
            val result = runCatching {
                val response = offerApi.changeContractConfiguration(value, payload.toRequestDto())
                responseCode = response.code()
                urlFormatted = response.getRequestUrl()
                if (response.isSuccessful) {
                    if (responseCode == HttpCode.NO_CONTENT) {
                        Unit
                    } else {
                        response.body() ?: throw DataException(
                            dataError = DataError.Network.Communication,
                            code = responseCode.toString(),
                            message = "null body for request ${response.getRequestUrl()}"
                        )
                    }
                } else {
                    throw response.handleRequestFailure(
                        customErrorHandling,
                        httpResponseCode = responseCode
                    )
                }
            }.recoverCatching { throwable ->
                when {
                    throwable is CancellationException || throwable is NoContentException -> throw throwable
                    else -> throw throwable.toDataException(
                        expectedDataError = throwable.toDataError(),
                        message = "Exception when executing request '$urlFormatted'",
                        code = responseCode.toString(),
                    )
                }
            }
            // Clearing here keeps a later getOfferConfigDetail from serving a configuration read
            // before this change.
            resetState()
            result
        }
    }

    /**
     * Same flow as changeContractConfiguration, using the reset endpoint and payload.
     */
    override suspend fun resetContractConfiguration(payload: ResetContractConfigurationPayload, value: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            val customErrorHandling = ErrorBodyHandler { code, body ->
                val json = body?.string().orEmpty()
                val genericErrorResponse = jsonParser
                    .buildAdapter(Offer2gGenericErrorResponse::class.java)
                    .fromJson(json)
                throw Offer2GException(
                    message = genericErrorResponse?.message ?: "Errore generico",
                    code = code.toString()
                )
            }
            var responseCode: Int = -1
            var urlFormatted: String = "Unknown"
            val result = runCatching {
                val response = offerApi.resetContractConfiguration(value, payload.toRequestDto())
                responseCode = response.code()
                urlFormatted = response.getRequestUrl()
                if (response.isSuccessful) {
                    if (responseCode == HttpCode.NO_CONTENT) {
                        Unit
                    } else {
                        response.body() ?: throw DataException(
                            dataError = DataError.Network.Communication,
                            code = responseCode.toString(),
                            message = "null body for request ${response.getRequestUrl()}"
                        )
                    }
                } else {
                    throw response.handleRequestFailure(
                        customErrorHandling,
                        httpResponseCode = responseCode
                    )
                }
            }.recoverCatching { throwable ->
                when {
                    throwable is CancellationException || throwable is NoContentException -> throw throwable
                    else -> throw throwable.toDataException(
                        expectedDataError = throwable.toDataError(),
                        message = "Exception when executing request '$urlFormatted'",
                        code = responseCode.toString(),
                    )
                }
            }
            // Clears the cache even when the reset request failed.
            resetState()
            result
        }
    }

    /**
     * Maps every payload to its request DTO and sends them all in one request, so the whole list
     * succeeds or fails as one Result.
     */
    override suspend fun changeContractConfigurationList(payload: List<ChangeContractConfigurationPayload>, value: String): Result<Unit> {
        return withContext(Dispatchers.IO) {
            // Unlike the single-item handlers, this one ignores the status code and parses the
            // bulk error shape, so the Offer2GException it throws has no code.
            val customErrorHandling = ErrorBodyHandler { _, body ->
                val json = body?.string().orEmpty()
                val genericErrorResponse = jsonParser
                    .buildAdapter(Offer2gBulkConfigurationErrorResponse::class.java)
                    .fromJson(json)
                var errorMessage = genericErrorResponse?.message
                val formattedFailedDays = genericErrorResponse?.getFormattedFailedDays()
                // If the message or the formatted failed days are missing, the details are dropped
                // and only the generic text is thrown.
                if (errorMessage == null || formattedFailedDays == null) {
                    throw Offer2GException("Errore generico")
                }
                // Each failed day goes on a new line after the message: message "Failed" with days
                // ["d1", "d2"] becomes "Failed\nd1\nd2". An empty day list leaves the message
                // unchanged.
                for (day in formattedFailedDays) {
                    errorMessage += "\n$day"
                }
                throw Offer2GException(
                    message = errorMessage
                )
            }
            var responseCode: Int = -1
            var urlFormatted: String = "Unknown"
            val result = runCatching {
                val response = offerApi.changeContractConfigurationList(value, payload.map {
                    it.toRequestDto()
                })
                responseCode = response.code()
                urlFormatted = response.getRequestUrl()
                if (response.isSuccessful) {
                    if (responseCode == HttpCode.NO_CONTENT) {
                        Unit
                    } else {
                        response.body() ?: throw DataException(
                            dataError = DataError.Network.Communication,
                            code = responseCode.toString(),
                            message = "null body for request ${response.getRequestUrl()}"
                        )
                    }
                } else {
                    throw response.handleRequestFailure(
                        customErrorHandling,
                        httpResponseCode = responseCode
                    )
                }
            }.recoverCatching { throwable ->
                when {
                    throwable is CancellationException || throwable is NoContentException -> throw throwable
                    else -> throw throwable.toDataException(
                        expectedDataError = throwable.toDataError(),
                        message = "Exception when executing request '$urlFormatted'",
                        code = responseCode.toString(),
                    )
                }
            }
            // Runs after the bulk request whatever its outcome, so partly applied changes never
            // leave stale cached details.
            resetState()
            result
        }
    }

    /**
     * Empties every cached entry. The write methods call it, and through the interface other
     * callers can also force the next read to refetch.
     */
    override fun resetState() {
        cache.clear()
    }

    private companion object {
        /**
         * Maximum number of entries the cache is built with; each contract number uses at most one
         * entry.
         */
        const val CACHE_SIZE = 50

        /**
         * Being a data class, two keys for the same contract number are equal, and the identifier
         * derived from it is the same.
         */
        data class CacheableOfferConfigDetail(
            val contractNumber: String
        ) : Cacheable {
            /**
             * Builds the cache key from the contract number alone, with a fixed prefix.
             */
            override val identifier: String = "offerConfigDetail_$contractNumber"
            /**
             * Cached details count as valid for five minutes, which is 300000 ms, under the cache
             * policy used by getOfferConfigDetail.
             */
            override val durationValidityInMillis: Long = TimeUnit.MINUTES.toMillis(5)
        }
    }
}
