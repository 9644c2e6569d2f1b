/*
 * Converts the single required "data" argument, a BillRefundViewModel.NavArgs, between a Bundle or
 * a SavedStateHandle and a typed object. The toBundle and toSavedStateHandle methods write the
 * value under the key "data", and fromBundle and fromSavedStateHandle read it back from that same
 * key, so the writing side and the reading side must use the same key. In every direction the
 * storage form is chosen by checking the declared NavArgs class, not the instance: Parcelable is
 * tried first, then Serializable. If the class is neither, an UnsupportedOperationException is
 * thrown. Reading throws IllegalArgumentException when the key is absent or maps to null.
 */
package it.eldato.app.ui.bills.refund

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.bills.refund.BillRefundViewModel
import java.io.Serializable

data class BillRefundFragmentArgs(
    val data: BillRefundViewModel.NavArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a NavArgs class that implements both is
        // always stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BillRefundViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillRefundViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(BillRefundViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BillRefundViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillRefundViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(BillRefundViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillRefundFragmentArgs {
            // Setting this class's loader before the first read lets the bundle rebuild the stored
            // NavArgs object with the app's own classes when it unparcels its contents.
            bundle.classLoader = BillRefundFragmentArgs::class.java.classLoader
            val __data : BillRefundViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(BillRefundViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(BillRefundViewModel.NavArgs::class.java)) {
                    __data = bundle.get("data") as BillRefundViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(BillRefundViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This covers a "data" key that exists but holds null. That value would otherwise
                // break the non-null constructor parameter.
                if (__data == null) {
                    throw IllegalArgumentException(
                            "Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return BillRefundFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BillRefundFragmentArgs {
            val __data : BillRefundViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(BillRefundViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(BillRefundViewModel.NavArgs::class.java)) {
                    // There is no explicit cast here. The declared type of __data makes the
                    // handle's generic get return a NavArgs.
                    __data = savedStateHandle["data"]
                } else {
                    throw UnsupportedOperationException(BillRefundViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException(
                            "Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return BillRefundFragmentArgs(__data)
        }
    }
}
