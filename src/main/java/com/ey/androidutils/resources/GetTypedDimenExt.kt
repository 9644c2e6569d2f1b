/*
 * Reads a float resource value, using Resources.getFloat on API 29 and later and a TypedValue
 * lookup on older versions.
 */
package com.ey.androidutils.resources

import android.content.res.Resources
import android.os.Build
import android.util.TypedValue

import androidx.annotation.DimenRes

fun Resources.getFloatValue(@DimenRes id: Int): Float {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        getFloat(id)
    } else {
        val value = TypedValue()
        // Passing true resolves resource references, so the float is read from the final value.
        getValue(id, value, true)
        value.float
    }
}
