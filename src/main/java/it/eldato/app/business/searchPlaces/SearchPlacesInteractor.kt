/*
 * Contract for place search: a suspend text search, access to the latest result held, a reset of
 * searched places, and a location lookup by place id.
 */
package it.eldato.app.business.searchPlaces

import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.entity.places.SearchPlacesResult

/**
 * Both suspend calls report failure inside Result.
 */
interface SearchPlacesInteractor {
    fun getLatestSearchResult(): SearchPlacesResult?
    suspend fun searchPlaces(value: String?): Result<SearchPlacesResult>
    fun resetSearchedPlaces()
    suspend fun fetchPlaceLocation(placeId: String): Result<HeraLocation>
}
