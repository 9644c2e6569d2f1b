/*
 * Builds the navigation request from the address screen to the water quality results screen. The
 * NavArgs are stored in the arguments Bundle under the key "data".
 */
package it.eldato.app.ui.map.services.waterAnalysis

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.map.services.waterAnalysis.ServicesWaterQualityViewModel.NavArgs
import java.io.Serializable

class WaterQualityAddressFragmentDirections private constructor() {
  private data class ToServicesWaterQualityFragment(
    val data: NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.to_servicesWaterQualityFragment

    /**
     * A new Bundle is built each time arguments is read.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The type is checked at run time. If NavArgs were both Parcelable and Serializable, the
      // Parcelable branch would win.
      if (Parcelable::class.java.isAssignableFrom(NavArgs::class.java)) {
        result.putParcelable("data", this.data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(NavArgs::class.java)) {
        result.putSerializable("data", this.data as Serializable)
      } else {
        // This is thrown when arguments is read, not when the directions object is created.
        throw UnsupportedOperationException(NavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    /**
     * The return type is the NavDirections interface, so callers never see the private data class.
     */
    fun toServicesWaterQualityFragment(data: NavArgs): NavDirections =
        ToServicesWaterQualityFragment(data)
  }
}
