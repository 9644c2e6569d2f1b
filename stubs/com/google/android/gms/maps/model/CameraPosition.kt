// Stand-in for Google Maps' CameraPosition (com.google.android.gms.maps.model, play-services-maps),
// which can't draw under Robolectric.
package com.google.android.gms.maps.model

/** Where the map looks: the point at the centre of the view and the zoom level. */
class CameraPosition(
    @JvmField val target: LatLng,
    @JvmField val zoom: Float,
)
