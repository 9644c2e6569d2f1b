/*
 * Reads a SavedStateHandle entry by key as a ViewModel property, falling back to a supplied value
 * when it is absent.
 */
package com.ey.androidutils.presentation.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@SuppressLint("UnsafeSavedStateHandleGet")
class NullableTypedArgsViewModelDelegate<T>(
    private val viewModel: ViewModel,
    private val savedStateHandle: SavedStateHandle,
    private val typedArgsName: String,
    private val fallback: () -> T,
) : ReadOnlyProperty<ViewModel, T> {

    /**
     * The handle is queried on every read, and a missing or null entry calls fallback, which may
     * itself return null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: ViewModel, property: KProperty<*>): T =
        savedStateHandle.get<T>(typedArgsName) ?: fallback()
}
