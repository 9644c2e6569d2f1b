package it.eldato.app.dataaccess.repository.location

import it.eldato.app.entity.location.HeraLocation

/**
 * Uses the device location, falling back to the last known location before returning failure.
 */
interface LocationProvider {
    /**
     * @return the current location of the user coming from the device.
     * If the current location is not known, this method will try to fetch
     * the latest known location. If this also fails, it will return an error.
     */
    suspend fun getLocation(): Result<HeraLocation>
}
