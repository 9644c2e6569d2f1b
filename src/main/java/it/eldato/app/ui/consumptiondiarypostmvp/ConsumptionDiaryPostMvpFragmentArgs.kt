/*
 * Carries one nullable argument, a ConsumptionDiaryPostMvpViewModel.NavArgs, and converts it to
 * and from a Bundle or a SavedStateHandle under the key "data". Every writer and reader picks its
 * storage path with a runtime check of whether NavArgs is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither. The readers require the key to be present and
 * throw IllegalArgumentException when it is absent. Because the writers always store the key, even
 * for null data, a Bundle from toBundle or a handle from toSavedStateHandle reads back with the
 * matching reader.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.consumptiondiarypostmvp.ConsumptionDiaryPostMvpViewModel
import java.io.Serializable

data class ConsumptionDiaryPostMvpFragmentArgs(
    val data: ConsumptionDiaryPostMvpViewModel.NavArgs?,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a NavArgs type that implements both interfaces is stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(ConsumptionDiaryPostMvpViewModel.NavArgs::class.java)) {
            // A null data is still written under the key, so fromBundle later finds the key and
            // returns args with null data.
            result.putParcelable("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConsumptionDiaryPostMvpViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable?)
        } else {
            throw UnsupportedOperationException(ConsumptionDiaryPostMvpViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same type checks and the same key as toBundle, so state saved here reads back with
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ConsumptionDiaryPostMvpViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConsumptionDiaryPostMvpViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable?)
        } else {
            throw UnsupportedOperationException(ConsumptionDiaryPostMvpViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConsumptionDiaryPostMvpFragmentArgs {
            // The class loader is set before any read so the bundle can rebuild the app's NavArgs
            // class when it unparcels the value.
            bundle.classLoader = ConsumptionDiaryPostMvpFragmentArgs::class.java.classLoader
            val __data : ConsumptionDiaryPostMvpViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(ConsumptionDiaryPostMvpViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConsumptionDiaryPostMvpViewModel.NavArgs::class.java)) {
                    // One cast covers both branches, because the stored object is read back as a
                    // NavArgs however it was written.
                    __data = bundle.get("data") as ConsumptionDiaryPostMvpViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(ConsumptionDiaryPostMvpViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return ConsumptionDiaryPostMvpFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConsumptionDiaryPostMvpFragmentArgs {
            val __data : ConsumptionDiaryPostMvpViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(ConsumptionDiaryPostMvpViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(ConsumptionDiaryPostMvpViewModel.NavArgs::class.java)) {
                    __data = savedStateHandle.get<ConsumptionDiaryPostMvpViewModel.NavArgs?>("data")
                } else {
                    throw UnsupportedOperationException(ConsumptionDiaryPostMvpViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return ConsumptionDiaryPostMvpFragmentArgs(__data)
        }
    }
}
