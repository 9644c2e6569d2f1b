/*
 * Moves one required, non-null argument, stored under the key "data", between a typed object and
 * either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the value, and
 * fromBundle and fromSavedStateHandle read it back. Every path first checks at runtime whether
 * BillDeliveryMethodPaperViewModel.NavArgs is Parcelable or Serializable and throws
 * UnsupportedOperationException if it is neither. Both readers reject a missing key and a null
 * value with IllegalArgumentException, so a built instance always holds a value.
 */
package it.eldato.app.ui.bills.deliveryMethod

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodPaperViewModel
import java.io.Serializable

data class BillDeliveryMethodPaperFragmentArgs(
  val `data`: BillDeliveryMethodPaperViewModel.NavArgs
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type that implements both is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(BillDeliveryMethodPaperViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BillDeliveryMethodPaperViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.data as Serializable)
    } else {
      throw UnsupportedOperationException(BillDeliveryMethodPaperViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BillDeliveryMethodPaperViewModel.NavArgs::class.java)) {
      result.set("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BillDeliveryMethodPaperViewModel.NavArgs::class.java)) {
      result.set("data", this.data as Serializable)
    } else {
      throw UnsupportedOperationException(BillDeliveryMethodPaperViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BillDeliveryMethodPaperFragmentArgs {
      // The class's own class loader is set so that a Parcelable of an app class can be
      // unmarshalled when the value is read.
      bundle.setClassLoader(BillDeliveryMethodPaperFragmentArgs::class.java.classLoader)
      val __data : BillDeliveryMethodPaperViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(BillDeliveryMethodPaperViewModel.NavArgs::class.java) || Serializable::class.java.isAssignableFrom(BillDeliveryMethodPaperViewModel.NavArgs::class.java)) {
          // Bundle.get returns Any?, so this cast throws ClassCastException if "data" holds a
          // value of some other type.
          __data = bundle.get("data") as BillDeliveryMethodPaperViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(BillDeliveryMethodPaperViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected here, separately from a missing
        // key.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return BillDeliveryMethodPaperFragmentArgs(__data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        BillDeliveryMethodPaperFragmentArgs {
      // Unlike fromBundle, this path sets no class loader, because SavedStateHandle keeps values
      // in a plain map.
      val __data : BillDeliveryMethodPaperViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(BillDeliveryMethodPaperViewModel.NavArgs::class.java) || Serializable::class.java.isAssignableFrom(BillDeliveryMethodPaperViewModel.NavArgs::class.java)) {
          // The type parameter is not checked at runtime, so a wrongly typed value fails later,
          // when __data is used.
          __data = savedStateHandle.get<BillDeliveryMethodPaperViewModel.NavArgs?>("data")
        } else {
          throw UnsupportedOperationException(BillDeliveryMethodPaperViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return BillDeliveryMethodPaperFragmentArgs(__data)
    }
  }
}
