package it.eldato.app.entity.location

import com.ey.utils.location.LocationDistanceCalculator

/**
 * A location composed of latitude and longitude.
 *
 * @property latitude The latitude of the location.
 * @property longitude The longitude of the location.
 * @property zoom (optional) The zoom level of the map.
 */
data class HeraLocation(
  val latitude: Double,
  val longitude: Double,
  val zoom: Float = DEFAULT_ZOOM_LEVEL
) {
  /**
   * ITALY uses zoom 5 to frame the whole country, while zero and DEFAULT take DEFAULT_ZOOM_LEVEL
   * (12.5).
   */
  companion object {

    /** Default zoom level for the map. */
    const val DEFAULT_ZOOM_LEVEL = 12.5f

    /** Location of Italy. */
    val ITALY = HeraLocation(42.5, 12.5, 5f)

    /** Zero location (latitude and longitude both 0). */
    val zero = HeraLocation(0.0, 0.0)

    /** Default location. */
    val DEFAULT = HeraLocation(44.5016945, 11.3547559)
  }

  /**
   * Calculate the distance in meters from this location to another location.
   *
   * @param destination The destination location.
   * @return The distance in meters.
   */
  fun distanceInMetersTo(destination: HeraLocation): Int {
    // Zoom plays no part here; only the two coordinate pairs are passed to the calculator.
    return LocationDistanceCalculator.distanceInMeters(
        latitude,
        longitude,
        destination.latitude,
        destination.longitude
    )
  }

  /** Checks if both latitude and longitude of this location are zero. */
  fun isZero() = latitude == 0.0 && longitude == 0.0
}
