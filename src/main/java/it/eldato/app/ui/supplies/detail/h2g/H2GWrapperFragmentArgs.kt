/*
 * Carries the single navigation argument "data", a nullable H2GWrapperViewModel.NavArgs, between a
 * Bundle or SavedStateHandle and a typed value. The to* methods write it and the from* factories
 * read it back under the same key. Each method checks at run time whether the NavArgs class
 * implements Parcelable or Serializable, and throws UnsupportedOperationException if it implements
 * neither.
 */
package it.eldato.app.ui.supplies.detail.h2g

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import it.eldato.app.presentation.supplies.detail.h2g.H2GWrapperViewModel

import java.io.Serializable

data class H2GWrapperFragmentArgs(
  val `data`: H2GWrapperViewModel.NavArgs?
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(H2GWrapperViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(H2GWrapperViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.`data` as Serializable?)
    } else {
      throw UnsupportedOperationException(H2GWrapperViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(H2GWrapperViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(H2GWrapperViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Serializable?)
    } else {
      throw UnsupportedOperationException(H2GWrapperViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): H2GWrapperFragmentArgs {
      // Setting this class's loader on the bundle lets it unparcel NavArgs, an app class, when get
      // is called.
      bundle.setClassLoader(H2GWrapperFragmentArgs::class.java.classLoader)
      val __data : H2GWrapperViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(H2GWrapperViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(H2GWrapperViewModel.NavArgs::class.java)) {
          // The untyped get is deprecated, hence the suppression, and its result is cast straight
          // to NavArgs.
          __data = bundle.get("data") as H2GWrapperViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(H2GWrapperViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return H2GWrapperFragmentArgs(__data)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): H2GWrapperFragmentArgs {
      val __data : H2GWrapperViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(H2GWrapperViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(H2GWrapperViewModel.NavArgs::class.java)) {
          __data = savedStateHandle.get<H2GWrapperViewModel.NavArgs?>("data") as H2GWrapperViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(H2GWrapperViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return H2GWrapperFragmentArgs(__data)
    }
  }
}
