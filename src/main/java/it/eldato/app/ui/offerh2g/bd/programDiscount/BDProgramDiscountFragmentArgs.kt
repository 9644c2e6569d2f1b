/*
 * Carries the single required argument of the program discount screen, a
 * BDProgramDiscountViewModel.NavArgs kept under the key "data", through a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle store it, and the companion's fromBundle and
 * fromSavedStateHandle restore it. Each chooses Parcelable, then Serializable, from the declared
 * NavArgs class, and throws UnsupportedOperationException when neither applies.
 */
package it.eldato.app.ui.offerh2g.bd.programDiscount

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.offerh2g.bd.programDiscount.BDProgramDiscountViewModel
import java.io.Serializable

data class BDProgramDiscountFragmentArgs(
    val data: BDProgramDiscountViewModel.NavArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The declared type, not the instance, decides the branch, so the choice is fixed. A type
        // implementing both interfaces always goes in as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BDProgramDiscountViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BDProgramDiscountViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(BDProgramDiscountViewModel.NavArgs::class.java.name + " " + "must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same choice of form as toBundle, written into a new SavedStateHandle under "data" so that
     * fromSavedStateHandle can restore it.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BDProgramDiscountViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BDProgramDiscountViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(BDProgramDiscountViewModel.NavArgs::class.java.name + " " + "must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BDProgramDiscountFragmentArgs {
            // Needed so that a Parcelable stored in the bundle is unmarshalled with a loader that
            // can find the NavArgs class. Otherwise reading it may fail.
            bundle.setClassLoader(BDProgramDiscountFragmentArgs::class.java.classLoader)
            val __data: BDProgramDiscountViewModel.NavArgs
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(BDProgramDiscountViewModel.NavArgs::class.java) || Serializable::class.java.isAssignableFrom(BDProgramDiscountViewModel.NavArgs::class.java)) {
                    // A present key holding null is refused. A value of the wrong type surfaces as
                    // ClassCastException from the cast, not as IllegalArgumentException.
                    __data = bundle.get("data") as BDProgramDiscountViewModel.NavArgs? ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(BDProgramDiscountViewModel.NavArgs::class.java.name + " " + "must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // "data" has no default, so its absence always aborts construction.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return BDProgramDiscountFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BDProgramDiscountFragmentArgs {
            val __data: BDProgramDiscountViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(BDProgramDiscountViewModel.NavArgs::class.java) || Serializable::class.java.isAssignableFrom(BDProgramDiscountViewModel.NavArgs::class.java)) {
                    __data = savedStateHandle.get<BDProgramDiscountViewModel.NavArgs?>("data") ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(BDProgramDiscountViewModel.NavArgs::class.java.name + " " + "must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return BDProgramDiscountFragmentArgs(__data)
        }
    }
}
