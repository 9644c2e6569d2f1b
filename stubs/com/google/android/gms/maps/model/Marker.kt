// Stand-in for Google Maps' Marker (com.google.android.gms.maps.model, play-services-maps), which
// can't draw under Robolectric. Each marker is an image view on the MapView stand-in, placed at its
// position; its title is the view's content description, and a tap on it goes to the map's marker
// click listener.
package com.google.android.gms.maps.model

import android.annotation.SuppressLint
import android.widget.ImageView
import com.google.android.gms.maps.GoogleMap

class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions) {

    @SuppressLint("AppCompatCustomView")
    internal val view = ImageView(map.mapView.context).apply {
        setOnClickListener { map.onMarkerClick(this@Marker) }
        // An icon without its own size (a plain shape) still shows.
        val minimumSize = (24 * resources.displayMetrics.density).toInt()
        minimumWidth = minimumSize
        minimumHeight = minimumSize
    }

    var position: LatLng = options.position
        set(value) {
            field = value
            view.requestLayout()
        }

    var title: String? = null
        set(value) {
            field = value
            view.contentDescription = value
        }

    init {
        title = options.title
        setIcon(options.icon)
    }

    /** A null icon shows the map's default marker. */
    fun setIcon(iconDescriptor: BitmapDescriptor?) {
        view.setImageDrawable(iconDescriptor?.toDrawable(view.context) ?: map.mapView.defaultMarker())
        view.requestLayout()
    }

    fun remove() {
        map.mapView.removeView(view)
    }
}
