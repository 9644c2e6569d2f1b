/*
 * Pairs the queried search term with the list of places returned.
 */
package it.eldato.app.entity.places

import it.eldato.app.entity.searchPlaces.Place

data class SearchPlacesResult(
    val searchTerm: String,
    val places: List<Place>
)
