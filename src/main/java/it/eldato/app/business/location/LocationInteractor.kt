/*
 * Contract for location access. Callers can observe the latest location and the permission state
 * as flows, or ask once through the suspend getters. Refreshes can be triggered on demand or
 * periodically within a scope the caller supplies. The address lookups convert between
 * HeraLocation and address text in both directions.
 */
package it.eldato.app.business.location

import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.entity.location.LocationAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface LocationInteractor {
    val latestKnownLocation: SharedFlow<Result<HeraLocation>>
    val hasLocationPermissions: StateFlow<Boolean>
    suspend fun triggerLocationRefresh(): Result<Unit>
    fun triggerLocationRefreshPeriodically(coroutine: CoroutineScope)
    fun triggerLocationPermissionsRefreshStatus(): Any
    fun hasLocationPermissions(): Boolean
    suspend fun getCurrentKnownLocation(): Result<HeraLocation>
    suspend fun getAddressFromLocation(location: HeraLocation): Result<String>
    suspend fun getLocationFromAddress(address: String): Result<HeraLocation>
    suspend fun getCurrentLocationAddress(): Result<LocationAddress>
}
