/*
 * Moves the referral screen's single nullable "data" argument between a typed object and either a
 * Bundle or a SavedStateHandle, always under the key "data". toBundle and toSavedStateHandle write
 * that key, and fromBundle and fromSavedStateHandle read it back, so the key string must match on
 * both sides. Each path checks at run time whether ReferralViewModel.NavArgs is Parcelable or
 * Serializable, and tests Parcelable first. Reading requires the key to be present, though its
 * value may be null.
 */
package it.eldato.app.ui.referral

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.referral.ReferralViewModel
import java.io.Serializable

data class ReferralFragmentArgs(
    val `data`: ReferralViewModel.NavArgs?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as
        // Parcelable; the nullable cast lets a null data be written under the key.
        if (Parcelable::class.java.isAssignableFrom(ReferralViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReferralViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.`data` as Serializable?)
        } else {
            throw UnsupportedOperationException(ReferralViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same type order, but fills a SavedStateHandle instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ReferralViewModel.NavArgs::class.java)) {
            result.set("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReferralViewModel.NavArgs::class.java)) {
            result.set("data", this.`data` as Serializable?)
        } else {
            throw UnsupportedOperationException(ReferralViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReferralFragmentArgs {
            // The loader is set before any read so the bundle can unmarshal Parcelable classes
            // defined in the app rather than only framework ones.
            bundle.classLoader = ReferralFragmentArgs::class.java.classLoader
            val __data : ReferralViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(ReferralViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReferralViewModel.NavArgs::class.java)) {
                    // The runtime class is not checked first, so a non-null value of another type
                    // under "data" fails here with a ClassCastException.
                    __data = bundle.get("data") as ReferralViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(ReferralViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return ReferralFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReferralFragmentArgs {
            val __data : ReferralViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(ReferralViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReferralViewModel.NavArgs::class.java)) {
                    __data = savedStateHandle.get<ReferralViewModel.NavArgs?>("data")
                } else {
                    throw UnsupportedOperationException(ReferralViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return ReferralFragmentArgs(__data)
        }
    }
}
