/*
 * Moves one required value, stored under the key "data", between a typed object and either a
 * navigation Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the value,
 * choosing Parcelable storage before Serializable. fromBundle and fromSavedStateHandle read the
 * same key back and reject a missing or null value. The key string must be identical in all four
 * methods for a value written by one side to be found by the other.
 */
package it.eldato.app.ui.offerh2g.gg.editSpecialDay

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.offerh2g.gg.editSpecialDay.GGEditDiscountDetailViewModel
import java.io.Serializable

data class GGEditDiscountDetailFragmentArgs(
    val data: GGEditDiscountDetailViewModel.NavArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable. The test is made on the declared class, not on the runtime instance.
        if (Parcelable::class.java.isAssignableFrom(GGEditDiscountDetailViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GGEditDiscountDetailViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            // Reached only when the declared type implements neither interface; the method then
            // throws instead of returning a Bundle.
            throw UnsupportedOperationException(GGEditDiscountDetailViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(GGEditDiscountDetailViewModel.NavArgs::class.java)) {
            // Stored under the same "data" key and with the same Parcelable-first order that
            // fromSavedStateHandle relies on when it reads the value back.
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GGEditDiscountDetailViewModel.NavArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(GGEditDiscountDetailViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): GGEditDiscountDetailFragmentArgs {
            // Setting this class's loader lets the Bundle unmarshal the stored custom type when
            // "data" is read below.
            bundle.setClassLoader(GGEditDiscountDetailFragmentArgs::class.java.classLoader)
            // containsKey only detects an absent key; a key present with a null value passes here
            // and is rejected by the null check below.
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            val data : GGEditDiscountDetailViewModel.NavArgs?
            if (Parcelable::class.java.isAssignableFrom(GGEditDiscountDetailViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(GGEditDiscountDetailViewModel.NavArgs::class.java)) {
                // The untyped get returns the value whichever of the two ways toBundle stored it,
                // so one read covers both branches.
                data = bundle.get("data") as GGEditDiscountDetailViewModel.NavArgs?
            } else {
                throw UnsupportedOperationException(GGEditDiscountDetailViewModel.NavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Without this check, a present-but-null entry would produce an args object whose
            // non-null field holds null.
            if (data == null) {
                throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            }
            return GGEditDiscountDetailFragmentArgs(data)
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GGEditDiscountDetailFragmentArgs {
            // Applies the same two checks as fromBundle, each throwing IllegalArgumentException:
            // first for a missing key, then for a null value.
            if (!savedStateHandle.contains("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            val data : GGEditDiscountDetailViewModel.NavArgs?
            if (Parcelable::class.java.isAssignableFrom(GGEditDiscountDetailViewModel.NavArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(GGEditDiscountDetailViewModel.NavArgs::class.java)) {
                data = savedStateHandle.get<GGEditDiscountDetailViewModel.NavArgs?>("data")
            } else {
                throw UnsupportedOperationException(GGEditDiscountDetailViewModel.NavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (data == null) {
                throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
            }
            return GGEditDiscountDetailFragmentArgs(data)
        }
    }
}
