/*
 * Directions out of the empty programmed-discounts screen of the band discount offer, to the
 * screen that programs a discount. The companion builds them from
 * BDProgramDiscountViewModel.NavArgs, which are put in the arguments Bundle under "data".
 */
package it.eldato.app.ui.offerh2g.bd.programmedDiscounts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.offerh2g.bd.programDiscount.BDProgramDiscountViewModel
import java.io.Serializable

/**
 * Has a private constructor and is never instantiated. Use the companion factory to get
 * directions.
 */
class BDEmptyProgrammedDiscountsFragmentDirections private constructor() {
    /**
     * Private, so callers get it only as NavDirections from the companion function.
     */
    private data class ActionBandDiscountProgrammedDiscountsToProgramDiscountFragment(
        val data: BDProgramDiscountViewModel.NavArgs
    ) : NavDirections {
        override val actionId: Int = R.id.action_bandDiscountProgrammedDiscounts_to_programDiscountFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Class check on BDProgramDiscountViewModel.NavArgs; the cast on the next line
                // matches whichever branch holds.
                if (Parcelable::class.java.isAssignableFrom(BDProgramDiscountViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BDProgramDiscountViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    // The arguments getter throws this on every read when NavArgs is neither
                    // Parcelable nor Serializable.
                    throw UnsupportedOperationException(BDProgramDiscountViewModel.NavArgs::class.java.name + " " + "must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionBandDiscountProgrammedDiscountsToProgramDiscountFragment(data: BDProgramDiscountViewModel.NavArgs): NavDirections = ActionBandDiscountProgrammedDiscountsToProgramDiscountFragment(data)
    }
}
