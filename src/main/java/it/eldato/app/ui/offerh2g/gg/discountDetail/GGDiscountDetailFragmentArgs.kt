/*
 * Holds the one required "data" argument of the discount detail destination and converts it to and
 * from a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle store the value under the
 * key "data". They choose Parcelable or Serializable by checking the declared NavArgs class at
 * runtime. fromBundle and fromSavedStateHandle read the same key back and rebuild the args, so
 * both sides must use "data". Each reader throws IllegalArgumentException when the key is absent
 * or its value is null.
 */
package it.eldato.app.ui.offerh2g.gg.discountDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.offerh2g.gg.discountDetail.GGDiscountDetailViewModel
import java.io.Serializable

data class GGDiscountDetailFragmentArgs(
    val data: GGDiscountDetailViewModel.NavArgs,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check looks at the declared NavArgs class, not at the value, so every instance takes
        // the same branch. Parcelable is tested first, so a type implementing both interfaces is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(GGDiscountDetailViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GGDiscountDetailViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            // This is reached only when NavArgs implements neither interface, and it fails before
            // anything is written into the Bundle.
            throw UnsupportedOperationException(GGDiscountDetailViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * This mirrors toBundle's branching but writes into a new SavedStateHandle, which
     * fromSavedStateHandle reads back under the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GGDiscountDetailViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GGDiscountDetailViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(GGDiscountDetailViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GGDiscountDetailFragmentArgs {
            // The class loader is set before any value is read so the Bundle can rebuild the app's
            // own NavArgs class when it unparcels.
            bundle.setClassLoader(GGDiscountDetailFragmentArgs::class.java.classLoader)
            val __data : GGDiscountDetailViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(GGDiscountDetailViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(GGDiscountDetailViewModel.NavArgs::class.java)) {
                    // bundle.get returns an untyped object, and the cast target is nullable. A
                    // stored null therefore passes the cast and is rejected by the explicit check
                    // below.
                    __data = bundle.get("data") as GGDiscountDetailViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(GGDiscountDetailViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a key holding null raise separate errors. This lets a caller
                // tell "never passed" apart from "passed as null".
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return GGDiscountDetailFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GGDiscountDetailFragmentArgs {
            val __data : GGDiscountDetailViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(GGDiscountDetailViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(GGDiscountDetailViewModel.NavArgs::class.java)) {
                    // The indexed get is an unchecked typed read that yields null for a stored
                    // null. The following check turns that null into an error, so the returned
                    // args never hold null.
                    __data = savedStateHandle["data"]
                } else {
                    throw UnsupportedOperationException(GGDiscountDetailViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return GGDiscountDetailFragmentArgs(__data)
        }
    }
}
