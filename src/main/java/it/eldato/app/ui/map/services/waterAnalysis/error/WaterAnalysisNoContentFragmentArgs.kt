/*
 * Stores a single required argument, a MessageViewModel.NavArgs, under the key "data", and moves
 * it into and out of a Bundle or a SavedStateHandle. The two writers pick Parcelable or
 * Serializable storage from the interfaces the NavArgs class implements. The two readers check
 * that the key is present and the value is non-null before building the args. Because both sides
 * use the same key, a Bundle written by toBundle can be read back by fromBundle, and the
 * SavedStateHandle pair works the same way.
 */
package it.eldato.app.ui.map.services.waterAnalysis.error

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

data class WaterAnalysisNoContentFragmentArgs(

    val data: MessageViewModel.NavArgs

) : NavArgs {

    fun toBundle(): Bundle {

        val result = Bundle()

        val __data = data
        // The check looks at the declared class, not at the runtime object, so every instance
        // takes the same branch. Parcelable wins when NavArgs implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
            result.putParcelable("data", __data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
            result.putSerializable("data", __data as Serializable)
        } else {
            // Reached only when NavArgs implements neither interface; no Bundle is returned then.
            throw
                UnsupportedOperationException(
                    MessageViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
        }

        return result
    }
    /**
     * Uses the same key and branching as toBundle, so fromSavedStateHandle can read the result
     * back.
     */
    fun toSavedStateHandle(): SavedStateHandle {

        val result = SavedStateHandle()

        val __data = data
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
            result.set("data", __data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
            result.set("data", __data as Serializable)
        } else {
            throw
                UnsupportedOperationException(
                    MessageViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
        }

        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): WaterAnalysisNoContentFragmentArgs
        {
            // Setting the class loader before the read lets the Bundle find the NavArgs class when
            // it unparcels the stored value.
            bundle.classLoader = WaterAnalysisNoContentFragmentArgs::class.java.classLoader

            val __data : MessageViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    // The cast to the nullable type lets a stored null reach the explicit null
                    // check below. A stored value of another type throws ClassCastException here.
                    __data = bundle.get("data") as MessageViewModel.NavArgs?
                } else {
                    throw
                        UnsupportedOperationException(
                            MessageViewModel.NavArgs::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                }
            } else {
                // A missing key is an error because this argument has no default value to fall
                // back on.
                throw
                    IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }

            // The key can exist with a null value, for example after putParcelable("data", null).
            // This rejects it because the data property is non-null.
            if (__data == null) {
                throw
                    IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            }

            return WaterAnalysisNoContentFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(
                savedStateHandle: SavedStateHandle
        ): WaterAnalysisNoContentFragmentArgs
        {

            // Unlike fromBundle, no class loader is set before reading from the handle.
            val __data : MessageViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    __data = savedStateHandle.get<MessageViewModel.NavArgs?>("data")
                } else {
                    throw
                        UnsupportedOperationException(
                            MessageViewModel.NavArgs::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                }
            } else {
                throw
                    IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }

            // Same rule as in fromBundle: a key that is present but holds null is rejected.
            if (__data == null) {
                throw
                    IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
            }

            return WaterAnalysisNoContentFragmentArgs(__data)
        }
    }
}
