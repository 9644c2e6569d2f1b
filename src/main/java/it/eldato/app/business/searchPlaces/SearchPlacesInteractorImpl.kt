/*
 * Delegates every place-search call unchanged to SearchPlacesRepository. Caching of the latest
 * result, reset behaviour and error wrapping therefore all live in the repository.
 */
package it.eldato.app.business.searchPlaces

import it.eldato.app.dataaccess.repository.searchPlaces.SearchPlacesRepository
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.entity.places.SearchPlacesResult

import javax.inject.Inject

class SearchPlacesInteractorImpl @Inject constructor(
    private val searchPlacesRepository: SearchPlacesRepository,
) : SearchPlacesInteractor {

    override fun getLatestSearchResult() = searchPlacesRepository.getLatestSearchResult()
    /**
     * A null query is passed through as is; the repository decides what it yields.
     */
    override suspend fun searchPlaces(value: String?) = searchPlacesRepository.searchPlaces(value)
    override fun resetSearchedPlaces() = searchPlacesRepository.resetSearchedPlaces()
    override suspend fun fetchPlaceLocation(placeId: String) =
        searchPlacesRepository.fetchPlaceLocation(placeId)
}
