// Stand-in for MarkerManager of android-maps-utils (com.google.maps.android.collections), which is
// built on the Google Maps classes that are stand-ins here: it takes the map's marker clicks and
// hands each to the listener of the collection that added the marker.
package com.google.maps.android.collections

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class MarkerManager(private val map: GoogleMap) : GoogleMap.OnMarkerClickListener {

    private val owners = HashMap<Marker, Collection>()

    init {
        map.setOnMarkerClickListener(this)
    }

    fun newCollection() = Collection()

    override fun onMarkerClick(marker: Marker) = owners[marker]?.onMarkerClickListener?.onMarkerClick(marker) ?: false

    inner class Collection internal constructor() {
        private val markers = mutableSetOf<Marker>()
        internal var onMarkerClickListener: GoogleMap.OnMarkerClickListener? = null

        fun addMarker(options: MarkerOptions): Marker = map.addMarker(options).also {
            markers.add(it)
            owners[it] = this
        }

        fun remove(marker: Marker): Boolean {
            if (!markers.remove(marker)) return false
            owners.remove(marker)
            marker.remove()
            return true
        }

        fun clear() = markers.toList().forEach { remove(it) }

        fun setOnMarkerClickListener(listener: GoogleMap.OnMarkerClickListener?) {
            onMarkerClickListener = listener
        }
    }
}
