/*
 * Holds the one nullable "data" argument for a notification-management screen and converts it
 * between the typed object, an Android Bundle and a SavedStateHandle. Each writer uses reflection
 * on the declared class NotificationManageViewModel.NavArgs to choose between storing it as
 * Parcelable or as Serializable, and throws UnsupportedOperationException if the class is neither.
 * Each reader requires the "data" key to be present but accepts a null value under it. So toBundle
 * followed by fromBundle keeps a null unchanged.
 */
package it.eldato.app.ui.notifications.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.notifications.NotificationManageViewModel
import java.io.Serializable

data class NotificationManageFragmentArgs(
  val data: NotificationManageViewModel.NavArgs?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(NotificationManageViewModel.NavArgs::class.java)) {
      // A null data still puts the key, so containsKey in fromBundle succeeds and null is read
      // back.
      result.putParcelable("data", this.data as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NotificationManageViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.data as Serializable?)
    } else {
      throw UnsupportedOperationException(NotificationManageViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(NotificationManageViewModel.NavArgs::class.java)) {
      result.set("data", this.data as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(NotificationManageViewModel.NavArgs::class.java)) {
      result.set("data", this.data as Serializable?)
    } else {
      throw UnsupportedOperationException(NotificationManageViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NotificationManageFragmentArgs {
      // The class loader is set before reading so the Bundle can rebuild app-defined Parcelable
      // classes.
      bundle.setClassLoader(NotificationManageFragmentArgs::class.java.classLoader)
      val __data : NotificationManageViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(NotificationManageViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(NotificationManageViewModel.NavArgs::class.java)) {
          // The untyped get is cast to a nullable type, so a stored null passes through without
          // error.
          __data = bundle.get("data") as NotificationManageViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(NotificationManageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is an error because this argument has no fallback value, even though null
        // itself is allowed.
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return NotificationManageFragmentArgs(__data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NotificationManageFragmentArgs {
      val __data : NotificationManageViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(NotificationManageViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(NotificationManageViewModel.NavArgs::class.java)) {
          // The type check mirrors fromBundle even though get here is generic; a present key with
          // a null value yields null data.
          __data = savedStateHandle.get<NotificationManageViewModel.NavArgs?>("data")
        } else {
          throw UnsupportedOperationException(NotificationManageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return NotificationManageFragmentArgs(__data)
    }
  }
}
