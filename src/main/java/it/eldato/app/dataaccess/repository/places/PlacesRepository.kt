/*
 * Declares address lookup as suspending, Result-returning calls that search cities by text, search
 * streets within a city and validate a full address into a PlaceAddress.
 */
package it.eldato.app.dataaccess.repository.places

import it.eldato.app.entity.places.PlaceAddress
import it.eldato.app.entity.places.PlaceAddressValidationPayload
import it.eldato.app.entity.places.PlaceCitySearchResult
import it.eldato.app.entity.places.PlaceStreetSearchResult

interface PlacesRepository {
    suspend fun searchCity(searchTerm: String): Result<List<PlaceCitySearchResult>>
    /**
     * The cityId limits the street search to a single city.
     */
    suspend fun searchStreet(cityId: String, searchTerm: String): Result<List<PlaceStreetSearchResult>>
    suspend fun validateAddress(payload: PlaceAddressValidationPayload): Result<PlaceAddress>
}
