/*
 * Wraps the Google Places SDK to search address predictions limited to Italy and to look up the
 * coordinates of a chosen place. Each callback-based SDK task is bridged into a suspending call
 * whose outcome comes back as a Result. A search clears the cached result, rejects blank input,
 * fetches predictions, maps each one to a Locality or a Route, and caches the combined result for
 * getLatestSearchResult. Fetching a location asks only for the place's coordinates. The SDK client
 * is created once, when the repository is constructed.
 */
package it.eldato.app.data.repository.searchPlaces

import it.eldato.app.data.coroutines.AppCoroutineScopeDispatcherMain
import android.content.Context

import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient

import dagger.hilt.android.qualifiers.ApplicationContext

import it.eldato.app.dataaccess.repository.searchPlaces.SearchPlacesRepository
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.entity.places.PlacesExceptions
import it.eldato.app.entity.places.SearchPlacesResult
import it.eldato.app.entity.searchPlaces.Place

import java.util.Locale

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class SearchPlacesRepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    @AppCoroutineScopeDispatcherMain private val coroutineScope: CoroutineScope
) : SearchPlacesRepository {

    /**
     * Holds the last successful search. It is null before any search, after a reset, and after a
     * failed search, because searchPlaces clears it first.
     */
    private var latestSearchResult: SearchPlacesResult? = null

    /**
     * Built during construction, so Places initialization runs before any request this instance
     * makes.
     */
    private val placesClient: PlacesClient = buildPlacesClient()

    override fun getLatestSearchResult(): SearchPlacesResult? =
        latestSearchResult

    override suspend fun searchPlaces(value: String?): Result<SearchPlacesResult> =
        runCatching {
            // Cleared before validation so that an empty or failed search never leaves an older
            // result readable.
            latestSearchResult = null

            // Both null and "" raise NoSearch inside runCatching, so the caller gets a failed
            // Result, not a thrown exception.
            if (value.isNullOrEmpty()) throw PlacesExceptions.NoSearch()

            // getOrThrow rethrows an SDK or mapping failure into the outer runCatching, which
            // skips the cache assignment below.
            val searchPlaces = fetchPlaces(value).getOrThrow()

            SearchPlacesResult(value, searchPlaces)
                .also { latestSearchResult = it }
        }

    override fun resetSearchedPlaces() {
        latestSearchResult = null
    }

    private fun buildPlacesClient(): PlacesClient {
        Places.initializeWithNewPlacesApiEnabled(appContext, "YOUR_PLACES_API_KEY", Locale.getDefault())
        return Places.createClient(appContext)
    }

    /**
     * A failed prediction fetch passes through mapCatching unchanged. An exception thrown while
     * mapping becomes a failure too.
     */
    private suspend fun fetchPlaces(searchTerm: String): Result<List<Place>> =
        getAutocompletePredictions(placesClient, searchTerm)
            .mapCatching { predictions ->
                predictions.toPlace()
            }

    private suspend fun getAutocompletePredictions(
        client: PlacesClient,
        searchTerm: String
    ): Result<List<AutocompletePrediction>> =
        runCatching {
            // Suspends until the task calls back. A success resumes with the prediction list, and
            // a failure resumes with the exception, which runCatching then captures.
            suspendCancellableCoroutine { cont ->
                val request = FindAutocompletePredictionsRequest
                    .builder()
                    .setQuery(searchTerm)
                    .setCountries(SEARCH_COUNTRIES)
                    .setRegionCode(SEARCH_REGION)
                    .build()

                client
                    .findAutocompletePredictions(request)
                    .addOnSuccessListener { response ->
                        cont.resume(response.autocompletePredictions)
                    }
                    .addOnFailureListener { exception ->
                        cont.resumeWithException(exception)
                    }
            }
        }

    /**
     * A prediction whose types include "locality", such as a city, becomes a Locality named by its
     * primary text only. Every other prediction becomes a Route named by its full text.
     */
    private fun List<AutocompletePrediction>.toPlace() = this.map { autocompletePrediction ->
        if (autocompletePrediction.types.contains("locality")) autocompletePrediction.buildPlaceLocality()
        else autocompletePrediction.buildPlace()
    }

    /**
     * Passing null as the style gives plain text with no highlighted match spans.
     */
    private fun AutocompletePrediction.buildPlace() =
        Place.Route(this.placeId, this.getFullText(null).toString())

    private fun AutocompletePrediction.buildPlaceLocality() =
        Place.Locality(this.placeId, this.getPrimaryText(null).toString())

    /* FETCH PLACE LOCATION */

    override suspend fun fetchPlaceLocation(placeId: String): Result<HeraLocation> =
        runCatching {
            suspendCancellableCoroutine { cont ->
                val placeFields = listOf(com.google.android.libraries.places.api.model.Place.Field.LOCATION)

                val request = FetchPlaceRequest.builder(placeId, placeFields).build()

                placesClient
                    .fetchPlace(request)
                    .addOnSuccessListener { response ->
                        cont.resume(
                            HeraLocation(
                                latitude = response.place.location!!.latitude,
                                longitude = response.place.location!!.longitude
                            )
                        )
                    }
                    .addOnFailureListener { exception ->
                        cont.resumeWithException(exception)
                    }
            }
        }

    companion object {
        /**
         * SEARCH_COUNTRIES feeds setCountries, and SEARCH_REGION feeds setRegionCode.
         */
        private const val SEARCH_COUNTRIES = "IT"
        private const val SEARCH_REGION = "it"
    }
}
