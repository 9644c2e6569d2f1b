// Stand-in for Google Maps' MarkerOptions (com.google.android.gms.maps.model, play-services-maps),
// which can't draw under Robolectric.
package com.google.android.gms.maps.model

/** What a new marker shows and where: built step by step, then given to GoogleMap.addMarker. */
class MarkerOptions {
    var position: LatLng = LatLng(0.0, 0.0)
        private set
    var icon: BitmapDescriptor? = null
        private set
    var title: String? = null
        private set

    fun position(latLng: LatLng) = apply { position = latLng }

    fun icon(iconDescriptor: BitmapDescriptor?) = apply { icon = iconDescriptor }

    fun title(title: String?) = apply { this.title = title }
}
