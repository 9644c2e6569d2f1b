// Stand-in for the Places SDK's requests and responses (com.google.android.libraries.places.api.net),
// which can't be had here.
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place

class FindAutocompletePredictionsRequest private constructor(
    val query: String?,
    val countries: List<String>,
    val regionCode: String?,
) {
    /**
     * Only query, countries and regionCode can be set, where the SDK's builder also takes a
     * session token, location bias and type filter, among others.
     */
    class Builder internal constructor() {
        private var query: String? = null
        private var countries: List<String> = emptyList()
        private var regionCode: String? = null

        fun setQuery(query: String?) = apply { this.query = query }
        fun setCountries(vararg countries: String) = apply { this.countries = countries.toList() }
        fun setRegionCode(regionCode: String?) = apply { this.regionCode = regionCode }
        fun build() = FindAutocompletePredictionsRequest(query, countries, regionCode)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse internal constructor(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {

    class Builder internal constructor(private val placeId: String, private val placeFields: List<Place.Field>) {
        fun build() = FetchPlaceRequest(placeId, placeFields)
    }

    companion object {
        @JvmStatic
        fun builder(placeId: String, placeFields: List<Place.Field>) = Builder(placeId, placeFields)
    }
}

class FetchPlaceResponse internal constructor(val place: Place)
