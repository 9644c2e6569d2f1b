/*
 * Builds the navigation actions that leave the programmed-discounts screen for three destinations:
 * a single program discount, a service error, and an empty programmed-discounts screen. Each
 * private data class pairs one fixed action id from R.id with one NavArgs value. When the
 * navigation component reads its arguments, it packs that value into a Bundle under the key
 * "data". Callers reach these classes only through the companion factory functions, which hand
 * them out typed as plain NavDirections. Because they are data classes, two actions carrying equal
 * NavArgs compare equal.
 */
package it.eldato.app.ui.offerh2g.gg.programmedDiscounts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.offerh2g.gg.programDiscount.GGProgramDiscountViewModel
import it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.GGEmptyProgrammedDiscountsViewModel
import java.io.Serializable

/**
 * The private constructor means no instance is ever made, so the companion functions are the only
 * entry point.
 */
class GGProgrammedDiscountsFragmentDirections private constructor() {
    /**
     * This action leads to the program-discount destination and carries the
     * GGProgramDiscountViewModel.NavArgs that the destination reads back under "data".
     */
    private data class ActionSpecialDayProgrammedDiscountsToSpecialDayProgramDiscounts(
        val data: GGProgramDiscountViewModel.NavArgs
    ) : NavDirections {
        override val actionId: Int = R.id.action_specialDayProgrammedDiscounts_to_specialDayProgramDiscounts

        /**
         * Each read builds a new Bundle, so callers can change the result without touching the
         * action.
         */
        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                // The check looks at the declared NavArgs class, not at the runtime object. If the
                // type is both Parcelable and Serializable, the Parcelable branch wins.
                if (Parcelable::class.java.isAssignableFrom(GGProgramDiscountViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GGProgramDiscountViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    // The type is fixed at compile time, so this branch either never runs or runs
                    // on every read of arguments. Any failure surfaces when navigation asks for
                    // the Bundle, not when the action is created.
                    throw UnsupportedOperationException(
                        GGProgramDiscountViewModel.NavArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * This follows the same Bundle scheme as the first action, but with the service-error action
     * id and MessageViewModel.NavArgs as the payload.
     */
    private data class ActionSpecialDayProgrammedDiscountsToServiceErrorGG(
        val data: MessageViewModel.NavArgs
    ) : NavDirections {
        override val actionId: Int = R.id.action_specialDayProgrammedDiscounts_to_serviceErrorGG

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        MessageViewModel.NavArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * This follows the same Bundle scheme again, for the empty programmed-discounts destination
     * with GGEmptyProgrammedDiscountsViewModel.NavArgs.
     */
    private data class ActionSpecialDayProgrammedDiscountsToSpecialDayEmptyProgrammedDiscounts(
        val data: GGEmptyProgrammedDiscountsViewModel.NavArgs
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_specialDayProgrammedDiscounts_to_specialDayEmptyProgrammedDiscounts

        override val arguments: Bundle
            @SuppressWarnings("CyclomaticComplexMethod")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GGEmptyProgrammedDiscountsViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GGEmptyProgrammedDiscountsViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        GGEmptyProgrammedDiscountsViewModel.NavArgs::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Each factory wraps its argument unchanged and returns the general NavDirections type.
     * Callers therefore never depend on the private classes.
     */
    companion object {
        fun actionSpecialDayProgrammedDiscountsToSpecialDayProgramDiscounts(
            data: GGProgramDiscountViewModel.NavArgs
        ): NavDirections =
            ActionSpecialDayProgrammedDiscountsToSpecialDayProgramDiscounts(
                data
            )

        fun actionSpecialDayProgrammedDiscountsToServiceErrorGG(data: MessageViewModel.NavArgs): NavDirections =
            ActionSpecialDayProgrammedDiscountsToServiceErrorGG(data)

        fun actionSpecialDayProgrammedDiscountsToSpecialDayEmptyProgrammedDiscounts(
            data: GGEmptyProgrammedDiscountsViewModel.NavArgs
        ): NavDirections =
            ActionSpecialDayProgrammedDiscountsToSpecialDayEmptyProgrammedDiscounts(data)
    }
}
