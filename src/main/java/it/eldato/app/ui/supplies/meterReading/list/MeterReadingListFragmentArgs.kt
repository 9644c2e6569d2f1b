/*
 * Carries the argument of the meter reading list screen to and from a Bundle or a
 * SavedStateHandle; the argument is a nullable MeterReadingListViewModel.NavArgs kept under the
 * key "data". The write methods and the read methods pair up through that key, and each one checks
 * that NavArgs is Parcelable or Serializable before touching the value. Unlike the detail screen's
 * args, a null value is accepted in both directions, but the key itself must be present when
 * reading.
 */
package it.eldato.app.ui.supplies.meterReading.list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.supplies.meterReading.list.MeterReadingListViewModel
import java.io.Serializable

data class MeterReadingListFragmentArgs(
  val `data`: MeterReadingListViewModel.NavArgs?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(MeterReadingListViewModel.NavArgs::class.java)) {
      // A null data is written as a null entry, so the key still exists and fromBundle later
      // returns args with null data instead of throwing.
      result.putParcelable("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MeterReadingListViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.`data` as Serializable?)
    } else {
      throw UnsupportedOperationException(MeterReadingListViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MeterReadingListViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(MeterReadingListViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Serializable?)
    } else {
      throw UnsupportedOperationException(MeterReadingListViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MeterReadingListFragmentArgs {
      bundle.setClassLoader(MeterReadingListFragmentArgs::class.java.getClassLoader())
      val __data : MeterReadingListViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(MeterReadingListViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(MeterReadingListViewModel.NavArgs::class.java)) {
          // No null check follows here, so a present key that holds null yields args whose data is
          // null.
          __data = bundle.get("data") as MeterReadingListViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(MeterReadingListViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Only an absent key fails; a bundle from toBundle always contains the key, even when data
        // is null.
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return MeterReadingListFragmentArgs(__data)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MeterReadingListFragmentArgs {
      val __data : MeterReadingListViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(MeterReadingListViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(MeterReadingListViewModel.NavArgs::class.java)) {
          // SavedStateHandle.contains is true for a key set to null, so a handle from
          // toSavedStateHandle with null data reads back here as null data.
          __data = savedStateHandle.get<MeterReadingListViewModel.NavArgs?>("data")
        } else {
          throw UnsupportedOperationException(MeterReadingListViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return MeterReadingListFragmentArgs(__data)
    }
  }
}
