/*
 * Holds one required navigation argument, a BaseWebViewViewModel.NavArgs, and moves it into and
 * out of a Bundle or SavedStateHandle under the key "data". Writers store it as Parcelable if the
 * NavArgs class implements Parcelable, otherwise as Serializable. Readers require the key to be
 * present and its value non-null, throwing IllegalArgumentException otherwise. Each reader expects
 * the key its matching writer used.
 */
package com.ey.androidutils.ui.fragment.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class BaseWebViewFragmentArgs(
    val data: BaseWebViewViewModel.NavArgs
) : NavArgs {
    /**
     * Parcelable is tested first, so a NavArgs class that implements both interfaces is stored as
     * Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared NavArgs class, not the runtime value, so every instance
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(BaseWebViewViewModel.NavArgs::class.java)) {
            result.putParcelable("data", data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BaseWebViewViewModel.NavArgs::class.java)) {
            result.putSerializable("data", data as Serializable)
        } else {
            // Reached only when NavArgs implements neither Parcelable nor Serializable.
            throw UnsupportedOperationException(BaseWebViewViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same Parcelable-before-Serializable order as toBundle.
        if (Parcelable::class.java.isAssignableFrom(BaseWebViewViewModel.NavArgs::class.java)) {
            result.set("data", data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BaseWebViewViewModel.NavArgs::class.java)) {
            result.set("data", data as Serializable)
        } else {
            throw UnsupportedOperationException(BaseWebViewViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BaseWebViewFragmentArgs {
            // Sets the loader used when the stored NavArgs value is unmarshalled from the bundle.
            bundle.classLoader = BaseWebViewFragmentArgs::class.java.classLoader
            val __data : BaseWebViewViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(BaseWebViewViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(BaseWebViewViewModel.NavArgs::class.java)) {
                    // The cast targets the nullable type, so a stored null gets through here and
                    // is rejected by the check below.
                    __data = bundle.get("data") as BaseWebViewViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(BaseWebViewViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null counts as an error, just like a missing
                // key.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Thrown when no "data" entry exists at all.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return BaseWebViewFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BaseWebViewFragmentArgs {
            val __data : BaseWebViewViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(BaseWebViewViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(BaseWebViewViewModel.NavArgs::class.java)) {
                    __data = savedStateHandle.get<BaseWebViewViewModel.NavArgs?>("data")
                } else {
                    throw UnsupportedOperationException(BaseWebViewViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    // Rejects a stored null, as fromBundle does.
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // Reached only with a non-null value.
            return BaseWebViewFragmentArgs(__data)
        }
    }
}
