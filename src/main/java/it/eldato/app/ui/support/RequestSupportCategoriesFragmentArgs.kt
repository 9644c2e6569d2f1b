/*
 * Carries one nullable navigation argument, stored under the key "data", and converts it to and
 * from a Bundle or a SavedStateHandle. On write it picks the Parcelable or Serializable form by
 * checking which interface the declared NavArgs class implements, and throws if it implements
 * neither. On read the key must be present, though its value may be null. Output from toBundle
 * read back by fromBundle gives an equal instance, and toSavedStateHandle pairs with
 * fromSavedStateHandle the same way.
 */
package it.eldato.app.ui.support

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.support.RequestSupportCategoriesViewModel
import java.io.Serializable

data class RequestSupportCategoriesFragmentArgs(
  val `data`: RequestSupportCategoriesViewModel.NavArgs?,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    // The test is on the declared class, not the value, so a null data still takes this branch and
    // stores null under the key.
    if (Parcelable::class.java.isAssignableFrom(RequestSupportCategoriesViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(RequestSupportCategoriesViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.`data` as Serializable?)
    } else {
      // Reached only if NavArgs implements neither interface; every method here repeats the same
      // check and fails the same way.
      throw UnsupportedOperationException(RequestSupportCategoriesViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RequestSupportCategoriesViewModel.NavArgs::class.java)) {
      // The casts mirror toBundle, so both containers hold the value in the same form.
      result.set("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(RequestSupportCategoriesViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Serializable?)
    } else {
      throw UnsupportedOperationException(RequestSupportCategoriesViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RequestSupportCategoriesFragmentArgs {
      // Sets the class loader to the app's own loader so a Parcelable NavArgs can be resolved when
      // the bundle is unparcelled.
      bundle.setClassLoader(RequestSupportCategoriesFragmentArgs::class.java.classLoader)
      val __data : RequestSupportCategoriesViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        // Either interface is enough on read, because get returns the stored object whichever way
        // it was written.
        if (Parcelable::class.java.isAssignableFrom(RequestSupportCategoriesViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestSupportCategoriesViewModel.NavArgs::class.java)) {
          __data = bundle.get("data") as RequestSupportCategoriesViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(RequestSupportCategoriesViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Only the key's presence is checked: a bundle from toBundle with data = null passes and
        // gives args whose data is null.
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return RequestSupportCategoriesFragmentArgs(__data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RequestSupportCategoriesFragmentArgs {
      val __data : RequestSupportCategoriesViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(RequestSupportCategoriesViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestSupportCategoriesViewModel.NavArgs::class.java)) {
          // The indexed get takes its type, NavArgs?, from the declaration of __data.
          __data = savedStateHandle["data"]
        } else {
          throw UnsupportedOperationException(RequestSupportCategoriesViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Same rule as fromBundle: an absent key fails, but a null value under the key is
        // accepted.
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return RequestSupportCategoriesFragmentArgs(__data)
    }
  }
}
