package it.eldato.app.entity.places

import kotlin.text.Regex

data class PlaceAddressValidationPayload(
    val city: PlaceCitySearchResult,
    val street: PlaceStreetSearchResult,
    val houseNumberWithOptionalSuffix: String
) {
    /**
     * No match leaves both parts empty: "12B" gives "12" and "B", "123456" gives "" and "".
     */
    val houseNumber: String =
        houseNumberWithSuffixRegex.matchEntire(houseNumberWithOptionalSuffix)?.groupValues?.get(1) ?: ""

    val suffix: String =
        houseNumberWithSuffixRegex.matchEntire(houseNumberWithOptionalSuffix)?.groupValues?.get(2) ?: ""

    companion object {
        // 1-5 digits for the house number, followed by an optional suffix of up to 20 characters
        val houseNumberWithSuffixRegex by lazy { Regex("^(\\d{1,5})(?!\\d)(.{0,20})$") }
    }
}
