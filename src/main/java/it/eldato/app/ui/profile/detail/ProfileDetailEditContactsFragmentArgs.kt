/*
 * Carries the one required "data" argument of a navigation destination and converts it to and from
 * a Bundle and a SavedStateHandle. Writing chooses Parcelable or Serializable by testing the
 * declared NavArgs class at runtime. Reading tests the same class before it fetches the value
 * under the "data" key. Both readers throw IllegalArgumentException when the key is missing or
 * holds null. Every path throws UnsupportedOperationException when the class implements neither
 * interface, and all four methods rely on the same key string.
 */
package it.eldato.app.ui.profile.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.profile.detail.BaseProfileDetailEditDataViewModel
import java.io.Serializable

/**
 * Holds the single non-null payload that the contacts edit destination reads, and gets equals,
 * hashCode and copy from it as a data class.
 */
data class ProfileDetailEditContactsFragmentArgs(
  val `data`: BaseProfileDetailEditDataViewModel.NavArgs
) : NavArgs {
  /**
   * The branch is chosen from the declared NavArgs class, not the runtime object. Parcelable is
   * tested first, so a type that implements both interfaces is stored with putParcelable.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(BaseProfileDetailEditDataViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BaseProfileDetailEditDataViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(BaseProfileDetailEditDataViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle by storing the same payload under the same "data" key in a new
   * SavedStateHandle, which fromSavedStateHandle reads back.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BaseProfileDetailEditDataViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BaseProfileDetailEditDataViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(BaseProfileDetailEditDataViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProfileDetailEditContactsFragmentArgs {
      // Sets this class's loader on the bundle before anything is read, so a Parcelable app class
      // can be found when the bundle is unmarshalled.
      bundle.setClassLoader(ProfileDetailEditContactsFragmentArgs::class.java.classLoader)
      val __data : BaseProfileDetailEditDataViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(BaseProfileDetailEditDataViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(BaseProfileDetailEditDataViewModel.NavArgs::class.java)) {
          // Bundle.get is untyped, so a value of another type stored under "data" makes this cast
          // throw ClassCastException.
          __data = bundle.get("data") as BaseProfileDetailEditDataViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(BaseProfileDetailEditDataViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected apart from a missing key, so the two
        // cases give different messages.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return ProfileDetailEditContactsFragmentArgs(__data)
    }

    /**
     * Follows the same checks as fromBundle but reads from the handle's contents, so it needs no
     * class loader step.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProfileDetailEditContactsFragmentArgs {
      val __data : BaseProfileDetailEditDataViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(BaseProfileDetailEditDataViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(BaseProfileDetailEditDataViewModel.NavArgs::class.java)) {
          __data = savedStateHandle.get<BaseProfileDetailEditDataViewModel.NavArgs?>("data")
        } else {
          throw UnsupportedOperationException(BaseProfileDetailEditDataViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return ProfileDetailEditContactsFragmentArgs(__data)
    }
  }
}
