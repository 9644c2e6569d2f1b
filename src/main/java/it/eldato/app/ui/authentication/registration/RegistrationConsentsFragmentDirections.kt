/*
 * Supplies the argument-less navigation actions leaving the consents step, toward client data or
 * address entry.
 */
package it.eldato.app.ui.authentication.registration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R

/**
 * A private constructor limits use to the companion factories.
 */
class RegistrationConsentsFragmentDirections private constructor() {
  companion object {
    fun toRegistrationClientData(): NavDirections =
        ActionOnlyNavDirections(R.id.toRegistrationClientData)

    fun toRegistrationAddress(): NavDirections =
        ActionOnlyNavDirections(R.id.toRegistrationAddress)
  }
}
