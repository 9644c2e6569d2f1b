/*
 * Carries the single nullable "data" argument of the versus-others diary screen and moves it into
 * and out of a Bundle or a SavedStateHandle under the key "data". toBundle and toSavedStateHandle
 * write the value, and the companion's fromBundle and fromSavedStateHandle read it back, so a
 * round trip gives an equal instance. At run time each path checks the type of
 * DiaryVersusOthersViewModel.NavArgs. It stores the value as Parcelable or Serializable, and
 * throws UnsupportedOperationException if the type is neither.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.consumptiondiarypostmvp.others.DiaryVersusOthersViewModel
import java.io.Serializable

data class DiaryFragmentVersusOthersArgs(
  val data: DiaryVersusOthersViewModel.NavArgs?,
) : NavArgs {

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(DiaryVersusOthersViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.data as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DiaryVersusOthersViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.data as Serializable?)
    } else {
      throw UnsupportedOperationException(DiaryVersusOthersViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DiaryVersusOthersViewModel.NavArgs::class.java)) {
      result.set("data", this.data as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DiaryVersusOthersViewModel.NavArgs::class.java)) {
      result.set("data", this.data as Serializable?)
    } else {
      throw UnsupportedOperationException(DiaryVersusOthersViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DiaryFragmentVersusOthersArgs {
      // The class loader must be set before get, so that the bundle can rebuild the app's NavArgs
      // class when it unparcels.
      bundle.setClassLoader(DiaryFragmentVersusOthersArgs::class.java.classLoader)
      val __data : DiaryVersusOthersViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(DiaryVersusOthersViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(DiaryVersusOthersViewModel.NavArgs::class.java)) {
          __data = bundle.get("data") as DiaryVersusOthersViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(DiaryVersusOthersViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return DiaryFragmentVersusOthersArgs(__data)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DiaryFragmentVersusOthersArgs {
      val __data : DiaryVersusOthersViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(DiaryVersusOthersViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(DiaryVersusOthersViewModel.NavArgs::class.java)) {
          __data = savedStateHandle.get<DiaryVersusOthersViewModel.NavArgs?>("data")
        } else {
          throw UnsupportedOperationException(DiaryVersusOthersViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return DiaryFragmentVersusOthersArgs(__data)
    }
  }
}
