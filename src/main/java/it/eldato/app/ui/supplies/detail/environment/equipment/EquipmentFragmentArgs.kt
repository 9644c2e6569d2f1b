/*
 * Converts the equipment screen's navigation argument, a nullable EquipmentViewModel.NavArgs, to
 * and from a Bundle or a SavedStateHandle under the single key "data". toBundle and
 * toSavedStateHandle write the value, and fromBundle and fromSavedStateHandle read it back, so
 * each pair returns the same value. Every method first checks at run time whether the NavArgs
 * class is Parcelable or Serializable, and throws UnsupportedOperationException if it is neither.
 */
package it.eldato.app.ui.supplies.detail.environment.equipment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.supplies.detail.environment.equipment.EquipmentViewModel
import java.io.Serializable
import kotlin.jvm.JvmStatic

public data class EquipmentFragmentArgs(
  public val `data`: EquipmentViewModel.NavArgs?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class that implements both is stored with
    // putParcelable. A null data value is written as a null entry under the key, not left out.
    if (Parcelable::class.java.isAssignableFrom(EquipmentViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(EquipmentViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.`data` as Serializable?)
    } else {
      throw UnsupportedOperationException(EquipmentViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(EquipmentViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(EquipmentViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Serializable?)
    } else {
      throw UnsupportedOperationException(EquipmentViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EquipmentFragmentArgs {
      // Setting the class loader lets the bundle unmarshal Parcelable classes that belong to this
      // app, not only platform classes.
      bundle.classLoader = EquipmentFragmentArgs::class.java.classLoader
      val __data : EquipmentViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(EquipmentViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(EquipmentViewModel.NavArgs::class.java)) {
          __data = bundle.get("data") as EquipmentViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(EquipmentViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return EquipmentFragmentArgs(__data)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EquipmentFragmentArgs {
      val __data : EquipmentViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(EquipmentViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(EquipmentViewModel.NavArgs::class.java)) {
          __data = savedStateHandle.get<EquipmentViewModel.NavArgs?>("data")
        } else {
          throw UnsupportedOperationException(EquipmentViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return EquipmentFragmentArgs(__data)
    }
  }
}
