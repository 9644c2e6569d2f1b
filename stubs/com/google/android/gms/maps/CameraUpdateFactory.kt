// Stand-in for Google Maps' CameraUpdate and CameraUpdateFactory (com.google.android.gms.maps,
// play-services-maps), which can't draw under Robolectric.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

/** A camera move, given to GoogleMap.moveCamera or animateCamera. */
class CameraUpdate internal constructor(internal val target: LatLng, internal val zoom: Float)

object CameraUpdateFactory {

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}
