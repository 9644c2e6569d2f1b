/*
 * Directions from the empty programmed-discounts screen of the specialDay offer to its programmed
 * discounts, taking GGProgramDiscountViewModel.NavArgs. The private NavDirections class stores
 * them and writes them under "data" each time arguments is read.
 */
package it.eldato.app.ui.offerh2g.gg.programmedDiscounts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.offerh2g.gg.programDiscount.GGProgramDiscountViewModel
import java.io.Serializable

/**
 * Has a private constructor and is never instantiated. Use the companion factory to get
 * directions.
 */
class GGEmptyProgrammedDiscountsFragmentDirections private constructor() {
    /**
     * Equality and hashing come from the single data field.
     */
    private data class ActionSpecialDayEmptyProgrammedDiscountsToSpecialDayProgramDiscounts(
        val data: GGProgramDiscountViewModel.NavArgs
    ) : NavDirections {
        override val actionId: Int = R.id.action_specialDayEmptyProgrammedDiscounts_to_specialDayProgramDiscounts

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch is fixed by the NavArgs class itself, so within a build every call
                // takes the same path.
                if (Parcelable::class.java.isAssignableFrom(GGProgramDiscountViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GGProgramDiscountViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    // Only when NavArgs is neither Parcelable nor Serializable; the exception
                    // leaves the getter, so navigating with these directions fails.
                    throw UnsupportedOperationException(GGProgramDiscountViewModel.NavArgs::class.java.name + " " + "must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionSpecialDayEmptyProgrammedDiscountsToSpecialDayProgramDiscounts(data: GGProgramDiscountViewModel.NavArgs): NavDirections = ActionSpecialDayEmptyProgrammedDiscountsToSpecialDayProgramDiscounts(data)
    }
}
