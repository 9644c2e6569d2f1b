/*
 * Implements PlacesInteractor by delegating each method unchanged to PlacesRepository and
 * returning its Result values with no mapping, caching or retry, so search results and validation
 * outcomes are whatever the repository produces.
 */
package it.eldato.app.business.places

import it.eldato.app.dataaccess.repository.places.PlacesRepository
import it.eldato.app.entity.places.PlaceAddress
import it.eldato.app.entity.places.PlaceAddressValidationPayload
import it.eldato.app.entity.places.PlaceCitySearchResult
import it.eldato.app.entity.places.PlaceStreetSearchResult
import javax.inject.Inject

internal class PlacesInteractorImpl @Inject constructor(
    private val placesRepository: PlacesRepository
) : PlacesInteractor {

    override suspend fun searchCity(searchTerm: String): Result<List<PlaceCitySearchResult>> =
        placesRepository.searchCity(searchTerm)

    /**
     * Argument order is kept when forwarding, with cityId first and then the search term.
     */
    override suspend fun searchStreet(
        cityId: String,
        searchTerm: String
    ): Result<List<PlaceStreetSearchResult>> =
        placesRepository.searchStreet(cityId, searchTerm)

    override suspend fun validateAddress(
        payload: PlaceAddressValidationPayload
    ): Result<PlaceAddress> =
        placesRepository.validateAddress(payload)
}
