/*
 * Contract for address entry: search cities by text, search streets within a city identified by
 * its id, and validate the assembled payload into a PlaceAddress, each returning a Result.
 */
package it.eldato.app.business.places

import it.eldato.app.entity.places.PlaceAddress
import it.eldato.app.entity.places.PlaceAddressValidationPayload
import it.eldato.app.entity.places.PlaceCitySearchResult
import it.eldato.app.entity.places.PlaceStreetSearchResult

interface PlacesInteractor {

    suspend fun searchCity(searchTerm: String): Result<List<PlaceCitySearchResult>>

    suspend fun searchStreet(
        cityId: String,
        searchTerm: String
    ): Result<List<PlaceStreetSearchResult>>

    suspend fun validateAddress(payload: PlaceAddressValidationPayload): Result<PlaceAddress>
}
