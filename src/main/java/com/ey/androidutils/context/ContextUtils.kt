/*
 * Extension helpers on Context that resolve theme attributes, build HTML text from string
 * resources, build android.resource URIs, obtain a LayoutInflater, copy text to the clipboard and
 * render drawables into bitmaps. Each function stands alone, with no shared state or required call
 * order.
 */
package com.ey.androidutils.context

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.text.HtmlCompat

fun Context.colorFromAttrRes(@AttrRes resId: Int): Int {
    val typedValue = TypedValue()
    val theme: Resources.Theme = theme
    // Passing true resolves references, so the value read below is the final one rather than an
    // attribute reference.
    theme.resolveAttribute(resId, typedValue, true)
    return typedValue.data
}

@SuppressLint("ResourceType")
fun Context.drawableResFromAttrRes(@AttrRes resId: Int): Int {
    val typedValue = TypedValue()
    val theme: Resources.Theme = theme
    theme.resolveAttribute(resId, typedValue, true)
    // Here the resolved resource id is returned, not the raw data.
    return typedValue.resourceId
}

fun Context.getHtmlText(@StringRes id: Int, vararg args: Any): CharSequence {
    // Formatting only when arguments are given keeps a literal % in an argument-free string from
    // reaching String.format.
    val text = if (args.isNotEmpty()) {
        getString(id).format(*args)
    } else {
        getString(id)
    }
    // Compact mode separates block-level elements with single line breaks.
    return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

fun Context.resourceUri(resourceId: Int): Uri = with(resources) {
    Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(getResourcePackageName(resourceId))
        .appendPath(getResourceTypeName(resourceId))
        .appendPath(getResourceEntryName(resourceId))
        .build()
}

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

fun Context.copyToClipboard(text: CharSequence) {
    // When the clipboard service is unavailable, nothing is copied and no error is raised.
    ContextCompat.getSystemService(this, ClipboardManager::class.java)?.run {
        setPrimaryClip(ClipData.newPlainText("", text))
    }
}

/**
 * Converts a drawable resource to a Bitmap instance.
 * @param drawableId - The id of the drawable resource.
 */
fun Context.drawableToBitmap(@DrawableRes drawableId: Int): Bitmap {
    val drawable: Drawable = ContextCompat.getDrawable(this, drawableId)
        ?: throw IllegalArgumentException("Drawable with id $drawableId not found")

    // A BitmapDrawable already holds a bitmap, so it is returned without drawing.
    if (drawable is BitmapDrawable) {
        return drawable.bitmap
    }

    // Drawables without an intrinsic size report -1, which becomes 1 so createBitmap gets a 1x1
    // size instead of an invalid one.
    val width = drawable.intrinsicWidth.coerceAtLeast(1)
    val height = drawable.intrinsicHeight.coerceAtLeast(1)
    val bitmap = createBitmap(width, height)

    val canvas = Canvas(bitmap)
    // Bounds match the bitmap so the drawable fills it entirely.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)

    return bitmap
}
