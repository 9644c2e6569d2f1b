/*
 * Carries the one required argument of the bill grouping detail screen, a
 * BillGroupingDetailViewModel.NavArgs, under the key "data", and moves it into and out of a Bundle
 * or a SavedStateHandle. The to-methods write the value and the from-methods read it back from
 * that same key, so both sides must keep the key in step. Each method decides at runtime how to
 * store or read the value by checking whether the NavArgs class implements Parcelable or
 * Serializable, and it throws if the class implements neither.
 */
package it.eldato.app.ui.bills.grouping.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.bills.grouping.detail.BillGroupingDetailViewModel
import java.io.Serializable

/**
 * Holds one non-null value, and as a data class two instances are equal when their NavArgs are
 * equal.
 */
data class BillGroupingDetailFragmentArgs(
    val data: BillGroupingDetailViewModel.NavArgs,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a NavArgs type that implements both interfaces is stored
        // as a Parcelable; the test looks at the declared class, not at the runtime object.
        if (Parcelable::class.java.isAssignableFrom(BillGroupingDetailViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillGroupingDetailViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(BillGroupingDetailViewModel.NavArgs::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    /**
     * Mirrors toBundle but fills a SavedStateHandle, so fromSavedStateHandle can rebuild the same
     * arguments from it.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BillGroupingDetailViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillGroupingDetailViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(BillGroupingDetailViewModel.NavArgs::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillGroupingDetailFragmentArgs {
            // Sets the class loader before any read so that the bundle can rebuild the app's own
            // NavArgs class from parcelled data.
            bundle.setClassLoader(BillGroupingDetailFragmentArgs::class.java.getClassLoader())
            val __data : BillGroupingDetailViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(BillGroupingDetailViewModel.NavArgs::class.java) || Serializable::class.java.isAssignableFrom(BillGroupingDetailViewModel.NavArgs::class.java)) {
                    // If the key holds a value of some other type, this cast throws
                    // ClassCastException instead of the IllegalArgumentException below.
                    __data = bundle.get("data") as BillGroupingDetailViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(BillGroupingDetailViewModel.NavArgs::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key that is present but maps to null gets its own error, separate from a
                // missing key, so the two failures report different messages.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                } else {
                    return BillGroupingDetailFragmentArgs(__data)
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BillGroupingDetailFragmentArgs {
            val __data : BillGroupingDetailViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(BillGroupingDetailViewModel.NavArgs::class.java) || Serializable::class.java.isAssignableFrom(BillGroupingDetailViewModel.NavArgs::class.java)) {
                    // Uses the same type check, cast and exceptions as fromBundle, but reads from
                    // the handle's map and does not set a class loader.
                    __data = savedStateHandle.get("data") as BillGroupingDetailViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(BillGroupingDetailViewModel.NavArgs::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                } else {
                    return BillGroupingDetailFragmentArgs(__data)
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
