/*
 * Builds the navigation action from the supply list to the supply detail screen, carrying one
 * NavArgs value under the "data" key. The companion factory wraps the value, and the arguments
 * getter packs it into a fresh Bundle on every read.
 */
package it.eldato.app.ui.supplies.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.supplies.detail.SupplyDetailViewModel.NavArgs
import java.io.Serializable

class SupplyListFragmentDirections private constructor() {
  private data class ToSupplyDetail(
    val data: NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toSupplyDetail

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tried before Serializable, and the type check runs on every read, so an
      // unsupported NavArgs throws only when arguments are requested.
      if (Parcelable::class.java.isAssignableFrom(NavArgs::class.java)) {
        result.putParcelable("data", this.data as Parcelable)
      } else if(Serializable::class.java.isAssignableFrom(NavArgs::class.java)) {
        result.putSerializable("data", this.data as Serializable)
      } else {
        throw UnsupportedOperationException(NavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun toSupplyDetail(data: NavArgs): NavDirections = ToSupplyDetail(data)
  }
}
