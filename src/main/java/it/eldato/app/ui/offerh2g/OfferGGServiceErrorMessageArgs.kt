/*
 * Holds the one required, non-null "data" argument for the offer service error message screen and
 * converts it to and from a Bundle or a SavedStateHandle. Writers pick Parcelable or Serializable
 * storage by reflecting on MessageViewModel.NavArgs, checking Parcelable first, and throw
 * UnsupportedOperationException if the class implements neither. Readers reject two cases with
 * IllegalArgumentException: a missing "data" key, and a key that is present but holds null. A
 * valid instance therefore always wraps a real object.
 */
package it.eldato.app.ui.offerh2g

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

data class OfferGGServiceErrorMessageArgs(
  val `data`: MessageViewModel.NavArgs
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
      // The cast is non-nullable because the constructor already guarantees data is not null.
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OfferGGServiceErrorMessageArgs {
      bundle.setClassLoader(OfferGGServiceErrorMessageArgs::class.java.classLoader)
      val __data : MessageViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          // The cast must be nullable, because casting a stored null straight to the non-null type
          // would throw before the clearer message below.
          __data = bundle.get("data") as MessageViewModel.NavArgs?
          if (__data == null) {
            // A null under an existing key is rejected here, unlike readers of nullable arguments,
            // which pass null through.
            throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // This check runs first, so a missing key and a null value produce different messages.
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return OfferGGServiceErrorMessageArgs(__data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OfferGGServiceErrorMessageArgs {
      val __data : MessageViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          // SavedStateHandle get returns null both for a stored null and for a value it cannot
          // cast, so the check below covers both.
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
      return OfferGGServiceErrorMessageArgs(__data)
    }
  }
}
