// Stand-in for SphericalUtil of android-maps-utils (com.google.maps.android), which is built on the
// Google Maps classes that are stand-ins here.
package com.google.maps.android

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object SphericalUtil {

    private const val EARTH_RADIUS_METERS = 6371009.0

    /** The great-circle distance in meters (haversine formula). */
    @JvmStatic
    fun computeDistanceBetween(from: LatLng, to: LatLng): Double {
        val fromLatitude = Math.toRadians(from.latitude)
        val toLatitude = Math.toRadians(to.latitude)
        val halfLatitude = sin((toLatitude - fromLatitude) / 2)
        val halfLongitude = sin(Math.toRadians(to.longitude - from.longitude) / 2)
        val h = halfLatitude * halfLatitude + cos(fromLatitude) * cos(toLatitude) * halfLongitude * halfLongitude
        return 2 * EARTH_RADIUS_METERS * asin(sqrt(h.coerceIn(0.0, 1.0)))
    }
}
