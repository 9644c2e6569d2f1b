package com.ey.androidutils.presentation.viewmodel

import android.app.Application
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

/** Returns a string associated with a particular resource ID. */
fun AndroidViewModel.getString(@StringRes stringId: Int): String =
    getApplication<Application>().resources.getString(stringId)

/** Returns a formatted string for this ViewModel's application. */
fun AndroidViewModel.getString(@StringRes stringId: Int, vararg formatArgs: Any?): String =
    getApplication<Application>().resources.getString(stringId, *formatArgs)

/**
 * Returns a formatted quantity string for the ViewModel's application.
 * If the quantity value does not require any format parameters (does not contain any format numbers),
 * you should use the [getString] method to retrieve the string without formatting.
 *
 * Example:
 * `<string name="text">%d items found</string>`
 */
fun AndroidViewModel.getQuantityString(@PluralsRes stringId: Int, quantity: Int): String =
    getApplication<Application>().resources.getQuantityString(stringId, quantity, quantity)
