/*
 * Carries the single "data" navigation argument for the supply-manage screen and converts it to
 * and from a Bundle or a SavedStateHandle, always under the key "data". Writing picks the storage
 * form from the argument's declared type, testing Parcelable before Serializable. Reading requires
 * the key to be present and casts whatever is stored back to the argument type. So a null value
 * round-trips, but a missing key throws IllegalArgumentException.
 */
package it.eldato.app.ui.supplies.manage

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class SupplyManageFragmentArgs(
  val data: SupplyManageViewModel.NavArgs?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not on the runtime value, so a null data still takes this
    // branch and is stored as a null Parcelable. A type implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(SupplyManageViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.data as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SupplyManageViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.data as Serializable?)
    } else {
      throw UnsupportedOperationException(SupplyManageViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SupplyManageViewModel.NavArgs::class.java)) {
      result.set("data", this.data as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SupplyManageViewModel.NavArgs::class.java)) {
      result.set("data", this.data as Serializable?)
    } else {
      throw UnsupportedOperationException(SupplyManageViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SupplyManageFragmentArgs {
      // Setting the loader lets the Bundle unmarshal the app's own argument class before get reads
      // it.
      bundle.setClassLoader(SupplyManageFragmentArgs::class.java.classLoader)
      val __data : SupplyManageViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(SupplyManageViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(SupplyManageViewModel.NavArgs::class.java)) {
          // get returns an untyped value; casting to the nullable type lets a stored null through
          // without an exception.
          __data = bundle.get("data") as SupplyManageViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(SupplyManageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SupplyManageFragmentArgs(__data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SupplyManageFragmentArgs {
      val __data : SupplyManageViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(SupplyManageViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(SupplyManageViewModel.NavArgs::class.java)) {
          __data = savedStateHandle.get<SupplyManageViewModel.NavArgs?>("data")
        } else {
          throw UnsupportedOperationException(SupplyManageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SupplyManageFragmentArgs(__data)
    }
  }
}
