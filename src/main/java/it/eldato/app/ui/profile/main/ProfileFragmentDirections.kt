/*
 * Collects the navigation actions that leave the profile screen. Six of the seven factories return
 * an ActionOnlyNavDirections, which carries an action id and an empty argument Bundle. Only
 * toReferralFragment carries data: it wraps a ReferralViewModel.NavArgs in a private data class
 * whose Bundle stores the value under "data", as a Parcelable or else a Serializable.
 */
package it.eldato.app.ui.profile.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.referral.ReferralViewModel
import java.io.Serializable

class ProfileFragmentDirections private constructor() {
    /**
     * Two instances are equal when their data is equal, because the action id is fixed.
     */
    private data class ToReferralFragment(
        val data: ReferralViewModel.NavArgs
    ) : NavDirections {
        override val actionId: Int get() {
            return R.id.toReferralFragment
        }

        /**
         * The Bundle is rebuilt on each access. If the type implements neither interface, the
         * exception is thrown when the arguments are read, not when the object is built.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ReferralViewModel.NavArgs::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReferralViewModel.NavArgs::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(ReferralViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Each call returns a new object. The id must name an action that is reachable from the
         * current destination in the navigation graph, or NavController rejects the navigate call.
         */
        fun toProfileManagement(): NavDirections {
            return ActionOnlyNavDirections(R.id.toProfileManagement)
        }

        fun toProfileAccount(): NavDirections {
            return ActionOnlyNavDirections(R.id.toProfileAccount)
        }

        fun toAddressFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.toAddressFragment)
        }

        /**
         * This is the only factory that takes an argument, and data cannot be null.
         */
        fun toReferralFragment(data: ReferralViewModel.NavArgs): NavDirections {
            return ToReferralFragment(data)
        }

        fun toSettingsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.toSettingsFragment)
        }

        fun toAccessPopupToMain(): NavDirections {
            return ActionOnlyNavDirections(R.id.toAccessPopupToMain)
        }

        fun toRegistrationFlow(): NavDirections {
            return ActionOnlyNavDirections(R.id.toRegistrationFlow)
        }
    }
}
