// Stand-in for Google Maps' UiSettings (com.google.android.gms.maps, play-services-maps), which
// can't draw under Robolectric. The stand-in map draws no toolbar, compass or my-location button;
// of the gestures it knows dragging, which scrolls the map.
package com.google.android.gms.maps

class UiSettings internal constructor() {
    var isMapToolbarEnabled = true
    var isMyLocationButtonEnabled = true
    var isCompassEnabled = true
    var isScrollGesturesEnabled = true

    fun setAllGesturesEnabled(enabled: Boolean) {
        isScrollGesturesEnabled = enabled
    }
}
