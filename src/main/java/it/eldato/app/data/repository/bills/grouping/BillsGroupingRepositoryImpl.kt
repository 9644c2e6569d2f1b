/*
 * Reads a profile's bill groupings from the remote bills API and sends changes to their delivery
 * method, electronic invoice data and payment method. Reads go through a cache keyed by profile
 * id, then the list response is converted to entities with the current profile and filtered. Each
 * update first resolves the current profile, and for delivery and invoice changes also looks up
 * the grouping DTO from the cached list to build the request. It then calls the API and maps the
 * HTTP response into a Result, and a successful update clears the whole cache so later reads fetch
 * fresh lists.
 */
package it.eldato.app.data.repository.bills.grouping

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
import it.eldato.app.data.repository.BaseRepositoryImpl
import it.eldato.app.data.source.remote.api.BillsApi
import it.eldato.app.data.source.remote.dto.bills.deliverymethod.toRequestDto
import it.eldato.app.data.source.remote.dto.bills.domiciliation.toRequest
import it.eldato.app.data.source.remote.dto.bills.electronicinvoice.toRequest
import it.eldato.app.data.source.remote.dto.bills.grouping.BillGroupingListResponse
import it.eldato.app.data.source.remote.dto.bills.grouping.toEntity
import it.eldato.app.data.source.remote.dto.common.base.GenericErrorResponse
import it.eldato.app.dataaccess.repository.bills.grouping.BillsGroupingRepository
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.entity.bill.grouping.BillGrouping
import it.eldato.app.entity.bill.grouping.BillGroupingListFilterPayload
import it.eldato.app.entity.bill.grouping.applyFilter
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethodUpdatePayload
import it.eldato.app.entity.bill.grouping.domiciliation.BillUpdatePaymentMethodPayload
import it.eldato.app.entity.bill.grouping.electronicinvoice.BillElectronicInvoiceDataUpdatePayload
import it.eldato.app.entity.common.error.EntityNotFoundException
import it.eldato.app.entity.common.error.RequestAlreadyProcessedException
import it.eldato.app.entity.profile.Profile
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every public method returns a Result instead of throwing. Exceptions from the profile lookup,
 * the cast, the network call or the parsing end up as failures. Each failure is either passed
 * through as is or wrapped into a DataException.
 */
