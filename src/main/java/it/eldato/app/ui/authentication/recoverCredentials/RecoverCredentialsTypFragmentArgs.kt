/*
 * Holds the one required argument of the RecoverCredentialsTyp destination, a
 * MessageViewModel.NavArgs, and converts it to and from a Bundle or a SavedStateHandle under the
 * key "data". The write and read methods mirror each other, so a value written by toBundle, or by
 * RecoverCredentialsFragmentDirections, is read back by fromBundle, and toSavedStateHandle pairs
 * with fromSavedStateHandle. Every path chooses Parcelable or Serializable from the declared
 * class, so for a given NavArgs type all four methods agree on the form used.
 */
package it.eldato.app.ui.authentication.recoverCredentials

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

data class RecoverCredentialsTypFragmentArgs(
	val data: MessageViewModel.NavArgs
) : NavArgs {
    /**
     * Returns a new Bundle on each call; Parcelable is checked before Serializable, the same order
     * the navigation direction uses.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and branch order as toBundle, so fromSavedStateHandle can read the value
     * back.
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
        fun fromBundle(bundle: Bundle): RecoverCredentialsTypFragmentArgs {
            // The class loader is set before any read so that a Parcelable of this app's classes
            // can be unparcelled; reading a custom Parcelable without it can fail with a
            // class-not-found error.
            bundle.classLoader = RecoverCredentialsTypFragmentArgs::class.java.classLoader
            val __data : MessageViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    // The raw stored object is cast here, so a value of another type under "data"
                    // throws ClassCastException, while a stored null passes on to the check below.
                    __data = bundle.get("data") as MessageViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Having the key is not enough: an explicit null is rejected, so every returned
                // instance holds a non-null value.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists, so a missing key throws instead of yielding an object.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return RecoverCredentialsTypFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecoverCredentialsTypFragmentArgs {
            // Follows the same checks as fromBundle but needs no class loader, because the handle
            // keeps its stored objects in memory.
            val __data : MessageViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    __data = savedStateHandle.get<MessageViewModel.NavArgs?>("data")
                } else {
                    throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // As in fromBundle, a stored null under a present key is rejected rather than
                // accepted.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return RecoverCredentialsTypFragmentArgs(__data)
        }
    }
}
