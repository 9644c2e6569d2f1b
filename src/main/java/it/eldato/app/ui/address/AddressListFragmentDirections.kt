/*
 * Builds the navigation directions that leave the address list screen. One direction is a bare
 * action with no arguments. The other carries an optional NavArgs value stored under the key
 * "data". That direction rebuilds its bundle on every read and picks Parcelable or Serializable
 * storage by checking the NavArgs class at runtime.
 */
package it.eldato.app.ui.address

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.address.AddressEditViewModel
import java.io.Serializable

class AddressListFragmentDirections private constructor() {
  companion object {
    fun toRegistrationFlow(): NavDirections =
        ActionOnlyNavDirections(R.id.toRegistrationFlow)

    fun toProfileAddAddressFragment(data: AddressEditViewModel.NavArgs?): NavDirections =
        ToProfileAddAddressFragment(data)
  }

  private data class ToProfileAddAddressFragment(
    public val `data`: AddressEditViewModel.NavArgs?,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_profileAddAddressFragment

    public override val arguments: Bundle
      @CheckResult
      get() {
        val result = Bundle()
        // The check looks at the declared class, not the instance, so a null data value takes the
        // same branch and stores null under "data".
        if (Parcelable::class.java.isAssignableFrom(AddressEditViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AddressEditViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable?)
        } else {
          // This is reached only if NavArgs implements neither Parcelable nor Serializable, and
          // the error surfaces when the arguments are read.
          throw UnsupportedOperationException(AddressEditViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
