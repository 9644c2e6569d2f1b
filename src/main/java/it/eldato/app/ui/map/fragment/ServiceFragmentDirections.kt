/*
 * Creates navigation directions from the service screen: one action carries a
 * RequestServiceOfficeViewModel.NavArgs value in a Bundle under the key "data", the other goes to
 * the service list with no arguments. Callers get them only through the companion factories, since
 * the constructor and the argument-carrying class are private.
 */
package it.eldato.app.ui.map.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.map.RequestServiceOfficeViewModel
import java.io.Serializable

class ServiceFragmentDirections private constructor() {
  private data class ToRequestServiceOfficeFragment(
    public val `data`: RequestServiceOfficeViewModel.NavArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toRequestServiceOfficeFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The branch depends on the declared NavArgs class, not the runtime object, so every read
        // takes the same path. Parcelable is checked first, so a type that implements both
        // interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RequestServiceOfficeViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestServiceOfficeViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(RequestServiceOfficeViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun toRequestServiceOfficeFragment(`data`: RequestServiceOfficeViewModel.NavArgs):
        NavDirections = ToRequestServiceOfficeFragment(data)

    public fun toServiceListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_serviceListFragment)
  }
}
