package it.eldato.app.start

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.LocalAddresses
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * The phone's position, with location on: Robolectric has no Google Play services to run the fused
 * location provider that the app asks, so the host's provider answers with a fix at a place of the
 * Places stand-in's list (Via dell'Indipendenza, Bologna). Each update request gets the fix on its
 * looper, as a phone's first update, and the last location is that fix.
 */
@Implements(LocationServices::class)
class ShadowHostLocationServices {

    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
            val client = FusedLocationProviderClient::class.java
            return Proxy.newProxyInstance(client.classLoader, arrayOf(client)) { _, method, args ->
                when (method.name) {
                    "requestLocationUpdates" -> Tasks.forResult(null).also {
                        val callback = args!![1] as LocationCallback
                        Handler(args[2] as Looper).post { callback.onLocationResult(LocationResult.create(listOf(fix()))) }
                    }
                    "removeLocationUpdates" -> Tasks.forResult(null)
                    "getLastLocation" -> Tasks.forResult(fix())
                    else -> error("the app asks the phone for no ${method.name}")
                }
            } as FusedLocationProviderClient
        }

        private fun fix() = Location("fused").apply {
            val place = LocalAddresses.ALL.first { it.primaryText == "Via dell'Indipendenza" }.location
            latitude = place.latitude
            longitude = place.longitude
            time = System.currentTimeMillis()
        }
    }
}
