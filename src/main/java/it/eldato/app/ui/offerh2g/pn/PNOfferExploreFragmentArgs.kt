/*
 * Carries the one required "data" argument of the offer explore fragment and moves it in and out
 * of a Bundle or a SavedStateHandle under the key "data". Writers and readers use the same key,
 * and both choose between Parcelable and Serializable by checking the declared type. Both readers
 * reject a missing key, a null value, or a type that is neither Parcelable nor Serializable, so
 * any instance built by them always holds a non-null value.
 */
package it.eldato.app.ui.offerh2g.pn

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import java.io.Serializable

data class PNOfferExploreFragmentArgs(
    public val `data`: PNExplorePunViewModel.NavArgs
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not the runtime object, so the branch is fixed for
        // every call; if the type were both, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java)) {
            result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java)) {
            result.putSerializable("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(PNExplorePunViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java)) {
            result.set("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java)) {
            result.set("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(PNExplorePunViewModel.NavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PNOfferExploreFragmentArgs {
            // The class loader is set before reading so the stored Parcelable can be rebuilt with
            // this app's classes.
            bundle.setClassLoader(PNOfferExploreFragmentArgs::class.java.getClassLoader())
            val __data : PNExplorePunViewModel.NavArgs?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java)) {
                    // The cast is to the nullable type, so a stored null passes here and is
                    // rejected by the check below.
                    __data = bundle.get("data") as PNExplorePunViewModel.NavArgs?
                } else {
                    throw UnsupportedOperationException(PNExplorePunViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle without the key fails instead of
                // producing an empty argument.
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return PNOfferExploreFragmentArgs(__data)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PNOfferExploreFragmentArgs {
            val __data : PNExplorePunViewModel.NavArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java)) {
                    // The typed get is not checked at runtime here, so a wrong stored type
                    // surfaces only where the value is later used.
                    __data = savedStateHandle.get<PNExplorePunViewModel.NavArgs?>("data")
                } else {
                    throw UnsupportedOperationException(PNExplorePunViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return PNOfferExploreFragmentArgs(__data)
        }
    }
}
