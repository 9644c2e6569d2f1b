/*
 * Moves the single required "data" argument of a navigation destination between a typed holder and
 * Android's Bundle and SavedStateHandle containers, in both directions. toBundle and
 * toSavedStateHandle store the value under the key "data", and fromBundle and fromSavedStateHandle
 * read it back under that same key, so both sides must keep the key in step. Every path throws if
 * NavArgs implements neither Parcelable nor Serializable; the readers also throw if the key is
 * missing or holds null.
 */
package it.eldato.app.ui.referral

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.referral.ReferralSummaryViewModel
import java.io.Serializable

data class ReferralSummaryFragmentArgs(
  val `data`: ReferralSummaryViewModel.NavArgs
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared NavArgs class, not on the runtime value, so every call takes the
    // same branch; Parcelable is chosen first when the class implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(ReferralSummaryViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReferralSummaryViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(ReferralSummaryViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ReferralSummaryViewModel.NavArgs::class.java)) {
      // The same "data" key as in the Bundle is used, so fromSavedStateHandle can read back what
      // this writes.
      result.set("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReferralSummaryViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(ReferralSummaryViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReferralSummaryFragmentArgs {
      // The bundle's class loader is set to this class's loader before any read, so the custom
      // NavArgs class can be resolved when the bundle unmarshals its contents.
      bundle.classLoader = ReferralSummaryFragmentArgs::class.java.classLoader
      val `data` : ReferralSummaryViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(ReferralSummaryViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ReferralSummaryViewModel.NavArgs::class.java)) {
          // The cast is to a nullable type, so a stored null passes the cast and reaches the null
          // check below; a value of another type throws ClassCastException here.
          `data` = bundle.get("data") as ReferralSummaryViewModel.NavArgs?
          if (`data` == null) {
            throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ReferralSummaryViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is an error with no fallback, since this argument has no default value.
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return ReferralSummaryFragmentArgs(data)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReferralSummaryFragmentArgs {
      val `data` : ReferralSummaryViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(ReferralSummaryViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(ReferralSummaryViewModel.NavArgs::class.java)) {
          // contains only proves that the key exists; a key holding null still gets here and fails
          // the check below.
          `data` = savedStateHandle.get<ReferralSummaryViewModel.NavArgs?>("data")
          if (`data` == null) {
            throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ReferralSummaryViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return ReferralSummaryFragmentArgs(data)
    }
  }
}
