/*
 * Address broken into city, province, street, number and postal parts, plus a complete address
 * string.
 */
package it.eldato.app.entity.places

data class PlaceAddress(
    val city: String,
    val provinceCode: String,
    val street: String,
    val houseNumber: String?,
    val houseNumberSuffix: String?,
    val postalCode: String,
    val completeAddress: String
) {
    /**
     * Null parts count as empty: number "12" with suffix null gives "12", and both null give an
     * empty string.
     */
    val houseNumberWithSuffix: String = (houseNumber ?: "") + (houseNumberSuffix ?: "")
}
