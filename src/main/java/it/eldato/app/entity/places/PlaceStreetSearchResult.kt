package it.eldato.app.entity.places

class PlaceStreetSearchResult(
    val name: String,
    val streetCode: String = ""
) {
    /**
     * Shown as text, only the name appears and the code is left out.
     */
    override fun toString(): String = name
}
