/*
 * Carries the single required argument of the meter reading detail screen between a Bundle or a
 * SavedStateHandle and a typed object; the argument is a MeterReadingDetailViewModel.NavArgs
 * stored under the key "data". toBundle and toSavedStateHandle write the value, and fromBundle and
 * fromSavedStateHandle read it back and rebuild the args, so both sides of each pair must use the
 * same key. Each path first checks whether NavArgs is Parcelable or Serializable and throws
 * UnsupportedOperationException when it is neither.
 */
package it.eldato.app.ui.supplies.meterReading.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.supplies.meterReading.detail.MeterReadingDetailViewModel
import java.io.Serializable

data class MeterReadingDetailFragmentArgs(
  val `data`: MeterReadingDetailViewModel.NavArgs
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type that implements both is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(MeterReadingDetailViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MeterReadingDetailViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(MeterReadingDetailViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MeterReadingDetailViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MeterReadingDetailViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(MeterReadingDetailViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MeterReadingDetailFragmentArgs {
      // The class loader of this class is set on the bundle before reading, so the stored NavArgs
      // class can be resolved when the value is unparcelled.
      bundle.setClassLoader(MeterReadingDetailFragmentArgs::class.java.getClassLoader())
      val __data : MeterReadingDetailViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(MeterReadingDetailViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(MeterReadingDetailViewModel.NavArgs::class.java)) {
          // A value of another type under "data" makes this cast throw ClassCastException rather
          // than yield null.
          __data = bundle.get("data") as MeterReadingDetailViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(MeterReadingDetailViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key may exist with a null value; because data is non-null, that case is rejected
        // here instead of reaching the constructor.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default, so a missing key always fails and "data" must be put before the
        // args are read.
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return MeterReadingDetailFragmentArgs(__data)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MeterReadingDetailFragmentArgs {
      val __data : MeterReadingDetailViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(MeterReadingDetailViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(MeterReadingDetailViewModel.NavArgs::class.java)) {
          __data = savedStateHandle.get<MeterReadingDetailViewModel.NavArgs?>("data")
        } else {
          throw UnsupportedOperationException(MeterReadingDetailViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return MeterReadingDetailFragmentArgs(__data)
    }
  }
}
