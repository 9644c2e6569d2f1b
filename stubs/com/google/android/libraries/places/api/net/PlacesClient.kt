// Stand-in for the Places SDK's client (com.google.android.libraries.places.api.net), which can't be
// had here: LocalPlacesClient searches the addresses of LocalAddresses.kt instead of the service.
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.LocalAddress
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import java.text.Normalizer
import java.util.Locale

interface PlacesClient {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>

    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse>
}

internal class LocalPlacesClient(
    private val addresses: List<LocalAddress>,
    private val locale: Locale,
) : PlacesClient {

    /** Addresses (in the requested countries) whose text holds every word of the query. */
    override fun findAutocompletePredictions(
        request: FindAutocompletePredictionsRequest,
    ): Task<FindAutocompletePredictionsResponse> {
        val words = request.query.orEmpty().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
        val predictions = addresses
            .filter { request.countries.isEmpty() || request.countries.any { country -> country.equals(it.countryCode, true) } }
            .filter { address -> words.isNotEmpty() && words.all { fold(address.fullText).contains(fold(it)) } }
            .map { AutocompletePrediction(it.placeId, it.types, it.primaryText, it.secondaryText, words) }
        // The task is already complete when returned, unlike the SDK's, which waits on a network
        // call; the request's regionCode plays no part here.
        return Tasks.forResult(FindAutocompletePredictionsResponse(predictions))
    }

    override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val address = addresses.firstOrNull { it.placeId == request.placeId }
            ?: return Tasks.forException(IllegalArgumentException("Place not found: ${request.placeId}"))
        val location = address.location.takeIf { Place.Field.LOCATION in request.placeFields }
        return Tasks.forResult(FetchPlaceResponse(Place(location)))
    }

    /** Lower case without accents, so "forli" finds "Forlì". */
    private fun fold(text: String) =
        Normalizer.normalize(text.lowercase(locale), Normalizer.Form.NFD).replace(Regex("\\p{M}"), "")
}
