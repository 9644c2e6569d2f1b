// Stand-in for the Places SDK's place (com.google.android.libraries.places.api.model), which can't
// be had here.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

/** A place with the fields that were asked for; the others are null. */
class Place internal constructor(val location: LatLng?) {

    enum class Field {
        LOCATION,
    }
}
