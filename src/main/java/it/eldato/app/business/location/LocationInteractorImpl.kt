/*
 * Gives business code location data by passing nearly every call and flow to LocationRepository.
 * Both flows are read from the repository once, at construction. getCurrentLocationAddress joins a
 * known-location read with a reverse address lookup, and triggerLocationRefreshPeriodically runs a
 * refresh loop in a scope the caller supplies.
 */
package it.eldato.app.business.location

import it.eldato.app.dataaccess.repository.location.LocationRepository
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.entity.location.LocationAddress

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal class LocationInteractorImpl @Inject constructor(
    private val locationRepository: LocationRepository
) : LocationInteractor {

    override val latestKnownLocation: SharedFlow<Result<HeraLocation>> = locationRepository.latestKnownLocationFlow
    override val hasLocationPermissions: StateFlow<Boolean> = locationRepository.hasLocationPermissionsFlow

    override suspend fun getCurrentKnownLocation(): Result<HeraLocation> =
        locationRepository.getLatestKnownLocation()

    /**
     * Any failure in either step, thrown or returned, becomes a failed Result, and the address
     * lookup runs only when the location read succeeded.
     */
    override suspend fun getCurrentLocationAddress(): Result<LocationAddress> = runCatching {
        val knownLocation = getCurrentKnownLocation().getOrThrow()
        val locationAddress = locationRepository.getAddressFromLocation(knownLocation).getOrThrow()
        LocationAddress(knownLocation, locationAddress)
    }

    override suspend fun triggerLocationRefresh(): Result<Unit> =
        locationRepository.triggerLocationRefresh()

    override fun triggerLocationRefreshPeriodically(coroutine: CoroutineScope) {
        coroutine.launch {
            // Runs until the caller's scope is cancelled. The refresh Result is dropped, so
            // failures don't stop the loop. Each call starts a separate loop.
            while (isActive) {
                triggerLocationRefresh()
                delay(TIME_PERIODIC_LOCATION_REFRESH_MILLIS)
            }
        }
    }

    override fun hasLocationPermissions(): Boolean =
        locationRepository.hasLocationPermissions()

    override fun triggerLocationPermissionsRefreshStatus() {
        locationRepository.triggerLocationPermissionsRefreshStatus()
    }

    override suspend fun getLocationFromAddress(address: String): Result<HeraLocation> =
        locationRepository.getLocationFromAddress(address)

    override suspend fun getAddressFromLocation(location: HeraLocation): Result<String> =
        locationRepository.getAddressFromLocation(location)

    companion object {
        // 30 * 1000L gives 30 000 ms, counted after each refresh finishes.
        private const val TIME_PERIODIC_LOCATION_REFRESH_MILLIS = 30 * 1000L
    }
}
