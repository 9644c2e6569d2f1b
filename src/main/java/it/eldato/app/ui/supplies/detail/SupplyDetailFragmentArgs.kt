/*
 * Holds the supply detail screen's navigation arguments: one nullable value stored under the key
 * "data". It converts them to and from a Bundle and a SavedStateHandle. In every direction, the
 * storage form is chosen at runtime by checking which interface NavArgs implements. Parcelable is
 * tried before Serializable, and implementing neither throws UnsupportedOperationException. On
 * reading, the key must be present, but its value may be null.
 */
package it.eldato.app.ui.supplies.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.supplies.detail.SupplyDetailViewModel
import java.io.Serializable

data class SupplyDetailFragmentArgs(
    val data: SupplyDetailViewModel.NavArgs?,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        when {
            // Parcelable is checked first, so a type implementing both interfaces is stored as
            // Parcelable. A null data is still written under the key, which satisfies the presence
            // check in fromBundle.
            Parcelable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java) -> {
                putParcelable("data", data as Parcelable?)
            }
            Serializable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java) -> {
                putSerializable("data", data as Serializable?)
            }
            else ->
                throw UnsupportedOperationException(SupplyDetailViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * This uses the same type selection as toBundle but writes into a new SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        when {
            Parcelable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java) -> {
                set("data", data as Parcelable?)
            }
            Serializable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java) -> {
                set("data", data as Serializable?)
            }
            else ->
                throw UnsupportedOperationException(SupplyDetailViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SupplyDetailFragmentArgs {
            // Setting the class loader lets the bundle unmarshal Parcelable classes defined in
            // this app.
            bundle.classLoader = SupplyDetailFragmentArgs::class.java.classLoader
            val __data: SupplyDetailViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java)
                ) {
                    // The cast checks the stored object at runtime, so a value of another type
                    // under "data" throws ClassCastException.
                    __data = bundle.get("data") as SupplyDetailViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(SupplyDetailViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return SupplyDetailFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SupplyDetailFragmentArgs {
            val __data: SupplyDetailViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java)
                ) {
                    __data = savedStateHandle["data"]
                } else {
                    throw UnsupportedOperationException(SupplyDetailViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return SupplyDetailFragmentArgs(__data)
        }
    }
}
