/*
 * Builds the navigation actions that leave the programmed-discounts screen. There are three
 * destinations: programming a discount, editing a programmed discount, and the empty-list screen.
 * Each companion factory wraps a NavArgs value in a private data class that implements
 * NavDirections. That class pairs a fixed action id with a Bundle holding the value under the key
 * "data". A caller passes the returned NavDirections to a navigation controller, which reads
 * actionId and arguments. All three actions build their Bundle in the same way.
 */
package it.eldato.app.ui.offerh2g.bd.programmedDiscounts

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import it.eldato.app.R
import it.eldato.app.presentation.offerh2g.bd.editProgrammedDiscount.BDEditProgrammedDiscountViewModel
import it.eldato.app.presentation.offerh2g.bd.programDiscount.BDProgramDiscountViewModel
import it.eldato.app.presentation.offerh2g.bd.programmedDiscounts.BDEmptyProgrammedDiscountsViewModel

import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * factories.
 */
class BDProgrammedDiscountsFragmentDirections private constructor() {
    /**
     * As a data class, two instances holding equal NavArgs compare and hash as equal.
     */
    private data class ActionBandDiscountProgrammedDiscountsToProgramDiscountFragment(
      val `data`: BDProgramDiscountViewModel.NavArgs
    ) : NavDirections {
        override val actionId: Int = R.id.action_bandDiscountProgrammedDiscounts_to_programDiscountFragment

        /**
         * The compiler cannot prove from the declared type that this cast holds, so the warning is
         * silenced; the isAssignableFrom check before each cast decides which branch runs.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changing a returned Bundle
                // does not affect later reads.
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type implementing both is stored
                // with putParcelable; the destination must read "data" with the matching getter.
                if (Parcelable::class.java.isAssignableFrom(BDProgramDiscountViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BDProgramDiscountViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    // Reached only when NavArgs implements neither interface; the failure appears
                    // when arguments is read, not when the factory is called.
                    throw UnsupportedOperationException(BDProgramDiscountViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionBandDiscountProgrammedDiscountsToEditProgrammedDiscountFragment(
      val `data`: BDEditProgrammedDiscountViewModel.NavArgs
    ) : NavDirections {
        /**
         * Same Bundle logic as the program-discount action; only the argument type and the action
         * id differ.
         */
        override val actionId: Int = R.id.action_bandDiscountProgrammedDiscounts_to_editProgrammedDiscountFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BDEditProgrammedDiscountViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BDEditProgrammedDiscountViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(BDEditProgrammedDiscountViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionBandDiscountProgrammedDiscountsToBandDiscountProgrammedDiscountsEmpty(
      val `data`: BDEmptyProgrammedDiscountsViewModel.NavArgs
    ) : NavDirections {
        /**
         * Same pattern again, leading to the screen for an empty list of programmed discounts.
         */
        override val actionId: Int = R.id.action_bandDiscountProgrammedDiscounts_to_bandDiscountProgrammedDiscountsEmpty

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BDEmptyProgrammedDiscountsViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BDEmptyProgrammedDiscountsViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(BDEmptyProgrammedDiscountsViewModel.NavArgs::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * The factories return the NavDirections interface, so the concrete private classes stay
     * hidden from callers.
     */
    companion object {
        public fun
                actionBandDiscountProgrammedDiscountsToProgramDiscountFragment(data: BDProgramDiscountViewModel.NavArgs): NavDirections =
                ActionBandDiscountProgrammedDiscountsToProgramDiscountFragment(data)

        public fun
                actionBandDiscountProgrammedDiscountsToEditProgrammedDiscountFragment(data: BDEditProgrammedDiscountViewModel.NavArgs):
                NavDirections = ActionBandDiscountProgrammedDiscountsToEditProgrammedDiscountFragment(data)

        public fun
                actionBandDiscountProgrammedDiscountsToBandDiscountProgrammedDiscountsEmpty(data: BDEmptyProgrammedDiscountsViewModel.NavArgs):
                NavDirections = ActionBandDiscountProgrammedDiscountsToBandDiscountProgrammedDiscountsEmpty(data)
    }
}
