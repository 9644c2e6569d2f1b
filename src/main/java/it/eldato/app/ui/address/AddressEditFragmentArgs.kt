/*
 * Carries one nullable "data" argument for the address edit screen and converts it to and from a
 * Bundle or SavedStateHandle under the key "data". The from methods and to methods are matched
 * pairs, so what toBundle or toSavedStateHandle writes, fromBundle or fromSavedStateHandle reads
 * back. Every method checks at runtime that the NavArgs type is Parcelable or Serializable and
 * throws UnsupportedOperationException if it is neither.
 */
package it.eldato.app.ui.address

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.address.AddressEditViewModel
import java.io.Serializable

data class AddressEditFragmentArgs(val data: AddressEditViewModel.NavArgs?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressEditFragmentArgs {
            // Giving the bundle this class's loader lets it unparcel NavArgs instances whose class
            // the default loader may not resolve.
            bundle.setClassLoader(AddressEditFragmentArgs::class.java.classLoader)

            val __data: AddressEditViewModel.NavArgs?
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(AddressEditViewModel.NavArgs::class.java) ||
                Serializable::class.java.isAssignableFrom(AddressEditViewModel.NavArgs::class.java)
            ) {
                // The cast is to a nullable type, so null passes through, while a stored value of
                // some other class throws ClassCastException.
                __data = bundle.get("data") as AddressEditViewModel.NavArgs?
            } else {
                throw UnsupportedOperationException(AddressEditViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return AddressEditFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressEditFragmentArgs {
            val __data: AddressEditViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(AddressEditViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(AddressEditViewModel.NavArgs::class.java)
                ) {
                    __data = savedStateHandle.get<AddressEditViewModel.NavArgs>("data")
                } else {
                    throw UnsupportedOperationException(AddressEditViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }

            return AddressEditFragmentArgs(__data)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tried before Serializable, so a type implementing both is always written
        // as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AddressEditViewModel.NavArgs::class.java)) {
            // A null data still writes the key, so fromBundle later returns null data instead of
            // throwing.
            __result.putParcelable("data", data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddressEditViewModel.NavArgs::class.java)) {
            __result.putSerializable("data", data as Serializable?)
        } else {
            throw UnsupportedOperationException(AddressEditViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AddressEditViewModel.NavArgs::class.java)) {
            // A null data is stored under "data" too, keeping fromSavedStateHandle's presence
            // check satisfied.
            __result.set("data", data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddressEditViewModel.NavArgs::class.java)) {
            __result.set("data", data as Serializable?)
        } else {
            throw UnsupportedOperationException(AddressEditViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return __result
    }
}
