/*
 * Exposes one navigation action, with no arguments, from the service main screen to the water
 * quality destination.
 */
package it.eldato.app.ui.map.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R

class ServiceMainFragmentDirections private constructor() {
  companion object {
    public fun toWaterQuality(): NavDirections = ActionOnlyNavDirections(R.id.to_WaterQuality)
  }
}
