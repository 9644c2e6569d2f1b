/*
 * Carries the single nullable argument, data, of the meter-reading send screen, and converts it to
 * and from a Bundle or a SavedStateHandle under the key "data". The writers pick Parcelable or
 * Serializable storage by checking at runtime which interface
 * SupplyMeterReadingSendViewModel.NavArgs implements. The readers accept the stored value if the
 * type implements either interface. Reading requires the key to exist but lets it map to null, so
 * toBundle followed by fromBundle gives equal args even when data is null.
 */
package it.eldato.app.ui.supplies.meterReading.send

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.supplies.meterReading.send.SupplyMeterReadingSendViewModel
import java.io.Serializable
import kotlin.jvm.JvmStatic

// The navArgs() property delegate uses reflection to access the code generated here at runtime.
@Keep
data class SupplyMeterReadingSendFragmentArgs(
    val `data`: SupplyMeterReadingSendViewModel.NavArgs?
) : NavArgs {
  @Keep
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(SupplyMeterReadingSendViewModel.NavArgs::class.java)) {
      // The cast is to a nullable type, so a null data still writes the key, and fromBundle needs
      // that key to be present.
      result.putParcelable("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SupplyMeterReadingSendViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.`data` as Serializable?)
    } else {
      // The check depends only on the class and never on the value, so if it fails here, every
      // call fails the same way.
      throw UnsupportedOperationException(SupplyMeterReadingSendViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Keep
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SupplyMeterReadingSendViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SupplyMeterReadingSendViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Serializable?)
    } else {
      throw UnsupportedOperationException(SupplyMeterReadingSendViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    @Keep
    fun fromBundle(bundle: Bundle): SupplyMeterReadingSendFragmentArgs {
      // The class loader is set before any read so the bundle can resolve the NavArgs class when
      // it unpacks the stored value.
      bundle.classLoader = SupplyMeterReadingSendFragmentArgs::class.java.classLoader
      val `data` : SupplyMeterReadingSendViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(SupplyMeterReadingSendViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(SupplyMeterReadingSendViewModel.NavArgs::class.java)) {
          // The cast is to a nullable type, so a stored null goes through unchanged.
          `data` = bundle.get("data") as SupplyMeterReadingSendViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(SupplyMeterReadingSendViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SupplyMeterReadingSendFragmentArgs(`data`)
    }

    @JvmStatic
    @Keep
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SupplyMeterReadingSendFragmentArgs {
      val `data` : SupplyMeterReadingSendViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(SupplyMeterReadingSendViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(SupplyMeterReadingSendViewModel.NavArgs::class.java)) {
          `data` = savedStateHandle.get<SupplyMeterReadingSendViewModel.NavArgs?>("data")
        } else {
          throw UnsupportedOperationException(SupplyMeterReadingSendViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SupplyMeterReadingSendFragmentArgs(`data`)
    }
  }
}
