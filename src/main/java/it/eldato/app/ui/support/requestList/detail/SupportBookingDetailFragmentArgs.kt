/*
 * Carries the single required argument of the booking detail screen, a
 * SupportBookingDetailViewModel.NavArgs value kept under the key "data", and moves it into and out
 * of a Bundle or a SavedStateHandle. The writing methods pick Parcelable before Serializable by
 * checking the NavArgs class at runtime. The reading methods accept the value only if one of those
 * two interfaces applies. Reading throws IllegalArgumentException when the key is absent or maps
 * to null, so a fragment built from these args always gets a non-null value.
 */
package it.eldato.app.ui.support.requestList.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.`annotation`.MainThread
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.support.requestList.detail.SupportBookingDetailViewModel
import java.io.Serializable

data class SupportBookingDetailFragmentArgs(
  public val `data`: SupportBookingDetailViewModel.NavArgs
) : NavArgs {
  /**
   * The check is made on the declared NavArgs class, not on the runtime object, so a type that
   * implements both interfaces is always stored as Parcelable; a type with neither throws
   * UnsupportedOperationException before anything is written.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(SupportBookingDetailViewModel.NavArgs::class.java))
        {
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SupportBookingDetailViewModel.NavArgs::class.java))
        {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(SupportBookingDetailViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Follows the same type choice as toBundle but writes into a fresh SavedStateHandle, and is
   * marked for use on the main thread only.
   */
  @MainThread
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SupportBookingDetailViewModel.NavArgs::class.java))
        {
      result.set("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SupportBookingDetailViewModel.NavArgs::class.java))
        {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(SupportBookingDetailViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SupportBookingDetailFragmentArgs {
      // The fragment's class loader lets the Bundle unparcel the app's own NavArgs class; without
      // it, reading a custom Parcelable can fail to find the class.
      bundle.classLoader = SupportBookingDetailFragmentArgs::class.java.classLoader
      val __data : SupportBookingDetailViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(SupportBookingDetailViewModel.NavArgs::class.java)
            || Serializable::class.java.isAssignableFrom(SupportBookingDetailViewModel.NavArgs::class.java))
            {
          // The untyped get covers both storage forms, and the nullable cast lets a stored null
          // through so the check below can reject it with a clear message.
          __data = bundle.get("data") as SupportBookingDetailViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(SupportBookingDetailViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SupportBookingDetailFragmentArgs(__data)
    }

    @JvmStatic
    @MainThread
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SupportBookingDetailFragmentArgs {
      // Unlike fromBundle there is no class loader step here; the value is read from the handle as
      // it is.
      val __data : SupportBookingDetailViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(SupportBookingDetailViewModel.NavArgs::class.java)
            || Serializable::class.java.isAssignableFrom(SupportBookingDetailViewModel.NavArgs::class.java))
            {
          __data = savedStateHandle.get<SupportBookingDetailViewModel.NavArgs?>("data")
        } else {
          throw UnsupportedOperationException(SupportBookingDetailViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SupportBookingDetailFragmentArgs(__data)
    }
  }
}
