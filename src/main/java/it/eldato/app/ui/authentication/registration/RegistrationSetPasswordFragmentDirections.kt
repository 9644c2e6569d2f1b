/*
 * Supplies the navigation action that leads from the set-password screen to the consents screen,
 * with no arguments.
 */
package it.eldato.app.ui.authentication.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class RegistrationSetPasswordFragmentDirections private constructor() {
  companion object {
    fun toRegistrationConsents(): NavDirections =
        ActionOnlyNavDirections(R.id.toRegistrationConsents)
  }
}
