/*
 * Creates MutableLiveData tied to one SavedStateHandle key: it starts from the stored value or the
 * default, and a forever observer writes each later value back under that key.
 */
package com.ey.androidutils.data.savedStateHandle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

public fun <T> SavedStateHandle.nullableMutableLiveData(
    key: String,
    defaultValue: T? = null
): MutableLiveData<T> {
    val result = MutableLiveData<T>()
    // The observer added next gets this value at once, so a default is written into the handle
    // immediately.
    result.value = this[key] ?: defaultValue
    result.observeForever {
        this[key] = it
    }
    return result
}

public fun <T> SavedStateHandle.mutableLiveData(
    key: String,
    defaultValue: T? = null
): MutableLiveData<T> {
    val result = MutableLiveData<T>()
    (get<T>(key) ?: defaultValue)?.let { result.value = it }
    result.observeForever {
        // Nulls are skipped, so setting null leaves the last non-null value in the handle.
        if (it != null) this[key] = it
    }
    return result
}
