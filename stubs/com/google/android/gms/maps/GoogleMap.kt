// Stand-in for Google Maps' GoogleMap (com.google.android.gms.maps, play-services-maps), whose real
// package can't draw under Robolectric: it keeps the camera, the markers and the listeners, and the
// MapView stand-in draws them. Camera listeners are told after the move, on the main thread.
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor(internal val mapView: MapView) {

    private val handler = Handler(Looper.getMainLooper())
    private var onCameraMoveListener: OnCameraMoveListener? = null
    private var onCameraIdleListener: OnCameraIdleListener? = null
    private var onMarkerClickListener: OnMarkerClickListener? = null

    val uiSettings = UiSettings()

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    /** The stand-in draws no my-location dot; the flag is kept as set. */
    var isMyLocationEnabled = false

    val projection: Projection
        get() = Projection(
            cameraPosition.target,
            cameraPosition.zoom,
            mapView.resources.displayMetrics.density,
            mapView.width,
            mapView.height,
        )

    fun moveCamera(update: CameraUpdate) = moveTo(CameraPosition(update.target, update.zoom))

    /** The stand-in jumps to the new camera at once. */
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun addMarker(options: MarkerOptions): Marker = Marker(this, options).also { mapView.addMarker(it) }

    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) {
        onCameraMoveListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        onCameraIdleListener = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClickListener = listener
    }

    internal fun moveTo(position: CameraPosition, idle: Boolean = true) {
        cameraPosition = position
        mapView.onCameraChanged()
        handler.post {
            onCameraMoveListener?.onCameraMove()
            if (idle) onCameraIdleListener?.onCameraIdle()
        }
    }

    internal fun onCameraStopped() {
        handler.post { onCameraIdleListener?.onCameraIdle() }
    }

    internal fun onMarkerClick(marker: Marker) = onMarkerClickListener?.onMarkerClick(marker) ?: false

    fun interface OnCameraMoveListener {
        fun onCameraMove()
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }
}
