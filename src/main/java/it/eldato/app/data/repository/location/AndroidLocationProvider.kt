/*
 * Obtains one device position from the fused location client as a Result. A fresh high-accuracy
 * fix is awaited for up to 30 seconds, then the cached last location is read; any thrown
 * exception, including a missing cached fix, becomes a failure. The callback is unregistered after
 * its first delivery or when the wait is cancelled.
 */
package it.eldato.app.data.repository.location

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import it.eldato.app.dataaccess.repository.location.LocationProvider
import it.eldato.app.entity.location.HeraLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

internal class AndroidLocationProvider(context: Context) : LocationProvider {

    private val fusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    // Falls back to the last known location when no current fix is delivered
    override suspend fun getLocation(): Result<HeraLocation> = withContext(Dispatchers.IO) {
        runCatching {
            // A null fix or a timeout falls through to the last location.
            getCurrentLocation() ?: getLastLocation()
        }
    }

    private suspend fun getLastLocation(): HeraLocation {
        val location = fusedLocationProviderClient.lastLocation.await()
        // lastLocation can complete with null when nothing is cached; the !! then throws, and
        // runCatching in getLocation reports that as a failure.
        return location!!.toHeraLocation()
    }

    @Suppress("MagicNumber")
    private suspend fun getCurrentLocation(): HeraLocation? {
        return withTimeoutOrNull(REFRESH_TIMEOUT) {
            suspendCancellableCoroutine { continuation ->
                @SuppressLint("MissingPermission")
                val locationCallback = object : LocationCallback() {
                    override fun onLocationResult(result: LocationResult) {
                        val location = result.getLastEMobLocation()
                        // Removing the callback here stops the repeating 10-second request after
                        // its first delivery.
                        fusedLocationProviderClient.removeLocationUpdates(this)
                        // Skips resuming once the timeout has cancelled the wait; a null location
                        // resumes with null, which triggers the fallback.
                        if (continuation.isActive && !continuation.isCompleted) {
                            continuation.resume(location)
                        }
                    }
                }

                fusedLocationProviderClient.requestLocationUpdates(
                    locationRequestInstance,
                    locationCallback,
                    Looper.getMainLooper()
                )

                // Unregisters the callback when withTimeoutOrNull cancels after 30 seconds without
                // a fix.
                continuation.invokeOnCancellation {
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                }
            }
        }
    }

    @Suppress("MagicNumber")
    private val locationRequestInstance: LocationRequest
        get() {
            // Built anew on each read, asking for high accuracy with a 10,000 ms update interval.
            return LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY,
                INTERVAL_UP
            ).build()
        }

    private fun LocationResult.getLastEMobLocation(): HeraLocation? {
        return lastLocation?.let { HeraLocation(it.latitude, it.longitude) }
    }

    companion object {
        private const val INTERVAL_UP = 10_000L
        private const val REFRESH_TIMEOUT = 30_000L
    }
}
