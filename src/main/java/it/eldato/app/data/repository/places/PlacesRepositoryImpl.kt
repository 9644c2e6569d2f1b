package it.eldato.app.data.repository.places

import com.ey.androidutils.network.ErrorBodyHandler
import com.ey.androidutils.network.HttpCode
import com.ey.androidutils.network.NoContentException
import com.ey.androidutils.network.getRequestUrl
import com.ey.androidutils.network.handleRequestFailure
import com.ey.androidutils.network.toDataError
import com.ey.utils.exception.DataError
import com.ey.utils.exception.DataException
import com.ey.utils.exception.toDataException
import it.eldato.app.data.source.remote.api.PlacesApi
import it.eldato.app.data.source.remote.dto.places.toEntity
import it.eldato.app.dataaccess.repository.places.PlacesRepository
import it.eldato.app.entity.common.error.SearchTermTooShortException
import it.eldato.app.entity.places.PlaceAddress
import it.eldato.app.entity.places.PlaceAddressValidationPayload
import it.eldato.app.entity.places.PlaceCitySearchResult
import it.eldato.app.entity.places.PlaceStreetSearchResult
import retrofit2.Response
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * Implementation of [PlacesRepository] that uses Retrofit to perform
 * address-related operations.
 *
 * @param placesApi Retrofit interface for place-address services.
 */
class PlacesRepositoryImpl @Inject constructor(
    private val placesApi: PlacesApi
) : PlacesRepository {

    /**
     * Searches cities matching the provided search term.
     *
     * @param searchTerm Text used to search for cities.
     * @return A [Result] containing a list of [PlaceCitySearchResult] entities
     *   or a failure carrying a [DataException].
     *
     * @throws SearchTermTooShortException If [searchTerm] is shorter than 3 characters.
     *
     * These exceptions are wrapped in a failed [Result].
     */
    override suspend fun searchCity(searchTerm: String): Result<List<PlaceCitySearchResult>> {
        // These defaults stay in place when the failure happens before a response exists (short
        // term, network error), so the resulting exception reports -1 and "Unknown".
        var statusCode = -1
        var requestUrl = "Unknown"
        return runCatching { // to catch exceptions to convert them to DataError
            // Checked before calling the API, so "ab" (length 2) makes no request and fails
            // through the same recovery as any other error.
            if (searchTerm.length < 3) throw SearchTermTooShortException()
            val response = placesApi.searchCity(searchTerm)
            // Captured inside the first step so the later steps and the recovery can report them.
            statusCode = response.code()
            requestUrl = response.getRequestUrl()
            response
        }.mapCatching { response ->
            readBody(response, statusCode)
        }.recoverCatching { e ->
            throw toRequestException(e, requestUrl, statusCode)
        }.mapCatching {
            // Mapping runs after recoverCatching, so a failure while converting to entities stays
            // in the failed Result as thrown and is not wrapped by toRequestException.
            it.toEntity()
        }
    }

    /**
     * Searches streets within a specific city matching the provided search term.
     *
     * @param cityId City identifier.
     * @param searchTerm Text used to search for streets.
     *
     * @throws SearchTermTooShortException If [searchTerm] is shorter than 3 characters.
     *
     * These exceptions are wrapped in a failed [Result].
     */
    override suspend fun searchStreet(cityId: String, searchTerm: String): Result<List<PlaceStreetSearchResult>> {
        var statusCode = -1
        var requestUrl = "Unknown"
        return runCatching { // to catch exceptions to convert them to DataError
            if (searchTerm.length < 3) throw SearchTermTooShortException()
            val response = placesApi.searchAddress(cityId, searchTerm)
            statusCode = response.code()
            requestUrl = response.getRequestUrl()
            response
        }.mapCatching { response ->
            readBody(response, statusCode)
        }.recoverCatching { e ->
            throw toRequestException(e, requestUrl, statusCode)
        }.mapCatching {
            it.toEntity()
        }
    }

    /**
     * Validates a place address.
     *
     * @param payload City, street, house number and suffix of the address to validate.
     * @return A [Result] containing the validated [PlaceAddress]
     *   or a failure carrying a [DataException].
     */
    override suspend fun validateAddress(payload: PlaceAddressValidationPayload): Result<PlaceAddress> {
        var statusCode = -1
        var requestUrl = "Unknown"
        return runCatching { // to catch exceptions to convert them to DataError
            val response = placesApi.validateAddress(payload.city.cityCode, payload.street.streetCode, payload.houseNumber, payload.suffix)
            statusCode = response.code()
            requestUrl = response.getRequestUrl()
            response
        }.mapCatching { response ->
            readBody(response, statusCode)
        }.recoverCatching { e ->
            throw toRequestException(e, requestUrl, statusCode)
        }.mapCatching {
            it.toEntity()
        }
    }

    /**
     * Returns the body of a successful response; a 204 response is only accepted when [T] is [Unit].
     * Unsuccessful responses are turned into the exception built by [handleRequestFailure].
     */
    private inline fun <reified T : Any> readBody(response: Response<T>, statusCode: Int): T {
        if (!response.isSuccessful) {
            // The handler ignores the error body, so the exception is built from the response and
            // status code.
            throw response.handleRequestFailure(ErrorBodyHandler { _, _ -> }, statusCode)
        }
        // Checked before reading the body: a 204 has no body, which would otherwise be reported as
        // a null-body communication error.
        if (statusCode == HttpCode.NO_CONTENT) {
            // isInstance(Unit) holds when T is Unit or a supertype of it, such as Any.
            if (!T::class.isInstance(Unit)) {
                throw NoContentException("Incompatible type ${T::class} with Unit on a 204 No Content response")
            }
            return Unit as T
        }
        return response.body() ?: throw DataException(
            DataError.Network.Communication,
            statusCode.toString(),
            "null body for request ${response.getRequestUrl()}"
        )
    }

    /**
     * Cancellation and no-content exceptions are passed on unchanged, anything else becomes a data exception.
     */
    private fun toRequestException(e: Throwable, requestUrl: String, statusCode: Int): Throwable {
        // runCatching also catches coroutine cancellation, so it is returned unchanged to keep
        // cancelling the caller instead of becoming a data error.
        if (e is CancellationException) return e
        if (e is NoContentException) return e
        return e.toDataException(e.toDataError(), "Exception when executing request '$requestUrl'", statusCode.toString())
    }
}
