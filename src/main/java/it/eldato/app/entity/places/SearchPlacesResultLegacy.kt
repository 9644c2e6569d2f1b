package it.eldato.app.entity.places

/**
 * This interface is the root element of search places events.
 */
@Deprecated("Replaced by the new SearchPlacesResult")
sealed interface SearchPlacesResultLegacy {
    /**
     * Represents the idle state of the search places flow.
     */
    data object NoSearch : SearchPlacesResultLegacy

    /**
     * Represents the loading state of the search places flow.
     */
    data object Loading : SearchPlacesResultLegacy

    /**
     * Represents the state in which a search returned no results.
     */
    data object NoResults : SearchPlacesResultLegacy

    /**
     * Reflects a search result and carries the completed search result value, encapsulated in a Result wrapper.
     * Wrapping this value in a Result allows to represent errors.
     *
     * @property searchTerm The search term that was used to perform a search
     * @property result The Result wrapper which contains the results of searching places, or a failure if something goes wrong.
     */
    data class Completed(
        val searchTerm: String,
        val result: Result<SearchPlacesResult>,
    ) : SearchPlacesResultLegacy
}
