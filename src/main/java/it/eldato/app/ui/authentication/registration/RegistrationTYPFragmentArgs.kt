/*
 * Holds the single required "data" argument of the message screen and converts it between a
 * Bundle, a SavedStateHandle and this typed form. Writing chooses Parcelable or Serializable
 * storage by checking the NavArgs class at runtime. Reading rejects a missing key or a stored null
 * with IllegalArgumentException, so a successfully built instance always carries a non-null data.
 */
package it.eldato.app.ui.authentication.registration

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel

import java.io.Serializable

data class RegistrationTYPFragmentArgs(
    val data: MessageViewModel.NavArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a NavArgs type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            // Reached only when NavArgs implements neither Parcelable nor Serializable, in which
            // case no conversion is possible.
            throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same key and type checks, so fromSavedStateHandle can read back
     * what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegistrationTYPFragmentArgs {
            // The bundle needs the app class loader to rebuild the app's own Parcelable class;
            // without it, unparcelling can fail to find the class.
            bundle.setClassLoader(RegistrationTYPFragmentArgs::class.java.classLoader)
            val __data : MessageViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    // The stored value is cast to NavArgs, so a different type under "data" fails
                    // here with a ClassCastException.
                    __data = bundle.get("data") as MessageViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key, because the
                // argument is non-null.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle without "data" cannot produce args.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return RegistrationTYPFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RegistrationTYPFragmentArgs {
            val __data : MessageViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    // The same runtime type check as fromBundle guards the typed read from the
                    // handle.
                    __data = savedStateHandle.get<MessageViewModel.NavArgs?>("data")
                } else {
                    throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw
                        IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return RegistrationTYPFragmentArgs(__data)
        }
    }
}
