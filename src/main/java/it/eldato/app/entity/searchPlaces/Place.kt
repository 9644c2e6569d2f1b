/*
 * Models a place search result as either a route or a locality, each with an id and a name.
 */
package it.eldato.app.entity.searchPlaces

sealed interface Place {

    val placeId: String
    val name: String

    data class Route(
        override val placeId: String,
        override val name: String,
    ) : Place

    data class Locality(
        override val placeId: String,
        override val name: String,
    ) : Place
}
