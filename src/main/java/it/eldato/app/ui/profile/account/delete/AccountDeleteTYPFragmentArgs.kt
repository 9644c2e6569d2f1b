/*
 * Holds the single required argument of the deletion message screen, a MessageViewModel.NavArgs
 * stored under the "data" key, and converts it to and from a Bundle or a SavedStateHandle. The
 * writing methods store the value as Parcelable when its class allows, else as Serializable, and
 * throw UnsupportedOperationException if it is neither. The reading factories throw
 * IllegalArgumentException when the key is absent or holds null, so a built instance always has
 * data.
 */
package it.eldato.app.ui.profile.account.delete

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

data class AccountDeleteTYPFragmentArgs(
  val `data`: MessageViewModel.NavArgs
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a class implementing both is written as
    // Parcelable.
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

  /**
   * Mirrors toBundle for code that reads arguments through a ViewModel's SavedStateHandle, using
   * the same key and the same type check.
   */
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
    fun fromBundle(bundle: Bundle): AccountDeleteTYPFragmentArgs {
      // Setting this class's loader lets the Bundle unparcel the NavArgs class when "data" is
      // first read.
      bundle.setClassLoader(AccountDeleteTYPFragmentArgs::class.java.classLoader)
      val __data : MessageViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        // Either interface is accepted because get returns the stored object however it was
        // written; a value of another type under "data" makes the cast throw ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          __data = bundle.get("data") as MessageViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value is rejected like a missing key, because data is
        // non-nullable.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return AccountDeleteTYPFragmentArgs(__data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountDeleteTYPFragmentArgs {
      val __data : MessageViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          __data = savedStateHandle.get<MessageViewModel.NavArgs?>("data")
        } else {
          throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return AccountDeleteTYPFragmentArgs(__data)
    }
  }
}
