/*
 * Carries the single required argument of the fixed offer detail screen, a
 * BDFixedOfferDetailViewModel.NavArgs kept under the key "data", to and from a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle write it, and the companion's fromBundle and
 * fromSavedStateHandle read it back, so both sides depend on the same "data" key. Every method
 * picks the storage form from the declared NavArgs class: Parcelable first, then Serializable, and
 * otherwise UnsupportedOperationException.
 */
package it.eldato.app.ui.offerh2g.bd.fixedOfferDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.offerh2g.bd.fixedOfferDetail.BDFixedOfferDetailViewModel
import java.io.Serializable

data class BDFixedOfferDetailFragmentArgs(
    val data: BDFixedOfferDetailViewModel.NavArgs
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not on the runtime object, so it takes the same
        // branch on every call. A class that is both Parcelable and Serializable is always stored
        // as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BDFixedOfferDetailViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BDFixedOfferDetailViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(BDFixedOfferDetailViewModel.NavArgs::class.java.name + " " + "must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle but writes into a fresh SavedStateHandle, so that fromSavedStateHandle can
     * read the result back under the same key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BDFixedOfferDetailViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BDFixedOfferDetailViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(BDFixedOfferDetailViewModel.NavArgs::class.java.name + " " + "must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BDFixedOfferDetailFragmentArgs {
            // Set before any read so that a Parcelable value is rebuilt with the class loader that
            // can see the NavArgs class. Without it, unmarshalling may fail to find that class.
            bundle.setClassLoader(BDFixedOfferDetailFragmentArgs::class.java.classLoader)
            val __data: BDFixedOfferDetailViewModel.NavArgs
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(BDFixedOfferDetailViewModel.NavArgs::class.java) || Serializable::class.java.isAssignableFrom(BDFixedOfferDetailViewModel.NavArgs::class.java)) {
                    // A stored null is rejected here. A value of some other type fails the cast
                    // with ClassCastException, not IllegalArgumentException.
                    __data = bundle.get("data") as BDFixedOfferDetailViewModel.NavArgs? ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(BDFixedOfferDetailViewModel.NavArgs::class.java.name + " " + "must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default to fall back to, so a bundle without "data" can never
                // produce args.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return BDFixedOfferDetailFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BDFixedOfferDetailFragmentArgs {
            val __data: BDFixedOfferDetailViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(BDFixedOfferDetailViewModel.NavArgs::class.java) || Serializable::class.java.isAssignableFrom(BDFixedOfferDetailViewModel.NavArgs::class.java)) {
                    __data = savedStateHandle.get<BDFixedOfferDetailViewModel.NavArgs?>("data") ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(BDFixedOfferDetailViewModel.NavArgs::class.java.name + " " + "must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return BDFixedOfferDetailFragmentArgs(__data)
        }
    }
}
