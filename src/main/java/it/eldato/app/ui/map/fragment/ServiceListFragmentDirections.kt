/*
 * Creates the single navigation action out of the service list, which passes a
 * RequestServiceOfficeViewModel.NavArgs value to the request-office destination under the Bundle
 * key "data". The factory only wraps the value; packing into the Bundle happens when arguments is
 * read.
 */
package it.eldato.app.ui.map.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.map.RequestServiceOfficeViewModel
import java.io.Serializable

class ServiceListFragmentDirections private constructor() {
  private data class ToRequestServiceOfficeFragment(
    public val `data`: RequestServiceOfficeViewModel.NavArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toRequestServiceOfficeFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on each read of arguments. A NavArgs type that is neither
        // Parcelable nor Serializable fails here with UnsupportedOperationException, not when the
        // factory is called.
        val result = Bundle()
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
  }
}
