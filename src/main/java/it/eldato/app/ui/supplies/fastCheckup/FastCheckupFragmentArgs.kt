/*
 * Converts the single "data" navigation argument, a nullable FastCheckupViewModel.NavArgs, to and
 * from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle read the "data" key,
 * and toBundle and toSavedStateHandle write it back under that same key, so a value written by one
 * side can be read by the other. Every path first checks whether NavArgs is Parcelable or
 * Serializable and throws UnsupportedOperationException when it is neither.
 */
package it.eldato.app.ui.supplies.fastCheckup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.supplies.fastCheckup.FastCheckupViewModel
import java.io.Serializable

data class FastCheckupFragmentArgs(val data: FastCheckupViewModel.NavArgs?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FastCheckupFragmentArgs {
            // Pointing the Bundle at this class's loader lets it unparcel app-defined Parcelable
            // types when "data" is read.
            bundle.classLoader = FastCheckupFragmentArgs::class.java.classLoader

            return FastCheckupFragmentArgs(
                if (!bundle.containsKey("data")) {
                    throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
                } else if (Parcelable::class.java.isAssignableFrom(FastCheckupViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(FastCheckupViewModel.NavArgs::class.java)
                ) {
                    // The nullable cast lets a stored null through, while a stored value of
                    // another type fails with ClassCastException.
                    bundle.get("data") as FastCheckupViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(
                        FastCheckupViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FastCheckupFragmentArgs {
            return FastCheckupFragmentArgs(
                if (!savedStateHandle.contains("data")) {
                    throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
                } else if (Parcelable::class.java.isAssignableFrom(FastCheckupViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(FastCheckupViewModel.NavArgs::class.java)
                ) {
                    savedStateHandle.get<Any?>("data") as FastCheckupViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(
                        FastCheckupViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            )
        }
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored with
        // putParcelable. A null data is still written, so the key exists for fromBundle.
        if (Parcelable::class.java.isAssignableFrom(FastCheckupViewModel.NavArgs::class.java)) {
            bundle.putParcelable("data", data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FastCheckupViewModel.NavArgs::class.java)) {
            bundle.putSerializable("data", data as Serializable?)
        } else {
            throw UnsupportedOperationException(
                FastCheckupViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val handle = SavedStateHandle()
        // The same Parcelable-first order as toBundle is used, and null is stored under "data"
        // too, so fromSavedStateHandle finds the key.
        if (Parcelable::class.java.isAssignableFrom(FastCheckupViewModel.NavArgs::class.java)) {
            handle.set("data", data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FastCheckupViewModel.NavArgs::class.java)) {
            handle.set("data", data as Serializable?)
        } else {
            throw UnsupportedOperationException(
                FastCheckupViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return handle
    }
}
