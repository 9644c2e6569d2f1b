package it.eldato.app.entity.places

/**
 * This model represents a house number search result needed to find out an exact address.
 *
 * @property value The house number value.
 * @property addressId The address ID.
 * @property completeAddress The complete address.
 */
data class PlaceHouseNumberSearchResult(
    val value: String,
    val addressId: String,
    val completeAddress: String,
) {

    /**
     * Only the house number is rendered when this result is turned into text.
     */
    override fun toString(): String = value
}
