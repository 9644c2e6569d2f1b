/*
 * Carries the single required, non-null argument, data, of the sent confirmation screen, and
 * converts it to and from a Bundle or a SavedStateHandle under the key "data". The writers pick
 * Parcelable or Serializable storage by checking at runtime which interface
 * MessageViewModel.NavArgs implements. The readers accept the value if the type implements either
 * interface. Both readers reject a missing key and a key mapped to null with
 * IllegalArgumentException, so every instance they return holds a value.
 */
package it.eldato.app.ui.supplies.meterReading.send

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable
import kotlin.jvm.JvmStatic

// The navArgs() property delegate uses reflection to access the code generated here at runtime.
@Keep
data class SupplyMeterReadingSentTypFragmentArgs(
    val `data`: MessageViewModel.NavArgs
) : NavArgs {
  @Keep
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
      // The cast is non-null because the data field cannot hold null.
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      // The check depends only on the class, so if it fails here, every call fails the same way.
      throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Keep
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
    @Keep
    fun fromBundle(bundle: Bundle): SupplyMeterReadingSentTypFragmentArgs {
      // The class loader is set before any read so the bundle can resolve the NavArgs class when
      // it unpacks the stored value.
      bundle.classLoader = SupplyMeterReadingSentTypFragmentArgs::class.java.classLoader
      val `data` : MessageViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          // The cast is to a nullable type, so a stored null reaches the explicit check below
          // instead of failing in the cast.
          `data` = bundle.get("data") as MessageViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      // This branch is reached when the key exists but maps to null; unlike the send screen's
      // nullable argument, that case is rejected here.
      if (`data` == null) {
        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
      }
      return SupplyMeterReadingSentTypFragmentArgs(`data`)
    }

    @JvmStatic
    @Keep
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SupplyMeterReadingSentTypFragmentArgs {
      val `data` : MessageViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          // The cast is to a nullable type, so a stored null reaches the check below.
          `data` = savedStateHandle.get<MessageViewModel.NavArgs?>("data")
        } else {
          throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      // The same presence and non-null rules as fromBundle apply to values read from the handle.
      if (`data` == null) {
        throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
      }
      return SupplyMeterReadingSentTypFragmentArgs(`data`)
    }
  }
}
