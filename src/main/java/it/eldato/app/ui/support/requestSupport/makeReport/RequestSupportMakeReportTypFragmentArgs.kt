/*
 * Carries the one required MessageViewModel.NavArgs value, kept under the key "data", and converts
 * it to and from a Bundle or a SavedStateHandle. toBundle pairs with fromBundle and
 * toSavedStateHandle pairs with fromSavedStateHandle, so each pair must use the same key. Every
 * method checks whether the declared NavArgs class is Parcelable before trying Serializable. Each
 * reader throws on a missing or null value instead of supplying a default.
 */
package it.eldato.app.ui.support.requestSupport.makeReport

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel

import java.io.Serializable

data class RequestSupportMakeReportTypFragmentArgs(
    val `data`: MessageViewModel.NavArgs
) : NavArgs {
    /**
     * The check looks at the declared NavArgs class, not the runtime value, so every call takes
     * the same branch. Because of that, the cast that follows cannot fail for the non-null data.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same branching as toBundle but writes into a new SavedStateHandle, so
     * fromSavedStateHandle can read the value back under the same key.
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

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestSupportMakeReportTypFragmentArgs {
            // Sets the app's class loader before reading, because unparcelling an app-defined
            // Parcelable with the default loader can fail with ClassNotFoundException.
            bundle.setClassLoader(RequestSupportMakeReportTypFragmentArgs::class.java.classLoader)
            val __data : MessageViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    // A value of another type stored under "data" fails here with
                    // ClassCastException rather than with the argument errors below.
                    __data = bundle.get("data") as MessageViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so the
                // returned object never wraps null data.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return RequestSupportMakeReportTypFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RequestSupportMakeReportTypFragmentArgs {
            // Mirrors fromBundle without the class-loader step, and throws the same exceptions for
            // missing, null or unsupported values.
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
            return RequestSupportMakeReportTypFragmentArgs(__data)
        }
    }
}
