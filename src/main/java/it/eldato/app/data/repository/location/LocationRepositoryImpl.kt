/*
 * Supplies location results, coordinate and address conversion, and location permission status
 * behind LocationRepository. Locations come from LocationProvider, are cached in
 * latestKnownLocation, and are pushed to latestKnownLocationFlow, which replays the last emitted
 * result to new collectors. Permission status lives in a StateFlow that is filled at construction
 * and re-checked on the injected main-dispatcher scope whenever
 * triggerLocationPermissionsRefreshStatus is called. The Geocoder handles address strings and
 * coordinates in both directions, and a null lookup result becomes a failed Result.
 */
package it.eldato.app.data.repository.location

import it.eldato.app.data.coroutines.AppCoroutineScopeDispatcherMain
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import androidx.core.app.ActivityCompat
import com.ey.utils.coroutines.mapToUnit
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.dataaccess.repository.location.LocationProvider
import it.eldato.app.dataaccess.repository.location.LocationRepository
import it.eldato.app.entity.location.HeraLocation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LocationRepositoryImpl @Inject constructor(
    private val locationProvider: LocationProvider,
    @ApplicationContext private val context: Context,
    @AppCoroutineScopeDispatcherMain private val coroutineScope: CoroutineScope
) : LocationRepository {
    /**
     * Caches whatever the first getLatestKnownLocation call returns, failures included. Only a
     * successful triggerLocationRefresh replaces it.
     */
    private var latestKnownLocation: Result<HeraLocation>? = null

    /**
     * With replay 1, a collector that subscribes late still receives the most recent result.
     * Nothing is emitted until getLatestKnownLocation or a successful refresh runs.
     */
    private val _latestKnownLocationFlow = MutableSharedFlow<Result<HeraLocation>>(replay = 1)
    override val latestKnownLocationFlow: SharedFlow<Result<HeraLocation>> = _latestKnownLocationFlow

    /**
     * The first value is computed synchronously during construction, so the flow holds a real
     * status before the refresh launched from init runs.
     */
    private val _hasLocationPermissionsFlow = MutableStateFlow(hasLocationPermissions())
    override val hasLocationPermissionsFlow: StateFlow<Boolean> = _hasLocationPermissionsFlow

    private val geocoder = Geocoder(context)

    init {
        // Emitting an unchanged Boolean into a StateFlow is dropped, so collectors only see actual
        // changes.
        triggerLocationPermissionsRefreshStatus()
    }

    // The cached or freshly fetched result is always re-emitted to the flow.
    override suspend fun getLatestKnownLocation(): Result<HeraLocation> =
        (latestKnownLocation ?: locationProvider.getLocation().also {
            latestKnownLocation = it
        }).also { _latestKnownLocationFlow.emit(it) }

    /**
     * A provider failure is passed back as a failed Result<Unit> and leaves both the cache and the
     * flow untouched. For example, a failed refresh after an earlier success keeps the older
     * location.
     */
    override suspend fun triggerLocationRefresh(): Result<Unit> =
        locationProvider.getLocation().apply {
            if (isSuccess) {
                // getOrThrow cannot throw here because isSuccess was checked first.
                getOrThrow().also {
                    latestKnownLocation = Result.success(it)
                    _latestKnownLocationFlow.emit(Result.success(it))
                }
            }
        }.mapToUnit()

    override fun triggerLocationPermissionsRefreshStatus() {
        // The new status is emitted later on the scope, so reading the flow right after this call
        // may still return the old value.
        coroutineScope.launch {
            _hasLocationPermissionsFlow.emit(hasLocationPermissions())
        }
    }

    override fun hasLocationPermissions(): Boolean {
        val fineLocation = ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val coarseLocation = ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Either grant counts, as in LocationPermissionsRequester.validatePermissions.
        return fineLocation || coarseLocation
    }

    override suspend fun getLocationFromAddress(address: String): Result<HeraLocation> {
        val fetchedAddress = geocoder.getLocation(address) ?: return Result.failure(Exception("Address not found"))
        return Result.success(HeraLocation(fetchedAddress.latitude, fetchedAddress.longitude))
    }

    override suspend fun getAddressFromLocation(location: HeraLocation): Result<String> {
        val fetchedLocation = geocoder.getAddress(location) ?: return Result.failure(Exception("Location not found"))
        // With locality Bologna, thoroughfare Via Roma and subThoroughfare 3, the result is
        // "Bologna, Via Roma 3". With no street fields, it is just "Bologna".
        return Result.success(formatFullAddress(fetchedLocation))
    }

    /**
     * Missing Address fields (a house number the geocoder does not give) are left out.
     */
    private fun formatFullAddress(address: Address): String = listOfNotNull(
        address.locality,
        listOfNotNull(address.thoroughfare, address.subThoroughfare).joinToString(" ").ifEmpty { null }
    ).joinToString(", ")
}
