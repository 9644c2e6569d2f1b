/*
 * Builds the argument-free navigation directions used by the account screen, each wrapping one
 * navigation action id from R.
 */
package it.eldato.app.ui.profile.account.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R

/**
 * The private constructor leaves the companion object's factory functions as the only way to get
 * these directions.
 */
class AccountFragmentDirections private constructor() {
    companion object {

        fun toAccountMailUpdate(): NavDirections =
            ActionOnlyNavDirections(R.id.toAccountMailUpdate)

        fun toAccountPasswordChange(): NavDirections =
            ActionOnlyNavDirections(R.id.toAccountPasswordChange)

        fun toAccountConsentsUpdate(): NavDirections =
            ActionOnlyNavDirections(R.id.toAccountConsentsUpdate)

        fun toAccountDelete(): NavDirections =
            ActionOnlyNavDirections(R.id.toAccountDelete)
    }
}
