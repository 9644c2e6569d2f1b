/*
 * Carries one AddressSearchViewModel.NavArgs value and moves it into and out of a Bundle or a
 * SavedStateHandle under the key "data". Each direction decides at run time how to store the
 * value, by checking whether the NavArgs class implements Parcelable or Serializable. The two read
 * methods reject a missing key or a stored null with IllegalArgumentException, so data is never
 * null. fromBundle accepts what toBundle writes.
 */
package it.eldato.app.ui.map.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.map.viewModel.AddressSearchViewModel
import java.io.Serializable

data class AddressSearchFragmentArgs(
    val data: AddressSearchViewModel.NavArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AddressSearchViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressSearchViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            // Reached only when NavArgs implements neither interface; nothing is written and the
            // caller gets the exception.
            throw UnsupportedOperationException(AddressSearchViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same branching as toBundle, so the value can be handed to a ViewModel through a
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AddressSearchViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddressSearchViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(AddressSearchViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddressSearchFragmentArgs {
            // Sets the class loader the Bundle uses to rebuild stored objects, so the app's
            // NavArgs class can be found when the value is read.
            bundle.setClassLoader(AddressSearchFragmentArgs::class.java.classLoader)
            val __data : AddressSearchViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(AddressSearchViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressSearchViewModel.NavArgs::class.java)) {
                    // The stored value is cast directly to NavArgs, so a value of another type
                    // under this key makes the cast throw ClassCastException.
                    __data = bundle.get("data") as AddressSearchViewModel.NavArgs?
                    if (__data == null) {
                        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AddressSearchViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value, so a Bundle without the key is rejected instead of
                // producing args whose data is null.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return AddressSearchFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AddressSearchFragmentArgs {
            // Mirrors fromBundle, but reads through get on the handle and has no class loader
            // step.
            val __data : AddressSearchViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(AddressSearchViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(AddressSearchViewModel.NavArgs::class.java)) {
                    __data =
                        savedStateHandle.get<AddressSearchViewModel.NavArgs?>("data")
                    if (__data == null) {
                        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(AddressSearchViewModel.NavArgs::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return AddressSearchFragmentArgs(__data)
        }
    }
}
