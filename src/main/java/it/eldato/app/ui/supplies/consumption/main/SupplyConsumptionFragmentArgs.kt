/*
 * Typed holder for the screen's single nullable navigation argument, stored under the key "data".
 * It converts that argument to and from a Bundle and a SavedStateHandle. On write, it checks the
 * NavArgs class, not the value, to choose Parcelable or Serializable storage. On read, the key
 * must be present, though its value may be null.
 */
package it.eldato.app.ui.supplies.consumption.main

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.supplies.consumption.main.SupplyConsumptionViewModel
import java.io.Serializable

data class SupplyConsumptionFragmentArgs(
  val data: SupplyConsumptionViewModel.NavArgs?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the declared class, so a null data is still stored under the key, and a
    // later fromBundle reads it back as null rather than failing.
    if (Parcelable::class.java.isAssignableFrom(SupplyConsumptionViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.data as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SupplyConsumptionViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.data as Serializable?)
    } else {
      // This is thrown whenever NavArgs implements neither interface, even if data is null.
      throw UnsupportedOperationException(SupplyConsumptionViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SupplyConsumptionViewModel.NavArgs::class.java)) {
      result.set("data", this.data as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SupplyConsumptionViewModel.NavArgs::class.java)) {
      result.set("data", this.data as Serializable?)
    } else {
      throw UnsupportedOperationException(SupplyConsumptionViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SupplyConsumptionFragmentArgs {
      // The bundle gets this class's loader so it can rebuild the app-defined NavArgs class when
      // it is unmarshalled.
      bundle.setClassLoader(SupplyConsumptionFragmentArgs::class.java.classLoader)
      val __data : SupplyConsumptionViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(SupplyConsumptionViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(SupplyConsumptionViewModel.NavArgs::class.java)) {
          // bundle.get returns an untyped value, so it is cast to the nullable NavArgs type.
          __data = bundle.get("data") as SupplyConsumptionViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(SupplyConsumptionViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key fails at once, because the argument has no default value to fall back on.
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SupplyConsumptionFragmentArgs(__data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SupplyConsumptionFragmentArgs {
      val __data : SupplyConsumptionViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(SupplyConsumptionViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(SupplyConsumptionViewModel.NavArgs::class.java)) {
          // The typed get is inferred from __data's declared type, NavArgs?, so a null stored
          // value passes through.
          __data = savedStateHandle["data"]
        } else {
          throw UnsupportedOperationException(SupplyConsumptionViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SupplyConsumptionFragmentArgs(__data)
    }
  }
}
