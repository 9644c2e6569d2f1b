/*
 * Looks up cities by text, streets under a city code, and checks an address built from a city
 * code, a street code and a house number. None of these calls sends the Needs-Access-Token header
 * used by the profile and notification calls.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.places.PlaceValidateAddressResponse
import it.eldato.app.data.source.remote.dto.places.PlacesSearchCityResponse
import it.eldato.app.data.source.remote.dto.places.PlacesSearchStreetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface PlacesApi {

    companion object {

        @Deprecated("Deprecated")
        const val SEARCH_CITY = "mw/v2/place/search/{city}"
        @Deprecated("Deprecated")
        const val PATH_PARAM_CITY = "city"

        @Deprecated("Deprecated")
        const val SEARCH_ADDRESS = "mw/v2/place/search/{cityCode}/{address}"
        @Deprecated("Deprecated")
        const val PATH_PARAM_CITY_CODE = "cityCode"
        @Deprecated("Deprecated")
        const val PATH_PARAM_ADDRESS = "address"

        @Deprecated("Deprecated")
        const val VALIDATE_ADDRESS = "mw/v2/place/search/{cityCode}/{addressCode}/{houseNumber}"
        @Deprecated("Deprecated")
        const val PATH_PARAM_ADDRESS_CODE = "addressCode"
        @Deprecated("Deprecated")
        const val PATH_PARAM_HOUSE_NUMBER = "houseNumber"

        @Deprecated("Deprecated")
        const val PATH_PARAM_SUFFIX = "streetNumberSuffix"

    }

    @GET(SEARCH_CITY)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    suspend fun searchCity(
        @Path(PATH_PARAM_CITY) city: String,
    ): Response<PlacesSearchCityResponse>

    @GET(SEARCH_ADDRESS)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * The argument named city fills the {cityCode} segment, not {city}, so it takes a code rather
     * than the text passed to searchCity.
     */
    suspend fun searchAddress(
        @Path(PATH_PARAM_CITY_CODE) city: String,
        @Path(PATH_PARAM_ADDRESS) address: String,
    ): Response<PlacesSearchStreetResponse>

    @GET(VALIDATE_ADDRESS)
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * The address argument fills {addressCode}. Because suffix is a non-null String, the query
     * parameter is present on every call; Retrofit omits a query only when its value is null.
     */
    suspend fun validateAddress(
        @Path(PATH_PARAM_CITY_CODE) city: String,
        @Path(PATH_PARAM_ADDRESS_CODE) address: String,
        @Path(PATH_PARAM_HOUSE_NUMBER) houseNumber: String,
        @Query(PATH_PARAM_SUFFIX) suffix: String,
    ): Response<PlaceValidateAddressResponse>
}
