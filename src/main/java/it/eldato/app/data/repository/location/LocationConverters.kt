/*
 * Converts between Android Location and HeraLocation by copying latitude and longitude only, so
 * every other Location field is dropped.
 */
package it.eldato.app.data.repository.location

import android.location.Location
import it.eldato.app.entity.location.HeraLocation

fun Location.toHeraLocation(): HeraLocation {
    return HeraLocation(latitude, longitude)
}

private fun HeraLocation.toLocation(): Location {
    val location = Location("")
    location.latitude = latitude
    location.longitude = longitude
    return location
}
