/*
 * Reads a SavedStateHandle entry by key as a non-null ViewModel property, trying a fallback before
 * failing.
 */
package com.ey.androidutils.presentation.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

@SuppressLint("UnsafeSavedStateHandleGet")
class TypedArgsViewModelDelegate<T>(
    private val viewModel: ViewModel,
    private val savedStateHandle: SavedStateHandle,
    private val typedArgsName: String,
    private val fallback: () -> T,
) : ReadOnlyProperty<ViewModel, T> {

    /**
     * Tries the stored value, then fallback; if both give null, requireNotNull throws
     * IllegalArgumentException naming the key and the ViewModel's class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: ViewModel, property: KProperty<*>): T =
        requireNotNull(savedStateHandle.get<T>(typedArgsName) ?: fallback()) {
            "Null typed arguments in '$typedArgsName'! (view model: ${viewModel::class.simpleName})"
        }
}
