// Stand-in for Google Maps' BitmapDescriptor and BitmapDescriptorFactory
// (com.google.android.gms.maps.model, play-services-maps), which can't draw under Robolectric.
package com.google.android.gms.maps.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** The image of a marker: a drawable resource or a bitmap. */
class BitmapDescriptor internal constructor(
    @DrawableRes private val resourceId: Int = 0,
    private val bitmap: Bitmap? = null,
) {
    internal fun toDrawable(context: Context): Drawable? =
        bitmap?.let { BitmapDrawable(context.resources, it) } ?: ContextCompat.getDrawable(context, resourceId)
}

object BitmapDescriptorFactory {

    @JvmStatic
    fun fromResource(@DrawableRes resourceId: Int) = BitmapDescriptor(resourceId = resourceId)

    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(bitmap = image)
}
