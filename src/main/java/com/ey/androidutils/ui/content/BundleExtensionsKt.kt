/*
 * Reads typed Parcelable or Serializable values from a Bundle, using the class-checked getters on
 * API 33 and later.
 */
package com.ey.androidutils.ui.content

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    getParcelable(key, T::class.java)
} else {
    // Below API 33 there is no class-checked overload, so the safe cast yields null when the
    // stored value is not a T.
    @Suppress("DEPRECATION")
    getParcelable<Parcelable>(key) as? T
}

inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    getSerializable(key, T::class.java)
} else {
    @Suppress("DEPRECATION")
    getSerializable(key) as? T
}
