// Stand-in for Google Maps' OnMapReadyCallback (com.google.android.gms.maps, play-services-maps),
// which can't draw under Robolectric.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
