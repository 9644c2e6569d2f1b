/*
 * Moves the bill detail screen's single nullable "data" argument between a typed value and either
 * a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write it under the key "data",
 * and fromBundle and fromSavedStateHandle read it back from that key. Each path checks the NavArgs
 * class, choosing Parcelable first and then Serializable, and throws UnsupportedOperationException
 * if it is neither.
 */
package it.eldato.app.ui.bills.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.bills.detail.BillDetailViewModel
import java.io.Serializable

data class BillDetailFragmentArgs(
  val `data`: BillDetailViewModel.NavArgs?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type that implements both is stored as a
    // Parcelable; a null data value is still written, as null under the key.
    if (Parcelable::class.java.isAssignableFrom(BillDetailViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(BillDetailViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.`data` as Serializable?)
    } else {
      throw UnsupportedOperationException(BillDetailViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The same type order as toBundle is used, so a handle and a bundle built from the same args
    // hold the value the same way.
    if (Parcelable::class.java.isAssignableFrom(BillDetailViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(BillDetailViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Serializable?)
    } else {
      throw UnsupportedOperationException(BillDetailViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BillDetailFragmentArgs {
      // Setting this class's loader on the bundle lets the stored value be unparcelled into the
      // NavArgs class when bundle.get reads it below.
      bundle.setClassLoader(BillDetailFragmentArgs::class.java.classLoader)
      val __data : BillDetailViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(BillDetailViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(BillDetailViewModel.NavArgs::class.java)) {
          // The cast accepts null, but a non-null value of another type under "data" throws
          // ClassCastException here.
          __data = bundle.get("data") as BillDetailViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(BillDetailViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return BillDetailFragmentArgs(__data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BillDetailFragmentArgs {
      val __data : BillDetailViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(BillDetailViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(BillDetailViewModel.NavArgs::class.java)) {
          // The typed indexed get takes its type from the declared variable, so no explicit cast
          // is written; the result may be null.
          __data = savedStateHandle["data"]
        } else {
          throw UnsupportedOperationException(BillDetailViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return BillDetailFragmentArgs(__data)
    }
  }
}
