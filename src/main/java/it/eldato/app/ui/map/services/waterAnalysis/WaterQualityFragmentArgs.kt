/*
 * Holds the one required argument of the water quality screen and moves it in and out of a Bundle
 * or a SavedStateHandle under the key "data". toBundle and toSavedStateHandle write the value, and
 * fromBundle and fromSavedStateHandle read it back, so both sides must use the same key. Writing
 * stores the value as Parcelable if its type implements Parcelable, otherwise as Serializable, and
 * throws if it is neither. Reading rejects a missing key or a null value, since the argument has
 * no default.
 */
package it.eldato.app.ui.map.services.waterAnalysis

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.map.services.waterAnalysis.ServicesWaterQualityViewModel
import java.io.Serializable

data class WaterQualityFragmentArgs(
    val data: ServicesWaterQualityViewModel.NavArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the runtime object, so the branch taken is
        // the same for every instance. Parcelable wins when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(ServicesWaterQualityViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServicesWaterQualityViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(ServicesWaterQualityViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Makes the same Parcelable-before-Serializable choice as toBundle, so either container holds
     * the value under the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ServicesWaterQualityViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServicesWaterQualityViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(ServicesWaterQualityViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WaterQualityFragmentArgs {
            // Gives the bundle the app's class loader so that unparcelling a custom Parcelable can
            // find its class; without it, reading "data" can fail with a class-not-found error.
            bundle.classLoader = WaterQualityFragmentArgs::class.java.classLoader
            // A missing key is rejected before any type check or cast, because there is no default
            // value to fall back on.
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(ServicesWaterQualityViewModel.NavArgs::class.java) && !Serializable::class.java.isAssignableFrom(
                    ServicesWaterQualityViewModel.NavArgs::class.java
                )
            ) {
                throw UnsupportedOperationException(ServicesWaterQualityViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A key that is present but holds null is rejected here. A value of some other
                // type fails the cast with a ClassCastException instead.
                val data = bundle["data"] as ServicesWaterQualityViewModel.NavArgs?
                    ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                return WaterQualityFragmentArgs(data)
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WaterQualityFragmentArgs {
            // Makes the same checks in the same order as fromBundle, but reads from the handle, so
            // no class loader is set.
            if (!savedStateHandle.contains("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(ServicesWaterQualityViewModel.NavArgs::class.java) && !Serializable::class.java.isAssignableFrom(
                    ServicesWaterQualityViewModel.NavArgs::class.java
                )
            ) {
                throw UnsupportedOperationException(ServicesWaterQualityViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val data = savedStateHandle["data"] as ServicesWaterQualityViewModel.NavArgs?
                    ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                return WaterQualityFragmentArgs(data)
            }
        }
    }
}
