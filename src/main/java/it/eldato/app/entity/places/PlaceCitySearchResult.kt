/*
 * City search result with name, city and province codes.
 */
package it.eldato.app.entity.places

class PlaceCitySearchResult(
    val name: String,
    val cityCode: String,
    val provinceCode: String
) {
    /**
     * Returns only the name, so string conversion shows the city.
     */
    override fun toString(): String = name

    companion object {
        const val SEARCH_TERM_MIN_LENGTH = 3
    }
}
