/*
 * Holds the one required "data" argument of the installment plan detail screen and moves it into
 * and out of a Bundle or a SavedStateHandle under the key "data". The two writers choose a storage
 * form from the declared class of the NavArgs type: Parcelable first, then Serializable, and
 * UnsupportedOperationException if it is neither. The two readers accept only a present, non-null
 * "data" entry and throw IllegalArgumentException otherwise. A round trip therefore works only
 * when the value was written under that exact key.
 */
package it.eldato.app.ui.bills.installmentPlan.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.bills.installmentPlan.detail.InstallmentPlanDetailViewModel
import java.io.Serializable

data class InstallmentPlanDetailFragmentArgs(
  val `data`: InstallmentPlanDetailViewModel.NavArgs,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test looks at the declared NavArgs class, not at the runtime object, so the branch is
    // the same on every call; a type that is both Parcelable and Serializable is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(InstallmentPlanDetailViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InstallmentPlanDetailViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(InstallmentPlanDetailViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This mirrors toBundle with the same type checks and key, so the view model side reads the
   * value the same way the fragment does.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(InstallmentPlanDetailViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(InstallmentPlanDetailViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(InstallmentPlanDetailViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InstallmentPlanDetailFragmentArgs {
      // The class loader is set before any read so the bundle can rebuild the app's own Parcelable
      // or Serializable NavArgs class when it unpacks its contents.
      bundle.setClassLoader(InstallmentPlanDetailFragmentArgs::class.java.classLoader)
      val __data : InstallmentPlanDetailViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(InstallmentPlanDetailViewModel.NavArgs::class.java) || Serializable::class.java.isAssignableFrom(InstallmentPlanDetailViewModel.NavArgs::class.java)) {
          // The cast is to a nullable type, so a stored null gets through the cast and is rejected
          // by the explicit null check below with a clearer message.
          __data = bundle.get("data") as InstallmentPlanDetailViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(InstallmentPlanDetailViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a missing key is an error rather than a fallback value.
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return InstallmentPlanDetailFragmentArgs(__data)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        InstallmentPlanDetailFragmentArgs {
      // Unlike fromBundle, no class loader is set here; only key presence, the type check and the
      // null check guard the read.
      val __data : InstallmentPlanDetailViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(InstallmentPlanDetailViewModel.NavArgs::class.java) || Serializable::class.java.isAssignableFrom(InstallmentPlanDetailViewModel.NavArgs::class.java)) {
          __data = savedStateHandle.get<InstallmentPlanDetailViewModel.NavArgs?>("data")
        } else {
          throw UnsupportedOperationException(InstallmentPlanDetailViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return InstallmentPlanDetailFragmentArgs(__data)
    }
  }
}
