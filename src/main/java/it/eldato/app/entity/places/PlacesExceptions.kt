/*
 * Sealed place-search exception type whose single subtype, NoSearch, carries no data.
 */
package it.eldato.app.entity.places

sealed class PlacesExceptions: Exception() {
    class NoSearch: PlacesExceptions()
}
