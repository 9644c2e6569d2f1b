/*
 * Carries the single nullable "data" argument for the notification list screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "data". The writers choose Parcelable or
 * Serializable storage by checking which interface NotificationListViewModel.NavArgs implements.
 * Parcelable is checked first, so a type that implements both is stored as Parcelable. The readers
 * require the key to exist but accept a null value, so null survives a round trip through toBundle
 * and fromBundle.
 */
package it.eldato.app.ui.notifications.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.notifications.NotificationListViewModel
import java.io.Serializable

data class NotificationListFragmentArgs(
  val `data`: NotificationListViewModel.NavArgs?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not on the value, so a null data still takes this branch
    // and stores a null Parcelable.
    if (Parcelable::class.java.isAssignableFrom(NotificationListViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NotificationListViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.`data` as Serializable?)
    } else {
      throw UnsupportedOperationException(NotificationListViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NotificationListViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NotificationListViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Serializable?)
    } else {
      throw UnsupportedOperationException(NotificationListViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NotificationListFragmentArgs {
      // Setting the class loader before reading lets the Parcelable value be rebuilt with the
      // app's own classes.
      bundle.setClassLoader(NotificationListFragmentArgs::class.java.classLoader)
      val `data` : NotificationListViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(NotificationListViewModel.NavArgs::class.java)
            || Serializable::class.java.isAssignableFrom(NotificationListViewModel.NavArgs::class.java)) {
          // A stored null passes this cast and yields null data, so only an absent key is treated
          // as an error.
          `data` = bundle.get("data") as NotificationListViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(NotificationListViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key fails here even though data is nullable, because no default value exists
        // to fall back on.
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return NotificationListFragmentArgs(`data`)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NotificationListFragmentArgs {
      val `data` : NotificationListViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(NotificationListViewModel.NavArgs::class.java)
            || Serializable::class.java.isAssignableFrom(NotificationListViewModel.NavArgs::class.java)) {
          // No class loader is set on this path, and the typed get returns the stored value,
          // including null.
          `data` = savedStateHandle.get("data")
        } else {
          throw UnsupportedOperationException(NotificationListViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return NotificationListFragmentArgs(`data`)
    }
  }
}
