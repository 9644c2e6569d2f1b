/*
 * Builds argument-free navigation actions from the access screen to login, registration and guest
 * registration.
 */
package it.eldato.app.ui.authentication.access

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R

/**
 * Private constructor, so callers use only the companion functions.
 */
class AccessFragmentDirections private constructor() {
    companion object {
        fun toLogin(): NavDirections = ActionOnlyNavDirections(R.id.toLogin)
        fun toRegistrationFlow(): NavDirections = ActionOnlyNavDirections(R.id.toRegistrationFlow)
        fun toRegistrationGuestFlow(): NavDirections = ActionOnlyNavDirections(R.id.toRegistrationGuestFlow)
    }
}
