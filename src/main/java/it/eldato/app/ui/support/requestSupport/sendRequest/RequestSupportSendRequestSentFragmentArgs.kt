/*
 * Carries the single required argument of the request-sent screen, a MessageViewModel.NavArgs
 * stored under the key "data". It converts that value to and from a Bundle and a SavedStateHandle.
 * Each direction checks at runtime whether NavArgs is Parcelable, then Serializable, and throws
 * UnsupportedOperationException if it is neither. Reading back fails with IllegalArgumentException
 * when the key is absent or holds null, so a built instance always has non-null data.
 */
package it.eldato.app.ui.support.requestSupport.sendRequest

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel

import java.io.Serializable

data class RequestSupportSendRequestSentFragmentArgs(
    public val `data`: MessageViewModel.NavArgs,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a NavArgs type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.`data` as Serializable)
        } else {
            // Reached only when NavArgs implements neither interface, so the failure depends on
            // the type itself and not on the value.
            throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and type rules as toBundle, so fromSavedStateHandle can read what this
     * method writes.
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
            result.set("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
            result.set("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): RequestSupportSendRequestSentFragmentArgs {
            // The class loader is set before any read so a Parcelable from the app's own classes
            // can be unmarshalled from the bundle.
            bundle.setClassLoader(RequestSupportSendRequestSentFragmentArgs::class.java.classLoader)
            val __data : MessageViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) ||
                            Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    // The untyped get is cast to the nullable type, so a value of another type
                    // fails here with ClassCastException rather than with the missing-argument
                    // error.
                    __data = bundle.get("data") as MessageViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected, because the data property is
                // non-null.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so a missing key is always an error.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return RequestSupportSendRequestSentFragmentArgs(__data)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RequestSupportSendRequestSentFragmentArgs {
            // No class loader step is needed here because SavedStateHandle holds the stored
            // objects directly.
            val __data : MessageViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) ||
                            Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    __data = savedStateHandle.get<MessageViewModel.NavArgs?>("data")
                } else {
                    throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return RequestSupportSendRequestSentFragmentArgs(__data)
        }
    }
}
