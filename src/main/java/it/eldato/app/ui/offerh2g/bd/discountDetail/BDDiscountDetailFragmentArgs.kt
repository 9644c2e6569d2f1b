/*
 * Holds the single required navigation argument "data", of type BDDiscountDetailViewModel.NavArgs,
 * and converts it to and from a Bundle or a SavedStateHandle under that key. When writing, the
 * code checks at run time which serialization interface the NavArgs class implements and chooses
 * putParcelable or putSerializable to match. When reading, the key must be present and its value
 * non-null, or an IllegalArgumentException is thrown. toBundle pairs with fromBundle, and
 * toSavedStateHandle with fromSavedStateHandle, through the shared key. If NavArgs implements
 * neither Parcelable nor Serializable, every conversion throws UnsupportedOperationException.
 */
package it.eldato.app.ui.offerh2g.bd.discountDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.offerh2g.bd.discountDetail.BDDiscountDetailViewModel
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class BDDiscountDetailFragmentArgs(
    val data: BDDiscountDetailViewModel.NavArgs,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test runs on the declared class, not on the instance, so every call takes the same
        // branch. Parcelable is tested first, so a NavArgs class that implements both interfaces
        // is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BDDiscountDetailViewModel.NavArgs::class.java)) {
            result.putParcelable("data", data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BDDiscountDetailViewModel.NavArgs::class.java)) {
            result.putSerializable("data", data as Serializable)
        } else {
            // This branch is reached only when NavArgs implements neither interface, and nothing
            // has been put into the bundle at that point.
            throw UnsupportedOperationException(
                "${BDDiscountDetailViewModel.NavArgs::class.java.name} must implement Parcelable or Serializable or must" +
                        " be an Enum.",
            )
        }
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BDDiscountDetailViewModel.NavArgs::class.java)) {
            // The cast only narrows the static type. The set operator then stores the object
            // itself in the handle under "data".
            result["data"] = data as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(BDDiscountDetailViewModel.NavArgs::class.java)) {
            result["data"] = data as Serializable
        } else {
            throw UnsupportedOperationException(
                "${BDDiscountDetailViewModel.NavArgs::class.java.name} must implement Parcelable or Serializable or must" +
                        " be an Enum.",
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromBundle(bundle: Bundle): it.eldato.app.ui.offerh2g.bd.discountDetail.BDDiscountDetailFragmentArgs {
            // The class loader is set before reading so that bundle.get can rebuild the Parcelable
            // or Serializable value with this app's classes.
            bundle.classLoader = it.eldato.app.ui.offerh2g.bd.discountDetail.BDDiscountDetailFragmentArgs::class.java.classLoader
            val __data : BDDiscountDetailViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(BDDiscountDetailViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(BDDiscountDetailViewModel.NavArgs::class.java)
                ) {
                    // bundle.get returns the stored object untyped. Casting to the nullable type
                    // lets a stored null reach the explicit check below instead of failing the
                    // cast.
                    __data = bundle.get("data") as BDDiscountDetailViewModel.NavArgs?
                    if (__data == null) {
                        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BDDiscountDetailViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key and a key that holds null give two different errors. The absent
                // case is reported here because the argument has no default to fall back on.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return it.eldato.app.ui.offerh2g.bd.discountDetail.BDDiscountDetailFragmentArgs(__data)
        }

        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                it.eldato.app.ui.offerh2g.bd.discountDetail.BDDiscountDetailFragmentArgs {
            val __data : BDDiscountDetailViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(BDDiscountDetailViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(BDDiscountDetailViewModel.NavArgs::class.java)
                ) {
                    // The expected type comes from the declared type of __data. The same presence
                    // check and null check as in fromBundle apply.
                    __data = savedStateHandle["data"]
                    if (__data == null) {
                        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(BDDiscountDetailViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // Every other path has thrown, so __data is non-null here and smart-casts to the
            // constructor's non-null parameter.
            return it.eldato.app.ui.offerh2g.bd.discountDetail.BDDiscountDetailFragmentArgs(__data)
        }
    }
}
