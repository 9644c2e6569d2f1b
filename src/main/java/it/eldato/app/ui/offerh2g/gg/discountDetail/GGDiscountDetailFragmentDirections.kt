/*
 * Builds the navigation actions that leave the discount detail screen, each pairing a resource
 * action id with one NavArgs payload. Callers use only the companion factory functions. These
 * return private data classes typed as NavDirections, so the concrete classes stay hidden. When
 * the navigation component reads arguments, each class builds a new Bundle with its payload under
 * the key "data". It picks Parcelable or Serializable from the declared payload class and throws
 * UnsupportedOperationException if the class is neither. The receiving destination's args reader
 * must look up that same "data" key.
 */
package it.eldato.app.ui.offerh2g.gg.discountDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.offerh2g.gg.editSpecialDay.GGEditDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.GGEmptyProgrammedDiscountsViewModel
import it.eldato.app.presentation.offerh2g.gg.programmedDiscounts.GGProgrammedDiscountsViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import java.io.Serializable

/**
 * The constructor is private, so the class is never instantiated and serves only as a namespace
 * for the companion factories.
 */
class GGDiscountDetailFragmentDirections private constructor() {
    /**
     * Action to the PN explore destination. As a data class, two instances with equal payloads
     * compare equal.
     */
    private data class ToPNExplore(
        val data: PNExplorePunViewModel.NavArgs,
    ) : NavDirections {
        /**
         * NavController resolves this id against the navigation graph hosting the current screen.
         * If the id is not an action reachable from there, the navigate call throws.
         */
        override val actionId: Int = R.id.toPNExplore

        /**
         * The getter runs on every access, so each read builds a fresh Bundle rather than
         * returning a shared one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch depends only on the payload's declared class, so one action always
                // uses the same storage form. Parcelable wins when the class implements both
                // interfaces.
                if (Parcelable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(PNExplorePunViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Action to the programmed discounts destination. The empty-state variant below uses a
     * different action id and payload type, so the caller decides which one to build.
     */
    private data class ActionSpecialDayDetailToSpecialDayProgrammedDiscounts(
        val data: GGProgrammedDiscountsViewModel.NavArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.action_specialDayDetail_to_specialDayProgrammedDiscounts

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GGProgrammedDiscountsViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GGProgrammedDiscountsViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(GGProgrammedDiscountsViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Empty-state counterpart of the action above. Its payload is the empty-list NavArgs type, and
     * it is stored under the same "data" key.
     */
    private data class ActionSpecialDayDetailToSpecialDayProgrammedDiscountsEmpty(
        val data: GGEmptyProgrammedDiscountsViewModel.NavArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.action_specialDayDetail_to_specialDayProgrammedDiscountsEmpty

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GGEmptyProgrammedDiscountsViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GGEmptyProgrammedDiscountsViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(GGEmptyProgrammedDiscountsViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Action to the edit discount detail destination. It follows the same Bundle rules as the
     * other actions.
     */
    private data class ActionSpecialDayDetailToSpecialDayEditDiscountDetail(
        val data: GGEditDiscountDetailViewModel.NavArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.action_specialDayDetail_to_specialDayEditDiscountDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GGEditDiscountDetailViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GGEditDiscountDetailViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(GGEditDiscountDetailViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * These factories are the only public entry points. Each one wraps the given payload in its
     * private action class and returns it as NavDirections, for example for
     * NavController.navigate(toPNExplore(args)).
     */
    companion object {
        fun toPNExplore(data: PNExplorePunViewModel.NavArgs): NavDirections = ToPNExplore(data)

        fun actionSpecialDayDetailToSpecialDayProgrammedDiscounts(data: GGProgrammedDiscountsViewModel.NavArgs):
                NavDirections = ActionSpecialDayDetailToSpecialDayProgrammedDiscounts(data)

        fun actionSpecialDayDetailToSpecialDayProgrammedDiscountsEmpty(data: GGEmptyProgrammedDiscountsViewModel.NavArgs):
                NavDirections = ActionSpecialDayDetailToSpecialDayProgrammedDiscountsEmpty(data)

        fun actionSpecialDayDetailToSpecialDayEditDiscountDetail(data: GGEditDiscountDetailViewModel.NavArgs):
                NavDirections = ActionSpecialDayDetailToSpecialDayEditDiscountDetail(data)
    }
}
