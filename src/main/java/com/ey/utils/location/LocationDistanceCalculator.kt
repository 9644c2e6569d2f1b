package com.ey.utils.location

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Great-circle distance between two coordinates (haversine formula on a sphere of the Earth's
 * mean radius).
 */
object LocationDistanceCalculator {
    private const val EARTH_RADIUS_IN_METERS = 6_371_008.8

    /**
     * Coordinates are in degrees; the result is rounded to the nearest meter.
     */
    fun distanceInMeters(
        startLatitude: Double,
        startLongitude: Double,
        endLatitude: Double,
        endLongitude: Double,
    ): Int {
        val deltaLatitude = Math.toRadians(endLatitude - startLatitude)
        val deltaLongitude = Math.toRadians(endLongitude - startLongitude)
        val a = sin(deltaLatitude / 2).pow(2) +
            cos(Math.toRadians(startLatitude)) * cos(Math.toRadians(endLatitude)) * sin(deltaLongitude / 2).pow(2)
        return (2 * EARTH_RADIUS_IN_METERS * asin(sqrt(a))).roundToInt()
    }
}
