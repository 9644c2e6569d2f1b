/*
 * Builds the NavDirections for four navigation actions out of the support categories screen, each
 * pairing an R.id action with one argument under the key "data". The companion factories return
 * private data classes typed as NavDirections, so callers see only the interface. Each arguments
 * getter builds a new Bundle, choosing Parcelable or Serializable by the declared NavArgs class
 * and throwing UnsupportedOperationException if it implements neither. Only the sub-categories
 * action accepts null data, the same nullable type that RequestSupportCategoriesFragmentArgs reads
 * back under the same key.
 */
package it.eldato.app.ui.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.support.RequestSupportCategoriesViewModel
import it.eldato.app.presentation.support.RequestSupportOptionsViewModel
import it.eldato.app.presentation.support.requestSupport.environment.SendEnvironmentRequestViewModel
import java.io.Serializable

/**
 * The private constructor leaves the class as a holder for its companion factories; it is never
 * instantiated.
 */
class RequestSupportCategoriesFragmentDirections private constructor() {
  /**
   * As a data class, two directions with equal data are equal and share a hash code.
   */
  private data class ToFragmentSupportOptions(
    val `data`: RequestSupportOptionsViewModel.NavArgs,
  ) : NavDirections {
    override val actionId: Int = R.id.to_fragmentSupportOptions

    override val arguments: Bundle
      /**
       * The suppression covers the casts from NavArgs to Parcelable or Serializable; only the
       * branch whose isAssignableFrom test passed ever runs its cast.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // Nothing is cached: each read of arguments builds and returns a new Bundle.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RequestSupportOptionsViewModel.NavArgs::class.java)) {
          // A non-null cast is used because data is non-null for this action.
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestSupportOptionsViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(RequestSupportOptionsViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Unlike the other three actions, this one takes nullable data.
   */
  private data class ToFragmentSupportSubCategories(
    val `data`: RequestSupportCategoriesViewModel.NavArgs?,
  ) : NavDirections {
    override val actionId: Int = R.id.to_fragmentSupportSubCategories

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RequestSupportCategoriesViewModel.NavArgs::class.java)) {
          // Nullable casts let a null data be stored under the key.
          // RequestSupportCategoriesFragmentArgs.fromBundle accepts that bundle, because it checks
          // only that the key is present.
          result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestSupportCategoriesViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable?)
        } else {
          throw UnsupportedOperationException(RequestSupportCategoriesViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToHeraMessageFragment(
    val `data`: MessageViewModel.NavArgs,
  ) : NavDirections {
    override val actionId: Int = R.id.to_heraMessageFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Same Parcelable-first order as the other actions, applied to MessageViewModel.NavArgs.
        if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToSendEnvironmentRequestFragment(
    val `data`: SendEnvironmentRequestViewModel.NavArgs,
  ) : NavDirections {
    override val actionId: Int = R.id.to_sendEnvironmentRequestFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Same Parcelable-first order, with a non-null cast because data is non-null.
        if (Parcelable::class.java.isAssignableFrom(SendEnvironmentRequestViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SendEnvironmentRequestViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(SendEnvironmentRequestViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Building the directions does no conversion; the Bundle is produced only when arguments is
     * read.
     */
    fun toFragmentSupportOptions(`data`: RequestSupportOptionsViewModel.NavArgs): NavDirections =
        ToFragmentSupportOptions(`data`)

    /**
     * Passing null is allowed and ends up as a null value under "data" in the Bundle.
     */
    fun toFragmentSupportSubCategories(`data`: RequestSupportCategoriesViewModel.NavArgs?): NavDirections =
        ToFragmentSupportSubCategories(`data`)

    fun toHeraMessageFragment(`data`: MessageViewModel.NavArgs): NavDirections = ToHeraMessageFragment(`data`)

    fun toSendEnvironmentRequestFragment(`data`: SendEnvironmentRequestViewModel.NavArgs): NavDirections =
        ToSendEnvironmentRequestFragment(`data`)
  }
}
