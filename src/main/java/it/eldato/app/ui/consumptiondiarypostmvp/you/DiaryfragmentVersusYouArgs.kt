/*
 * Converts the single nullable "data" argument between this typed holder and a Bundle or
 * SavedStateHandle. toBundle and toSavedStateHandle write it under the key "data", and fromBundle
 * and fromSavedStateHandle read it back from that key. Each method picks a storage type by
 * checking which interface the declared NavArgs class implements, not the runtime value. The key
 * must exist when reading, though the value stored under it may be null.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.consumptiondiarypostmvp.you.DiaryVersusYouViewModel
import java.io.Serializable

/**
 * The data property is nullable, so a present key holding null is a valid argument set.
 */
public data class DiaryfragmentVersusYouArgs(
  public val data: DiaryVersusYouViewModel.NavArgs?,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a NavArgs class that implements both interfaces is stored as
    // Parcelable; because the check uses the class, a null data still takes this branch.
    if (Parcelable::class.java.isAssignableFrom(DiaryVersusYouViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.data as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DiaryVersusYouViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.data as Serializable?)
    } else {
      // Reached only when NavArgs implements neither interface; the same check is repeated in
      // every conversion method, so each one fails the same way.
      throw UnsupportedOperationException(DiaryVersusYouViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DiaryVersusYouViewModel.NavArgs::class.java)) {
      result.set("data", this.data as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DiaryVersusYouViewModel.NavArgs::class.java)) {
      result.set("data", this.data as Serializable?)
    } else {
      throw UnsupportedOperationException(DiaryVersusYouViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DiaryfragmentVersusYouArgs {
      // The class loader is set before get so the Bundle can unparcel the NavArgs class from this
      // module.
      bundle.setClassLoader(DiaryfragmentVersusYouArgs::class.java.classLoader)
      val __data : DiaryVersusYouViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(DiaryVersusYouViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(DiaryVersusYouViewModel.NavArgs::class.java)) {
          // The cast is to a nullable type, so a stored null yields an instance whose data is null
          // instead of failing.
          __data = bundle.get("data") as DiaryVersusYouViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(DiaryVersusYouViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key throws, while a key present with a null value is accepted above.
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return DiaryfragmentVersusYouArgs(__data)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DiaryfragmentVersusYouArgs {
      val __data : DiaryVersusYouViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(DiaryVersusYouViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(DiaryVersusYouViewModel.NavArgs::class.java)) {
          __data = savedStateHandle.get<DiaryVersusYouViewModel.NavArgs?>("data")
        } else {
          throw UnsupportedOperationException(DiaryVersusYouViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return DiaryfragmentVersusYouArgs(__data)
    }
  }
}
