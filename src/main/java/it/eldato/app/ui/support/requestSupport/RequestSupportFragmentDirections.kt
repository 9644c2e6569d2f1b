/*
 * Builds the navigation actions that lead out of the request-support screen. Each action pairs one
 * fixed action id from R.id with a single "data" argument. The constructor and the action types
 * are private, so callers reach them only through the companion factories and see only
 * NavDirections. Three actions carry MessageViewModel.NavArgs and one carries
 * BookingTypViewModel.NavArgs. Every action stores its value under the key "data", the same key
 * that an args reader such as SupportRequestDetailFragmentArgs.fromBundle looks up.
 */
package it.eldato.app.ui.support.requestSupport

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.support.requestSupport.office.BookingTypViewModel
import java.io.Serializable

class RequestSupportFragmentDirections private constructor() {
  /**
   * As a data class, two instances are equal when their data values are equal. actionId lies
   * outside the constructor, so it takes no part in equals or hashCode.
   */
  private data class ToSupportRequestMakeReportTypFragment(
    val `data`: MessageViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.to_supportRequestMakeReportTypFragment

    /**
     * The getter runs on each access, so every read builds a fresh Bundle. Parcelable is preferred
     * over Serializable when NavArgs implements both.
     */
    override val arguments: Bundle
      /**
       * The suppression silences the compiler's warning for a cast that the static types do not
       * show can succeed. At runtime, the isAssignableFrom test guards which cast actually runs.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This action is the only one carrying BookingTypViewModel.NavArgs. It applies the same
   * Parcelable-then-Serializable dispatch to that class.
   */
  private data class ToSupportRequestOfficeSentFragment(
    val `data`: BookingTypViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.to_supportRequestOfficeSentFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BookingTypViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(BookingTypViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(BookingTypViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This action has the same argument shape as ToSupportRequestMakeReportTypFragment and differs
   * only in its action id.
   */
  private data class ToSupportRequestRecallSentFragment(
    val `data`: MessageViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.to_supportRequestRecallSentFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This is another MessageViewModel.NavArgs action. Only
   * R.id.to_supportRequestRequestSentFragment distinguishes it from the other two.
   */
  private data class ToSupportRequestRequestSentFragment(
    val `data`: MessageViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.to_supportRequestRequestSentFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if(Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory wraps its argument without checking it. A NavArgs class that is neither
   * Parcelable nor Serializable fails only later, when the arguments getter is read.
   */
  companion object {
    fun toSupportRequestRecallSentFragment(`data`: MessageViewModel.NavArgs): NavDirections =
        ToSupportRequestRecallSentFragment(`data`)

    fun toSupportRequestRequestSentFragment(`data`: MessageViewModel.NavArgs): NavDirections =
        ToSupportRequestRequestSentFragment(`data`)

    fun toSupportRequestMakeReportTypFragment(`data`: MessageViewModel.NavArgs): NavDirections =
        ToSupportRequestMakeReportTypFragment(`data`)

    /**
     * This is the one factory taking BookingTypViewModel.NavArgs. Passing MessageViewModel.NavArgs
     * is rejected at compile time.
     */
    fun toSupportRequestOfficeSentFragment(`data`: BookingTypViewModel.NavArgs): NavDirections =
        ToSupportRequestOfficeSentFragment(`data`)
  }
}
