/*
 * Reduces place predictions to id and name rows, keeping the input order.
 */
package it.eldato.app.presentation.map.uiState

import it.eldato.app.entity.searchPlaces.Place

class PlaceSearchResultUiState(
    val placeId: String,
    val name: String
) {
    companion object {
        fun buildFrom(predictions: List<Place>) = predictions.map {
            PlaceSearchResultUiState(
                placeId = it.placeId,
                name = it.name
            )
        }
    }
}
