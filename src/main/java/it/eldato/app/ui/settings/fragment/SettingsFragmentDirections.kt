/*
 * Creates the NavDirections that lead from the settings screen: a notification-manage action with
 * an optional argument and two actions without arguments. Callers go through the companion
 * factories, since the constructor is private, and the argument is only packed into a Bundle when
 * arguments is read.
 */
package it.eldato.app.ui.settings.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.notifications.NotificationManageViewModel
import java.io.Serializable

class SettingsFragmentDirections private constructor() {
  private data class ToFragmentNotificationManage(
    val `data`: NotificationManageViewModel.NavArgs?
  ) : NavDirections {
    override val actionId: Int = R.id.to_fragmentNotificationManage

    /**
     * A new Bundle is built on each read, and the class check picks putParcelable or
     * putSerializable for the key "data".
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(NotificationManageViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NotificationManageViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable?)
        } else {
          // This is thrown on each read of arguments, not at construction, when NavArgs implements
          // neither interface, and a null data does not avoid it.
          throw UnsupportedOperationException(NotificationManageViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun toFragmentNotificationManage(`data`: NotificationManageViewModel.NavArgs?):
        NavDirections = ToFragmentNotificationManage(`data`)

    public fun toFragmentGeolocation(): NavDirections =
        ActionOnlyNavDirections(R.id.to_fragmentGeolocation)

    public fun toBiometricFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_biometricFragment)
  }
}
