/*
 * Builds the navigation action from the referral screen to the referral summary screen, pairing
 * the action id R.id.toReferralSummaryFragment with a non-null data argument. Callers can get it
 * only through toReferralSummaryFragment, because the holder class cannot be instantiated and the
 * direction type is private.
 */
package it.eldato.app.ui.referral

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.referral.ReferralSummaryViewModel
import java.io.Serializable

class ReferralFragmentDirections private constructor() {
    private data class ToReferralSummaryFragment(
        val `data`: ReferralSummaryViewModel.NavArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toReferralSummaryFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A new bundle is built on each read of arguments. Parcelable takes precedence
                // over Serializable, and the cast is non-null because data cannot be null here,
                // unlike in ReferralFragmentArgs.
                if (Parcelable::class.java.isAssignableFrom(ReferralSummaryViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.`data` as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReferralSummaryViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.`data` as Serializable)
                } else {
                    throw UnsupportedOperationException(ReferralSummaryViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toReferralSummaryFragment(data: ReferralSummaryViewModel.NavArgs): NavDirections =
                ToReferralSummaryFragment(data)
    }
}
