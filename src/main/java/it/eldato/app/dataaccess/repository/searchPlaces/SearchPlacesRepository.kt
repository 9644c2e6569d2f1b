/*
 * Declares suspending, Result-returning place search and place location lookup, plus
 * non-suspending calls that read a nullable result and reset searched places.
 */
package it.eldato.app.dataaccess.repository.searchPlaces

import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.entity.places.SearchPlacesResult

interface SearchPlacesRepository {
    fun getLatestSearchResult(): SearchPlacesResult?
    fun resetSearchedPlaces()
    suspend fun searchPlaces(value: String?): Result<SearchPlacesResult>
    suspend fun fetchPlaceLocation(placeId: String): Result<HeraLocation>
}
