// Stand-in for Google Maps' MapView (com.google.android.gms.maps, play-services-maps), whose real
// package can't give a map under Robolectric: a plain view that draws a grid that moves with the
// camera and shows each marker as an image view at its place. Dragging scrolls the map when the
// scroll gestures are on.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

open class MapView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val map = GoogleMap(this)
    private val markers = mutableListOf<Marker>()
    private val gridPaint = Paint().apply { color = Color.rgb(214, 210, 200) }
    private var lastTouch: Point? = null

    init {
        setWillNotDraw(false)
        setBackgroundColor(Color.rgb(236, 232, 222))
    }

    /** The stand-in keeps no state between instances. */
    fun onCreate(savedInstanceState: Bundle?) = Unit

    /** The stand-in holds no cache to free. */
    fun onLowMemory() = Unit

    /** The stand-in draws as a plain view, so the host's lifecycle calls need nothing of it. */
    fun onStart() = Unit

    fun onResume() = Unit

    fun onPause() = Unit

    fun onStop() = Unit

    fun onDestroy() = Unit

    /**
     * The map is delivered once, on the main thread, after this call returns and once the view has
     * been laid out (so its projection knows the view's size).
     */
    fun getMapAsync(callback: OnMapReadyCallback) {
        doOnLayout { Handler(Looper.getMainLooper()).post { callback.onMapReady(map) } }
    }

    internal fun addMarker(marker: Marker) {
        markers.add(marker)
        addView(marker.view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        markers.removeAll { it.view == child }
    }

    internal fun onCameraChanged() {
        requestLayout()
        invalidate()
    }

    internal fun defaultMarker() = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.rgb(219, 68, 55))
        val size = (24 * resources.displayMetrics.density).toInt()
        setSize(size, size)
    }

    /** Each marker stands with the middle of its bottom edge on its position. */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val projection = map.projection
        markers.forEach {
            val point = projection.toScreenLocation(it.position)
            val width = it.view.measuredWidth
            val height = it.view.measuredHeight
            it.view.layout(point.x - width / 2, point.y - height, point.x + width / 2, point.y)
        }
    }

    /** Grid lines at the tile edges of the current zoom level. */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tile = (256 * resources.displayMetrics.density).toInt()
        val origin = map.projection.toScreenLocation(LatLng(85.0511, -180.0))
        var x = Math.floorMod(origin.x, tile)
        while (x < width) {
            canvas.drawLine(x.toFloat(), 0f, x.toFloat(), height.toFloat(), gridPaint)
            x += tile
        }
        var y = Math.floorMod(origin.y, tile)
        while (y < height) {
            canvas.drawLine(0f, y.toFloat(), width.toFloat(), y.toFloat(), gridPaint)
            y += tile
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!map.uiSettings.isScrollGesturesEnabled) return super.onTouchEvent(event)
        val point = Point(event.x.toInt(), event.y.toInt())
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_MOVE -> lastTouch?.let { last ->
                val projection = map.projection
                val center = Point(width / 2 + last.x - point.x, height / 2 + last.y - point.y)
                map.moveTo(CameraPosition(projection.fromScreenLocation(center), map.cameraPosition.zoom), idle = false)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> map.onCameraStopped()
        }
        lastTouch = point.takeIf { event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE }
        return true
    }
}
