/*
 * Builds navigation directions from the support screen: two plain actions with no arguments, and
 * one to the support categories that carries optional NavArgs under the key "data".
 */
package it.eldato.app.ui.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.support.RequestSupportCategoriesViewModel
import java.io.Serializable

class SupportFragmentDirections private constructor() {
  /**
   * data may be null; the nullable casts then store null under "data" instead of failing.
   */
  private data class ToFragmentSupportCategories(
    val `data`: RequestSupportCategoriesViewModel.NavArgs?,
  ) : NavDirections {
    override val actionId: Int = R.id.toFragmentSupportCategories

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The choice follows the declared NavArgs class, so it is made the same way even when data
        // is null.
        if (Parcelable::class.java.isAssignableFrom(RequestSupportCategoriesViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RequestSupportCategoriesViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable?)
        } else {
          // Thrown when arguments are read, never when the direction is built.
          throw UnsupportedOperationException(RequestSupportCategoriesViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Action-only directions carry an empty argument bundle.
     */
    fun toRegistrationFlow(): NavDirections = ActionOnlyNavDirections(R.id.toRegistrationFlow)

    fun toSupportReservationList(): NavDirections = ActionOnlyNavDirections(R.id.toSupportReservationList)

    fun toFragmentSupportCategories(`data`: RequestSupportCategoriesViewModel.NavArgs?): NavDirections =
        ToFragmentSupportCategories(`data`)
  }
}
