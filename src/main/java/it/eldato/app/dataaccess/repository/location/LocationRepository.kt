package it.eldato.app.dataaccess.repository.location

import it.eldato.app.entity.location.HeraLocation

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Permission state is false whenever it is unknown, both in hasLocationPermissions and in
 * hasLocationPermissionsFlow. hasLocationPermissions never refreshes by itself. Call
 * triggerLocationPermissionsRefreshStatus when the grant may have changed, or both keep reporting
 * the old value. The latest-location SharedFlow emits errors as Result values rather than ending
 * the flow.
 */
interface LocationRepository {

    /**
     * Fetches the latest known location or the current location from the device.
     *
     * @return a Result containing a HeraLocation instance if successful or an error otherwise
     */
    suspend fun getLatestKnownLocation(): Result<HeraLocation>

    /**
     * Gets the latest known location
     *
     * @return the latest known location, i.e. the location that have been detected most recently,
     *  or an error in case of no locations, or of location services not available.
     */
    val latestKnownLocationFlow: SharedFlow<Result<HeraLocation>>

    /**
     * Forces a refresh of the current location. This method will fetch the current location from the device
     */
    suspend fun triggerLocationRefresh(): Result<Unit>

    /**
     * Requires a check of the current location permissions.
     */
    fun triggerLocationPermissionsRefreshStatus()

    /**
     * Fetches the address associated with the specified location.
     *
     * @param location The location for which the address is to be retrieved.
     * @return a Result containing the address as a string if successful, or an exception if an error occurs.
     */
    suspend fun getAddressFromLocation(location: HeraLocation): Result<String>

    /**
     * Fetches the location associated with the specified address.
     *
     * @param address The address for which the location is to be retrieved.
     * @return a Result containing the location as a HeraLocation if successful, or an exception if an error occurs.
     */
    suspend fun getLocationFromAddress(address: String): Result<HeraLocation>

    /**
     * @return the current location permissions status.
     * If the current location permissions are not known, this method will return false
     * It does not trigger any refresh.
     */
    fun hasLocationPermissions(): Boolean

    /**
     * @return the current location permissions status.
     * If the current location permissions are not known, this property will get a false value
     */
    val hasLocationPermissionsFlow: StateFlow<Boolean>
}
