/*
 * Offers the two navigation actions that leave the notification list. Each action is a
 * NavDirections that pairs an action id with a Bundle holding one "data" argument. The outer class
 * cannot be instantiated, so callers use the companion factories, which hide the private data
 * classes behind the NavDirections interface.
 */
package it.eldato.app.ui.notifications.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.notifications.NotificationManageViewModel
import it.eldato.app.presentation.referral.ReferralViewModel
import java.io.Serializable

class NotificationListFragmentDirections private constructor() {
  private data class ToNotificationManagement(
    val `data`: NotificationManageViewModel.NavArgs?
  ) : NavDirections {
    override val actionId: Int = R.id.toNotificationManagement

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments, and Parcelable is checked before
        // Serializable.
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NotificationManageViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NotificationManageViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable?)
        } else {
          throw UnsupportedOperationException(NotificationManageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToReferral(
    val `data`: ReferralViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toReferral

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ReferralViewModel.NavArgs::class.java)) {
          // The referral argument is non-null, so the cast has no nullable marker and this Bundle
          // never holds null under "data".
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReferralViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(ReferralViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Null is accepted here and is written into the Bundle as a null value under "data".
     */
    fun toNotificationManagement(`data`: NotificationManageViewModel.NavArgs?): NavDirections =
        ToNotificationManagement(`data`)

    fun toReferral(`data`: ReferralViewModel.NavArgs): NavDirections = ToReferral(`data`)
  }
}
