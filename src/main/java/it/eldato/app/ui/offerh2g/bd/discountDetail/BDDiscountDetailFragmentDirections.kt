/*
 * Provides one factory per navigation action out of the band-discount detail screen, going to edit
 * discount detail, empty programmed discounts, programmed discounts and PN explore. Each factory
 * returns a NavDirections that pairs an action id from R with the target screen's NavArgs. The
 * caller hands the result to a NavController, which reads actionId to find the destination and
 * arguments to build the Bundle delivered to it. Every action stores its payload under the key
 * "data", which the destination's argument reader must look up under the same name.
 */
package it.eldato.app.ui.offerh2g.bd.discountDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.offerh2g.bd.editDiscountBand.BDEditDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.bd.programmedDiscounts.BDEmptyProgrammedDiscountsViewModel
import it.eldato.app.presentation.offerh2g.bd.programmedDiscounts.BDProgrammedDiscountsViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to obtain directions. The
 * action classes are private, so callers see them only as NavDirections.
 */
class BDDiscountDetailFragmentDirections private constructor() {
    companion object {
        /**
         * Each factory takes the target screen's own NavArgs type, so passing a payload meant for
         * a different screen fails at compile time.
         */
        fun actionBandDiscountDetailToBandDiscountEditDiscountDetail(data: BDEditDiscountDetailViewModel.NavArgs):
                NavDirections = ActionBandDiscountDetailToBandDiscountEditDiscountDetail(data)

        fun actionBandDiscountDetailToBandDiscountProgrammedDiscountsEmpty(data: BDEmptyProgrammedDiscountsViewModel.NavArgs):
                NavDirections = ActionBandDiscountDetailToBandDiscountProgrammedDiscountsEmpty(data)

        fun actionBandDiscountDetailToBandDiscountProgrammedDiscounts(data: BDProgrammedDiscountsViewModel.NavArgs):
                NavDirections = ActionBandDiscountDetailToBandDiscountProgrammedDiscounts(data)

        fun actionBandDiscountDetailToPnExplorePun(data: PNExplorePunViewModel.NavArgs):
                NavDirections = ActionBandDiscountDetailToPnExplorePun(data)
    }

    /**
     * As a data class, two instances with equal data compare equal and share a hash code.
     */
    private data class ActionBandDiscountDetailToBandDiscountEditDiscountDetail(
        val data: BDEditDiscountDetailViewModel.NavArgs,
    ) : NavDirections {
        /**
         * NavController.navigate resolves this id in the navigation graph and throws
         * IllegalArgumentException if the current destination cannot perform the action.
         */
        override val actionId: Int = R.id.action_bandDiscountDetail_to_bandDiscountEditDiscountDetail

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BDEditDiscountDetailViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BDEditDiscountDetailViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    // This exception is raised only when arguments is read during navigation.
                    // Creating the direction object never triggers it.
                    throw UnsupportedOperationException(BDEditDiscountDetailViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionBandDiscountDetailToBandDiscountProgrammedDiscountsEmpty(
        val data: BDEmptyProgrammedDiscountsViewModel.NavArgs,
    ) : NavDirections {
        /**
         * This action is a separate route from the one to the filled programmed discounts screen,
         * and it carries its own NavArgs type.
         */
        override val actionId: Int = R.id.action_bandDiscountDetail_to_bandDiscountProgrammedDiscountsEmpty

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                // The same Parcelable-then-Serializable choice applies, keyed on
                // BDEmptyProgrammedDiscountsViewModel.NavArgs.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BDEmptyProgrammedDiscountsViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BDEmptyProgrammedDiscountsViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(BDEmptyProgrammedDiscountsViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionBandDiscountDetailToBandDiscountProgrammedDiscounts(
        val data: BDProgrammedDiscountsViewModel.NavArgs,
    ) : NavDirections {
        /**
         * This action id belongs to the graph entry for the filled programmed discounts list, not
         * the empty one.
         */
        override val actionId: Int = R.id.action_bandDiscountDetail_to_bandDiscountProgrammedDiscounts

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch depends only on the declared class
                // BDProgrammedDiscountsViewModel.NavArgs, so every direction of this type writes
                // "data" the same way.
                if (Parcelable::class.java.isAssignableFrom(BDProgrammedDiscountsViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BDProgrammedDiscountsViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(BDProgrammedDiscountsViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * This is the only action that leaves the band-discount screens. Its payload is still written
     * under "data", so the PN explore destination must read that key.
     */
    private data class ActionBandDiscountDetailToPnExplorePun(
        val data: PNExplorePunViewModel.NavArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.action_bandDiscountDetail_to_pnExplorePun

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // If PNExplorePunViewModel.NavArgs implements neither interface, the exception
                // below stops navigation to this screen when the arguments are read.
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
}
