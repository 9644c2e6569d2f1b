/*
 * Supplies the navigation actions leaving the anagraphic registration step, each as an
 * argument-less NavDirections built from a navigation-graph action id.
 */
package it.eldato.app.ui.authentication.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R

/**
 * The constructor is private, so callers only use the companion factories, which build a new
 * directions object on each call.
 */
class RegistrationAnagraphicFragmentDirections private constructor() {
  companion object {
    fun toRegistrationMail(): NavDirections = ActionOnlyNavDirections(R.id.toRegistrationMail)

    fun toRecoverCredentialsFlow(): NavDirections =
        ActionOnlyNavDirections(R.id.toRecoverCredentialsFlow)
  }
}
