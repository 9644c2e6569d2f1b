/*
 * Carries the one required navigation argument, data, for the support chat survey screen and
 * converts it to and from a Bundle or a SavedStateHandle under the key "data". Each conversion
 * checks at runtime whether SupportChatSurveyViewModel.NavArgs is Parcelable or Serializable and
 * throws UnsupportedOperationException if it is neither. The fromBundle and fromSavedStateHandle
 * factories reject a missing key or a null value with IllegalArgumentException. Because the write
 * and read sides share that key and type check, toBundle followed by fromBundle (or the handle
 * pair) rebuilds the args.
 */
package it.eldato.app.ui.support.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.eldato.app.presentation.support.chat.SupportChatSurveyViewModel
import java.io.Serializable

data class SupportChatSurveyFragmentArgs(
    public val `data`: SupportChatSurveyViewModel.NavArgs,
) : NavArgs {
  /**
   * Stores data with putParcelable when its type is Parcelable, otherwise with putSerializable;
   * Parcelable is tested first, so a type implementing both always takes the Parcelable path.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(SupportChatSurveyViewModel.NavArgs::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SupportChatSurveyViewModel.NavArgs::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(SupportChatSurveyViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Same type test and order as toBundle, but the value goes in through SavedStateHandle.set,
   * which has no type-specific putters.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SupportChatSurveyViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SupportChatSurveyViewModel.NavArgs::class.java)) {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(SupportChatSurveyViewModel.NavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SupportChatSurveyFragmentArgs {
      // Uses this class's loader on the bundle so that a Parcelable or Serializable value of an
      // app class can be rebuilt when read.
      bundle.setClassLoader(SupportChatSurveyFragmentArgs::class.java.getClassLoader())
      val __data : SupportChatSurveyViewModel.NavArgs?
      if (bundle.containsKey("data")) {
        // Either interface is enough because Bundle.get returns the stored object whichever putter
        // wrote it; the cast then throws ClassCastException if the stored object is not a NavArgs.
        if (Parcelable::class.java.isAssignableFrom(SupportChatSurveyViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(SupportChatSurveyViewModel.NavArgs::class.java)) {
          __data = bundle.get("data") as SupportChatSurveyViewModel.NavArgs?
        } else {
          throw UnsupportedOperationException(SupportChatSurveyViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing key, so the constructed
        // args never hold null.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SupportChatSurveyFragmentArgs(__data)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SupportChatSurveyFragmentArgs {
      // Same key, checks and exceptions as fromBundle, except that no class loader is set here.
      val __data : SupportChatSurveyViewModel.NavArgs?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(SupportChatSurveyViewModel.NavArgs::class.java) ||
            Serializable::class.java.isAssignableFrom(SupportChatSurveyViewModel.NavArgs::class.java)) {
          __data = savedStateHandle.get<SupportChatSurveyViewModel.NavArgs?>("data")
        } else {
          throw UnsupportedOperationException(SupportChatSurveyViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SupportChatSurveyFragmentArgs(__data)
    }
  }
}
