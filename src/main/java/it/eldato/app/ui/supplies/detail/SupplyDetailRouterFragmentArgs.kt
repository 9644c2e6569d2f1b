/*
 * Holds the single nullable data argument for the router screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "data". Each conversion checks at runtime whether
 * SupplyDetailViewModel.NavArgs implements Parcelable or Serializable and picks the matching
 * storage path. If the type implements neither, it throws UnsupportedOperationException. Reading
 * back requires the key to be present, even when its value is null.
 */
package it.eldato.app.ui.supplies.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.supplies.detail.SupplyDetailViewModel
import java.io.Serializable

data class SupplyDetailRouterFragmentArgs(
  val `data`: SupplyDetailViewModel.NavArgs?,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.`data` as Serializable?)
    } else {
      // The check is made on the class rather than the value, so this branch throws even when data
      // is null.
      throw UnsupportedOperationException(SupplyDetailViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java)) {
      // Mirrors toBundle, so a value written here reads back through fromSavedStateHandle under
      // the same key.
      result.set("data", this.`data` as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Serializable?)
    } else {
      throw UnsupportedOperationException(SupplyDetailViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SupplyDetailRouterFragmentArgs {
      // Setting this class's loader lets the bundle unparcel the NavArgs class when get reads it.
      bundle.setClassLoader(SupplyDetailRouterFragmentArgs::class.java.classLoader)
      val __data : SupplyDetailViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java)) {
          // get returns the stored object whichever put method wrote it, and the cast restores the
          // NavArgs type.
          __data = bundle.get("data") as SupplyDetailViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(SupplyDetailViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SupplyDetailRouterFragmentArgs(__data)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SupplyDetailRouterFragmentArgs {
      val __data : SupplyDetailViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java)) {
          __data = savedStateHandle.get<SupplyDetailViewModel.NavArgs?>("data")
        } else {
          throw UnsupportedOperationException(SupplyDetailViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SupplyDetailRouterFragmentArgs(__data)
    }
  }
}