class BillsGroupingRepositoryImpl @Inject constructor(
    private val billsApi: BillsApi,
    private val currentProfileRepository: CurrentProfileRepository,
    private val jsonParser: JsonParser,
    businessContinuityRepository: BusinessContinuityRepository
) : BaseRepositoryImpl(businessContinuityRepository), BillsGroupingRepository {

    /**
     * The cache stores whole list responses wrapped in Result. Each entry is identified by
     * CacheableBillGroupingListForProfile, so each profile id has its own entry, and
     * CACHED_PROFILES_MAX is passed as the first constructor argument.
     */
    private val cache = RepositoryCache<Result<BillGroupingListResponse>>(
        CACHED_PROFILES_MAX,
        "BillsGroupingRepositoryImpl"
    )

    /**
     * Left empty; the cache here is emptied only by clearBillCache after a successful update.
     */
    override fun resetState() {}

    /**
     * The current profile is used twice: its id selects the cached list, and the profile itself is
     * passed to toEntity. The filter is applied only after conversion succeeds.
     */
    override suspend fun getBillGroupingListForCurrentProfile(
        filter: BillGroupingListFilterPayload?
    ): Result<List<BillGrouping>> {
        val billGroupingListForProfileResult = runCatching {
            // If the current profile is not a Profile.Plain, the cast throws ClassCastException,
            // which runCatching turns into a failure.
            val currentProfile = currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain

            getBillGroupingListResponse(currentProfile.id).getOrThrow()
                .toEntity(currentProfile)
        }

        // Filtering runs in its own runCatching, so an exception from applyFilter becomes a
        // failure rather than escaping.
        return if (billGroupingListForProfileResult.isSuccess) {
            runCatching {
                billGroupingListForProfileResult.getOrThrow().applyFilter(filter)
            }
        } else {
            // The original exception is rewrapped unchanged, so callers see the same failure the
            // profile lookup, cache or conversion produced.
            Result.failure(billGroupingListForProfileResult.exceptionOrNull()!!)
        }
    }

    /**
     * The grouping is found by a linear search over the full, unfiltered list of the current
     * profile. If no id matches, the result is a failure with EntityNotFoundException, and any
     * failure of the list lookup is passed on.
     */
    override suspend fun getBillGrouping(billGroupingId: String): Result<BillGrouping> =
        runCatching {
        getBillGroupingListForCurrentProfile(null)
                .getOrThrow().find {
                    it.id == billGroupingId
                } ?: throw EntityNotFoundException(BillGrouping::class)
    }

    /**
     * The cached grouping DTO decides the endpoint. For example, a Digital payload for a grouping
     * whose DTO already reports digital delivery calls updateBillDeliveryMethod, while a Paper
     * payload for that same grouping calls switchBillDeliveryMethod.
     */
    override suspend fun updateBillDeliveryMethod(
        payload: BillDeliveryMethodUpdatePayload
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // The code and url stay at -1 and "Unknown" when the failure happens before any response
        // arrives. In that case the wrapped message reads "Exception when executing request
        // 'Unknown'" with code "-1".
        var finalResult: Result<Unit>
        var code: Int = -1
        var url: String = "Unknown"
        // This handler is passed to handleRequestFailure for non-2xx responses so that the error
        // body can raise RequestAlreadyProcessedException.
        val errorBodyHandler = getUpdateBillDeliveryMethodErrorHandler()
        // Passes the response body through unchanged
        val successHandler: (Int, Unit) -> Unit = { _, body -> body }

        // The detail lookup reads the cached list, so a grouping missing from that list fails with
        // EntityNotFoundException before any update request is sent.
        finalResult = runCatching {
            val currentProfile = currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain
            val billGroupingDto = getBillGroupingDetailResponse(
                currentProfile.id,
                payload.billGroupingId
            ).getOrThrow()
            // Digital requests are built from both the payload and the existing DTO, while Paper
            // requests need only the payload.
            val requestDto = when (payload) {
                is BillDeliveryMethodUpdatePayload.Digital -> payload.toRequestDto(billGroupingDto)
                is BillDeliveryMethodUpdatePayload.Paper -> payload.toRequestDto()
            }

            when {
                // The condition is true when the requested type matches the current delivery type,
                // which selects the update call; any mismatch selects the switch call.
                when (payload) {
                    is BillDeliveryMethodUpdatePayload.Digital -> billGroupingDto.isDeliveryTypeDigital()
                    is BillDeliveryMethodUpdatePayload.Paper -> billGroupingDto.isDeliveryTypePaper()
                } ->
                    billsApi.updateBillDeliveryMethod(
                        currentProfile.id,
                        payload.billGroupingId,
                        requestDto
                    )

                else -> billsApi.switchBillDeliveryMethod(
                    currentProfile.id,
                    payload.billGroupingId,
                    requestDto
                )
            }
        }.mapCatching { response ->
            code = response.code()
            // The code and url are captured before the success check so that the failure wrapping
            // below can report them.
            url = response.getRequestUrl()
            if (!response.isSuccessful) {
                // The exception returned by handleRequestFailure is thrown here, so mapCatching
                // turns it into the failure of this Result.
                throw response.handleRequestFailure(errorBodyHandler, code)
            }

            // A 204 response yields Unit without reading the body. Any other successful code with
            // a null body fails with a DataException of type Communication carrying the code.
            successHandler(
                code,
                if (code == HttpCode.NO_CONTENT) Unit else response.body() ?: throw DataException(
                    DataError.Network.Communication,
                    code.toString(),
                    "null body for request ${response.getRequestUrl()}"
                )
            )
        }

        // Cancellation and NoContentException are kept as they are. Every other exception is
        // converted with toDataError and wrapped with the request url and the code captured above.
        if (finalResult.isFailure) {
            finalResult = Result.failure(
                finalResult.exceptionOrNull()!!.let {
                    when (it) {
                        is CancellationException, is NoContentException -> it
                        else -> it.toDataError().let { dataError ->
                            it.toDataException(
                                dataError,
                                "Exception when executing request '$url'",
                                code.toString()
                            )
                        }
                    }
                }
            )
        } else {
            // The cache is cleared only on success, so a failed update leaves the cached lists in
            // place.
            clearBillCache()
        }

        finalResult
    }

    /**
     * This handler is built again on every call. Each call builds a fresh JSON adapter for
     * GenericErrorResponse, and any error code other than 910 leaves the handler without throwing.
     */
    private fun getUpdateBillDeliveryMethodErrorHandler() =
        ErrorBodyHandler { code, responseErrorBody ->
            val errorRootBody = jsonParser.buildAdapter(GenericErrorResponse::class.java)
                .fromJson(responseErrorBody?.string() ?: "")

            // Error 910 means the request has already been processed
            errorRootBody?.errorCode.let {
                when (it) {
                    910 -> throw RequestAlreadyProcessedException()
                    else -> Unit
                }
            }
        }

    /**
     * The flow is the same as for the delivery method update, but there is a single endpoint, and
     * the request is always built from the payload together with the cached grouping DTO.
     */
    override suspend fun updateBillElectronicInvoiceData(
        payload: BillElectronicInvoiceDataUpdatePayload
    ): Result<Unit> = withContext(Dispatchers.IO) {

        var finalResult: Result<Unit>
        var code: Int = -1
        var url: String = "Unknown"

        // The handler's own code parameter shadows the outer code variable inside this lambda.
        val errorBodyHandler = ErrorBodyHandler { code, responseErrorBody ->
            val errorRootBody = jsonParser.buildAdapter(GenericErrorResponse::class.java)
                .fromJson(responseErrorBody?.string() ?: "")

            // Error 910 means the request has already been processed
            errorRootBody?.errorCode.let {
                when (it) {
                    910 -> throw RequestAlreadyProcessedException()
                    else -> Unit
                }
            }
        }

        // Passes the response body through unchanged
        val successHandler: (Int, Unit) -> Unit = { _, body -> body }

        // The profile cast and the detail lookup both run inside runCatching, so their failures
        // skip the API call and go straight to the wrapping below.
        finalResult = runCatching {
            val currentProfile = currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain
            val billGroupingDto = getBillGroupingDetailResponse(
                currentProfile.id,
                payload.billGroupingId
            ).getOrThrow()
            // The request combines the payload with the DTO found in the cached list of the
            // current profile.
            val requestDto = payload.toRequest(billGroupingDto)

            billsApi.updateBillElectronicInvoiceData(
                currentProfile.id,
                payload.billGroupingId,
                requestDto
            )
        }.mapCatching { response ->
            code = response.code()
            url = response.getRequestUrl()
            if (!response.isSuccessful) {
                throw response.handleRequestFailure(errorBodyHandler, code)
            }

            successHandler(
                code,
                if (code == HttpCode.NO_CONTENT) Unit else response.body() ?: throw DataException(
                    DataError.Network.Communication,
                    code.toString(),
                    "null body for request ${response.getRequestUrl()}"
                )
            )
        }

        if (finalResult.isFailure) {
            finalResult = Result.failure(
                finalResult.exceptionOrNull()!!.let {
                    when (it) {
                        is CancellationException, is NoContentException -> it
                        else -> it.toDataError().let { dataError ->
                            it.toDataException(
                                dataError,
                                "Exception when executing request '$url'",
                                code.toString()
                            )
                        }
                    }
                }
            )
        } else {
            clearBillCache()
        }

        finalResult
    }

    /**
     * Unlike the other two updates, this one builds the request from the payload alone and never
     * reads the cached list. The cache is cleared after withContext returns.
     */
    override suspend fun updateBillPaymentMethod(
        payload: BillUpdatePaymentMethodPayload
    ): Result<Unit> {

        // The whole request and its error mapping run on the IO dispatcher, and the block returns
        // the mapped Result.
        val finalResult = withContext(Dispatchers.IO) {
            var code: Int = -1
            var url: String = "Unknown"

            val errorBodyHandler = ErrorBodyHandler { code, responseErrorBody ->
                val errorRootBody = jsonParser.buildAdapter(GenericErrorResponse::class.java)
                    .fromJson(responseErrorBody?.string() ?: "")

                // Error 910 means the request has already been processed
                errorRootBody?.errorCode.let {
                    when (it) {
                        910 -> throw RequestAlreadyProcessedException()
                        else -> Unit
                    }
                }
            }

            // Passes the response body through unchanged
            val successHandler: (Int, Unit) -> Unit = { _, body -> body }

            var requestResult = runCatching {
                val currentProfile = currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain
                // No grouping lookup happens here, so an unknown billGroupingId is left to the API
                // to reject.
                val requestDto = payload.toRequest()

                billsApi.updateBillPaymentMethod(
                    currentProfile.id,
                    payload.billGroupingId,
                    requestDto
                )
            }.mapCatching { response ->
                code = response.code()
                url = response.getRequestUrl()
                if (!response.isSuccessful) {
                    throw response.handleRequestFailure(errorBodyHandler, code)
                }

                successHandler(
                    code,
                    if (code == HttpCode.NO_CONTENT) Unit else response.body() ?: throw DataException(
                        DataError.Network.Communication,
                        code.toString(),
                        "null body for request ${response.getRequestUrl()}"
                    )
                )
            }

            // The mapping matches the one in the other updates, and only the url and code captured
            // inside mapCatching reach the message.
            if (requestResult.isFailure) {
                requestResult = Result.failure(
                    requestResult.exceptionOrNull()!!.let {
                        when (it) {
                            is CancellationException, is NoContentException -> it
                            else -> it.toDataError().let { dataError ->
                                it.toDataException(
                                    dataError,
                                    "Exception when executing request '$url'",
                                    code.toString()
                                )
                            }
                        }
                    }
                )
            }

            requestResult
        }

        // A success clears the cached lists of every profile, not only the one updated.
        if (finalResult.isSuccess) {
            clearBillCache()
        }

        return finalResult
    }

    /**
     * The cache lookup uses the per-profile cacheable and DefaultCachePolicy, with
     * getBillGroupingList as the fetch. The store condition reads isSuccess on the fetched Result,
     * and getOrThrow unwraps the cached or fetched Result so that its failure passes into this
     * runCatching.
     */
    private suspend fun getBillGroupingListResponse(profileId: String) =
        runCatching {
            cache.get(
                cacheable = CacheableBillGroupingListForProfile(profileId),
                cachePolicy = DefaultCachePolicy,
                fetch = { getBillGroupingList(profileId) },
                storeCondition = { isSuccess }
            ).getOrThrow()
        }

    /**
     * This method performs the network fetch behind the cache, and apiMode comes from
     * BaseRepositoryImpl. Unlike the updates, it needs a body, so a 204 response is an error here.
     */
    private suspend fun getBillGroupingList(profileId: String): Result<BillGroupingListResponse> =
        withContext(Dispatchers.IO) {
            var code: Int = -1
            var url: String = "Unknown"
            // A no-op handler, so a non-2xx response is handled by handleRequestFailure alone.
            val errorBodyHandler = ErrorBodyHandler { _, _ -> }
            // Passes the response body through unchanged
            val successHandler: (Int, BillGroupingListResponse) -> BillGroupingListResponse =
                { _, body -> body }

            var requestResult = runCatching {
                billsApi.getBillGroupingList(
                    apiMode = apiMode,
                    profileId = profileId
                )
            }.mapCatching { response ->
                code = response.code()
                url = response.getRequestUrl()
                if (!response.isSuccessful) {
                    throw response.handleRequestFailure(errorBodyHandler, code)
                }

                // The NoContentException thrown here is one of the two exception types the mapping
                // below passes through unwrapped.
                if (code == HttpCode.NO_CONTENT) throw NoContentException("Incompatible type ${BillGroupingListResponse::class} with Unit on a 204 No Content response")

                // A successful non-204 response with a null body fails with a Communication
                // DataException.
                successHandler(
                    code,
                    response.body() ?: throw DataException(
                        DataError.Network.Communication,
                        code.toString(),
                        "null body for request ${response.getRequestUrl()}"
                    )
                )
            }

            // These failures are returned as the fetched Result. Whether they are stored depends
            // on the isSuccess store condition passed to the cache.
            if (requestResult.isFailure) {
                requestResult = Result.failure(
                    requestResult.exceptionOrNull()!!.let {
                        when (it) {
                            is CancellationException, is NoContentException -> it
                            else -> it.toDataError().let { dataError ->
                                it.toDataException(
                                    dataError,
                                    "Exception when executing request '$url'",
                                    code.toString()
                                )
                            }
                        }
                    }
                )
            }

            requestResult
        }

    /**
     * The list is always read through the cache, so repeated updates within the validity window
     * reuse the same list response.
     */
    private suspend fun getBillGroupingDetailResponse(
        profileId: String,
        billGroupingId: String
    ): Result<BillGroupingListResponse.BillGrouping> =
        runCatching {
            // The first grouping whose id matches is returned. When nothing matches, the failure
            // carries EntityNotFoundException for the DTO class.
            getBillGroupingListResponse(profileId).getOrThrow().billGroupingList.find {
                it.id == billGroupingId
            } ?: throw EntityNotFoundException(BillGroupingListResponse.BillGrouping::class)

        }

    /**
     * Clearing drops the entries of all profiles at once.
     */
    private fun clearBillCache() {
        cache.clear()
    }

    private companion object {

        /**
         * This value is passed to RepositoryCache as the first constructor argument.
         */
        @Deprecated("")
        internal const val CACHED_PROFILES_MAX = 5

        /**
         * This value is converted to the entry validity: 1 minute gives 60000 milliseconds.
         */
        @Deprecated("")
        internal const val CACHE_DURATION_MINUTES = 1L

        /**
         * Being a data class, two instances with the same profileId are equal.
         */
        internal data class CacheableBillGroupingListForProfile(val profileId: String) : Cacheable {
            /**
             * For example, profile id "42" gives the identifier "billgroupingList_42".
             */
            override val identifier: String
                get() = "billgroupingList_$profileId"
            override val durationValidityInMillis: Long
                get() = TimeUnit.MINUTES.toMillis(CACHE_DURATION_MINUTES)
        }
    }
}
