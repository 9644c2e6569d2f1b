/*
 * Offers one factory per exit action from the splash screen, each wrapping its action id in
 * ActionOnlyNavDirections so no arguments travel; SplashFragment maps each
 * SplashViewModel.Direction to one of them.
 */
package it.eldato.app.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R

class SplashFragmentDirections private constructor() {
  companion object {
    public fun toAccess(): NavDirections = ActionOnlyNavDirections(R.id.toAccess)

    public fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.toHome)

    public fun toOnboarding(): NavDirections = ActionOnlyNavDirections(R.id.toOnboarding)

    public fun toWallScreen(): NavDirections = ActionOnlyNavDirections(R.id.toWallScreen)
  }
}
