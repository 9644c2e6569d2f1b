/*
 * Holds one required navigation argument, a RequestServiceOfficeViewModel.NavArgs stored under the
 * key "data", and converts it to and from a Bundle or a SavedStateHandle. Writing picks Parcelable
 * if the declared type implements it, otherwise Serializable, and throws if it implements neither.
 * Reading requires the key to be present and its value to be non-null before the args object is
 * built. toBundle pairs with fromBundle, and toSavedStateHandle with fromSavedStateHandle, because
 * all four use the same "data" key.
 */
package it.eldato.app.ui.map

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.map.RequestServiceOfficeViewModel
import java.io.Serializable

data class RequestServiceOfficeFragmentArgs(
    val data: RequestServiceOfficeViewModel.NavArgs,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the runtime instance, so every call
        // takes the same branch, and Parcelable wins if the type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(RequestServiceOfficeViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestServiceOfficeViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(RequestServiceOfficeViewModel.NavArgs::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle branch for branch, so a handle built here can be read back by
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RequestServiceOfficeViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestServiceOfficeViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(RequestServiceOfficeViewModel.NavArgs::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestServiceOfficeFragmentArgs {
            // The class loader is set before reading so that a Parcelable NavArgs can be
            // unmarshalled with the app's classes.
            bundle.classLoader = RequestServiceOfficeFragmentArgs::class.java.classLoader
            val __data : RequestServiceOfficeViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(RequestServiceOfficeViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(RequestServiceOfficeViewModel.NavArgs::class.java)) {
                    // The cast is to a nullable type, so a stored null passes the cast and is
                    // rejected by the check below instead of failing here.
                    __data = bundle.get("data") as RequestServiceOfficeViewModel.NavArgs?
                    if (__data == null) {
                        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(RequestServiceOfficeViewModel.NavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // With no default value, a missing key is an error and there is no fallback.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return RequestServiceOfficeFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RequestServiceOfficeFragmentArgs {
            val __data : RequestServiceOfficeViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(RequestServiceOfficeViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(RequestServiceOfficeViewModel.NavArgs::class.java)) {
                    __data = savedStateHandle.get<RequestServiceOfficeViewModel.NavArgs?>("data")
                    if (__data == null) {
                        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(RequestServiceOfficeViewModel.NavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return RequestServiceOfficeFragmentArgs(__data)
        }
    }
}
