// Stand-in for Google Maps' Projection (com.google.android.gms.maps, play-services-maps), which
// can't draw under Robolectric: the Web Mercator projection of the MapView stand-in, whose world is
// 256 dp wide at zoom 0 and doubles at each zoom level.
package com.google.android.gms.maps

import android.graphics.Point
import android.graphics.PointF
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sinh

/**
 * Points are converted with no bearing or tilt, as a flat north-up view, whereas the real
 * Projection follows the camera's bearing and tilt.
 */
class Projection internal constructor(
    private val target: LatLng,
    private val zoom: Float,
    private val density: Float,
    private val width: Int,
    private val height: Int,
) {
    private val worldSize = 256.0 * density * 2.0.pow(zoom.toDouble())
    private val center = toWorld(target)

    val visibleRegion: VisibleRegion
        get() = VisibleRegion(
            nearLeft = fromScreenLocation(Point(0, height)),
            nearRight = fromScreenLocation(Point(width, height)),
            farLeft = fromScreenLocation(Point(0, 0)),
            farRight = fromScreenLocation(Point(width, 0)),
        )

    fun toScreenLocation(location: LatLng): Point {
        val world = toWorld(location)
        return Point(
            (world.x - center.x + width / 2f).toInt(),
            (world.y - center.y + height / 2f).toInt(),
        )
    }

    fun fromScreenLocation(point: Point): LatLng {
        val x = center.x + point.x - width / 2f
        val y = center.y + point.y - height / 2f
        val longitude = x / worldSize * 360.0 - 180.0
        val latitude = Math.toDegrees(atan(sinh(PI * (1.0 - 2.0 * y / worldSize))))
        return LatLng(latitude.coerceIn(-85.0511, 85.0511), longitude)
    }

    private fun toWorld(location: LatLng): PointF {
        val sinLatitude = sin(Math.toRadians(location.latitude.coerceIn(-85.0511, 85.0511)))
        val x = (location.longitude + 180.0) / 360.0 * worldSize
        val y = (0.5 - ln((1 + sinLatitude) / (1 - sinLatitude)) / (4 * PI)) * worldSize
        return PointF(x.toFloat(), y.toFloat())
    }
}
