/*
 * Supplies the argument-free navigation action from the loyalty screen to enrollment.
 */
package it.eldato.app.ui.home.client.loyalty

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R

class LoyaltyFragmentDirections private constructor() {
    companion object {
        fun toEnrollment(): NavDirections = ActionOnlyNavDirections(R.id.toEnrollment)
    }
}
