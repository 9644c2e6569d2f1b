/*
 * Converts the support request detail screen's single required "data" argument between a typed
 * value and a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle store it under the key
 * "data". They pick Parcelable storage when the NavArgs class implements Parcelable, otherwise
 * Serializable, and otherwise throw UnsupportedOperationException. fromBundle and
 * fromSavedStateHandle read the same key back and reject a missing key or a null value with
 * IllegalArgumentException, so writer and reader must agree on that key.
 */
package it.eldato.app.ui.support.requestList.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.support.requestList.detail.SupportRequestDetailViewModel
import java.io.Serializable

data class SupportRequestDetailFragmentArgs(
  val `data`: SupportRequestDetailViewModel.NavArgs
) : NavArgs {
  /**
   * Parcelable is tested before Serializable, so a class implementing both is stored as
   * Parcelable. The test looks at the declared NavArgs class, not at the runtime instance, so the
   * same branch is taken on every call.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(SupportRequestDetailViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable)
    } else if(Serializable::class.java.isAssignableFrom(SupportRequestDetailViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(SupportRequestDetailViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * This uses the same type dispatch as toBundle, but the value goes into a new SavedStateHandle
   * instead of a Bundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SupportRequestDetailViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Parcelable)
    } else if(Serializable::class.java.isAssignableFrom(SupportRequestDetailViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(SupportRequestDetailViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SupportRequestDetailFragmentArgs {
      // Setting this class's loader lets the Bundle unmarshal the app's own Parcelable classes. A
      // bundle restored from a parcel may otherwise fail to find them.
      bundle.setClassLoader(SupportRequestDetailFragmentArgs::class.java.classLoader)
      val __data : SupportRequestDetailViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(SupportRequestDetailViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(SupportRequestDetailViewModel.NavArgs::class.java)) {
          // Either interface permits a plain get-and-cast, because Bundle.get returns the stored
          // object however it was put. A stored value of another type fails here with
          // ClassCastException.
          __data = bundle.get("data") as SupportRequestDetailViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(SupportRequestDetailViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present with a null value, for example after putParcelable("data", null).
        // containsKey is then true but get returns null, which is rejected here.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SupportRequestDetailFragmentArgs(__data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SupportRequestDetailFragmentArgs {
      val __data : SupportRequestDetailViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(SupportRequestDetailViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(SupportRequestDetailViewModel.NavArgs::class.java)) {
          __data = savedStateHandle.get<SupportRequestDetailViewModel.NavArgs?>("data")
        } else {
          throw UnsupportedOperationException(SupportRequestDetailViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SupportRequestDetailFragmentArgs(__data)
    }
  }
}
