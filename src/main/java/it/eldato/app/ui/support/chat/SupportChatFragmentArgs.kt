/*
 * Moves the single required "data" argument, a SupportChatViewModel.NavArgs, in and out of a
 * Bundle or a SavedStateHandle. Both writers and both readers use the key "data". Each one checks
 * at runtime which interface NavArgs implements. If it implements neither Parcelable nor
 * Serializable, UnsupportedOperationException is thrown. The readers reject a missing key or a
 * stored null with IllegalArgumentException. As a result, a built SupportChatFragmentArgs never
 * holds a null data.
 */
package it.eldato.app.ui.support.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.support.chat.SupportChatViewModel
import java.io.Serializable

data class SupportChatFragmentArgs(
    val data: SupportChatViewModel.NavArgs,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a NavArgs that implements both interfaces is always
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SupportChatViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SupportChatViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(SupportChatViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SupportChatViewModel.NavArgs::class.java)) {
            // Uses the same type order as toBundle, so both forms hold the same kind of value
            // under "data".
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SupportChatViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(SupportChatViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SupportChatFragmentArgs {
            // Gives the Bundle this app's class loader so it can rebuild the app-defined NavArgs
            // class when unparcelling.
            bundle.setClassLoader(SupportChatFragmentArgs::class.java.classLoader)
            val __data : SupportChatViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(SupportChatViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(SupportChatViewModel.NavArgs::class.java)) {
                    // Bundle.get returns the value however it was written. The nullable cast lets
                    // an explicitly stored null reach the check below.
                    __data = bundle.get("data") as SupportChatViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(SupportChatViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value gets its own message. For example, a Bundle with
                // "data" mapped to null fails here, while one without the key fails at the else
                // branch.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return SupportChatFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SupportChatFragmentArgs {
            val __data : SupportChatViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(SupportChatViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(SupportChatViewModel.NavArgs::class.java)) {
                    // The typed read infers NavArgs? from the declared variable, so no cast is
                    // written here.
                    __data = savedStateHandle["data"]
                } else {
                    throw UnsupportedOperationException(SupportChatViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                // Arguments are required: there is no default, so a handle created without "data"
                // cannot produce an instance.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return SupportChatFragmentArgs(__data)
        }
    }
}
