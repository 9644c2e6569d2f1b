/*
 * Carries the single required "data" argument of the refund-sent screen between a navigation
 * Bundle, a SavedStateHandle and a typed object. toBundle and toSavedStateHandle write the value
 * under the key "data", and fromBundle and fromSavedStateHandle read it back under that same key,
 * so the key must stay identical on both sides. Every path checks at run time whether
 * MessageViewModel.NavArgs is Parcelable or Serializable and throws UnsupportedOperationException
 * when it is neither. The readers also throw IllegalArgumentException when the key is missing or
 * holds null.
 */
package it.eldato.app.ui.bills.refund

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

data class BillRefundSentFragmentArgs(
  val data: MessageViewModel.NavArgs,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a type implementing both is always stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.data as Serializable)
    } else {
      throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
      result.set("data", this.data as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
      result.set("data", this.data as Serializable)
    } else {
      throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BillRefundSentFragmentArgs {
      // Setting this class's loader lets the bundle rebuild the app-defined NavArgs class when the
      // value is read.
      bundle.setClassLoader(BillRefundSentFragmentArgs::class.java.classLoader)
      val __data : MessageViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          // bundle.get returns the raw stored object; the cast throws ClassCastException if "data"
          // holds a non-null value of another type.
          __data = bundle.get("data") as MessageViewModel.NavArgs?
          if (__data == null) {
            throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // No default value exists, so a missing key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return BillRefundSentFragmentArgs(__data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BillRefundSentFragmentArgs {
      // Applies the same checks as fromBundle in the same order: a missing key first, then an
      // unsupported type, then a null value.
      val __data : MessageViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          __data = savedStateHandle.get<MessageViewModel.NavArgs?>("data")
          if (__data == null) {
            throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return BillRefundSentFragmentArgs(__data)
    }
  }
}
