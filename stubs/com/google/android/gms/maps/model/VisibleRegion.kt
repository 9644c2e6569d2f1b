// Stand-in for Google Maps' VisibleRegion (com.google.android.gms.maps.model, play-services-maps),
// which can't draw under Robolectric.
package com.google.android.gms.maps.model

/** The corners of the part of the map that the view shows: near is the bottom edge, far the top. */
class VisibleRegion(
    @JvmField val nearLeft: LatLng,
    @JvmField val nearRight: LatLng,
    @JvmField val farLeft: LatLng,
    @JvmField val farRight: LatLng,
)
