/*
 * Lets a notification builder take its large icon from a drawable resource ID.
 */
package com.ey.androidutils.notification

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import com.ey.androidutils.context.drawableToBitmap

/**
 * Returns the same builder, so calls can be chained.
 */
fun NotificationCompat.Builder.setLargeIconDrawable(
    context: Context,
    @DrawableRes drawableId: Int
): NotificationCompat.Builder = apply {
    setLargeIcon(context.drawableToBitmap(drawableId))
}
