// Stand-in for Google Maps' LatLng (com.google.android.gms.maps.model, play-services-maps): the
// real package can't draw a map under Robolectric, so its classes the project calls are stand-ins.
package com.google.android.gms.maps.model

/** A point on the earth, in degrees. */
data class LatLng(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
)
