/*
 * Wraps the Geocoder's reverse and forward lookups as suspend functions that return the first
 * matching Address or null. Below API 33 the blocking overloads run in the caller's context. On 33
 * and later the listener overloads run on the IO dispatcher, and the coroutine suspends until the
 * listener resumes it. A 5000 ms timeout or any thrown error also gives null.
 */
package it.eldato.app.data.repository.location

import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.annotation.RequiresApi
import it.eldato.app.entity.location.HeraLocation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * If no answer arrives within 5000 ms, withTimeoutOrNull cancels the block and the whole call
 * returns null.
 */
suspend fun Geocoder.getAddress(location: HeraLocation): Address? = withTimeoutOrNull(5000) {
    return@withTimeoutOrNull try {
        if (Build.VERSION.SDK_INT < 33) {
            getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } else {
            this@getAddress.getAddressAsync(location.latitude, location.longitude, 1)?.firstOrNull()
        }
    } catch (t: Throwable) {
        null
    }
}

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
private suspend fun Geocoder.getAddressAsync(latitude: Double, longitude: Double, maxResults: Int): List<Address>? =
    withContext(Dispatchers.IO) {
        // Resumed by whichever listener callback fires, and the outer timeout can cancel this
        // wait.
        suspendCancellableCoroutine {
            getFromLocation(
                latitude,
                longitude,
                maxResults,
                buildGeocodeListenerForCoroutine(it)
            )
        }
    }


/**
 * Forward lookup from free text, with the same timeout, version split and null-on-failure as
 * getAddress.
 */
suspend fun Geocoder.getLocation(address: String): Address? = withTimeoutOrNull(5000) {
    return@withTimeoutOrNull try {
        if (Build.VERSION.SDK_INT < 33) {
            @Suppress("DEPRECATION")
            getFromLocationName(
                address,
                1
            )?.firstOrNull()
        } else {
            this@getLocation.getLocationAsync(address, 1)?.firstOrNull()
        }
    } catch (t: Throwable) {
        null
    }
}

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
private suspend fun Geocoder.getLocationAsync(address: String, maxResults: Int): List<Address>? =
    withContext(Dispatchers.IO) {
        suspendCancellableCoroutine {
            getFromLocationName(
                address,
                maxResults,
                buildGeocodeListenerForCoroutine(it)
            )
        }
    }

// Errors are reported as a null result instead of an exception
private fun buildGeocodeListenerForCoroutine(continuation: Continuation<List<Address>?>): Geocoder.GeocodeListener =
    object : Geocoder.GeocodeListener {
        // The list may be empty, so the callers' firstOrNull then yields null.
        override fun onGeocode(addresses: MutableList<Address>) {
            continuation.resumeWith(Result.success(addresses))
        }

        override fun onError(errorMessage: String?) {
            continuation.resumeWith(Result.success(null))
        }
    }
