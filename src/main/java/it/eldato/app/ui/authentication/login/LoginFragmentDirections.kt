/*
 * Wraps fixed R.id action ids in argument-free ActionOnlyNavDirections, giving the navigation
 * routes this login screen can follow.
 */
package it.eldato.app.ui.authentication.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R

/**
 * The private constructor leaves the companion functions as the only way to obtain these
 * directions.
 */
class LoginFragmentDirections private constructor() {
    companion object {
        fun toHome(): NavDirections = ActionOnlyNavDirections(R.id.toHome)

        fun toLoginConsents(): NavDirections = ActionOnlyNavDirections(R.id.toLoginConsents)

        fun toExpiredPasswordFlow(): NavDirections = ActionOnlyNavDirections(R.id.toExpiredPasswordFlow)

        fun toRecoverCredentialsFlow(): NavDirections = ActionOnlyNavDirections(R.id.toRecoverCredentialsFlow)
    }
}
