/*
 * Offers the one navigation action out of the fixed offer detail screen, toward the destination
 * reached by action_bandDiscountDetail_to_pnExplorePun. It carries a PNExplorePunViewModel.NavArgs
 * as a NavDirections. The outer class has a private constructor, so callers only use the companion
 * factory.
 */
package it.eldato.app.ui.offerh2g.bd.fixedOfferDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import java.io.Serializable

class BDFixedOfferDetailFragmentDirections private constructor() {
    /**
     * Being a data class, two actions with equal data compare equal. The arguments Bundle is
     * rebuilt on every read of arguments.
     */
    private data class ActionBandDiscountDetailToPnExplorePun(
        val data: PNExplorePunViewModel.NavArgs
    ) : NavDirections {
        override val actionId: Int = R.id.action_bandDiscountDetail_to_pnExplorePun

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, on the declared class. The key "data" must match
                // the one the destination's args class reads.
                if (Parcelable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(PNExplorePunViewModel.NavArgs::class.java.name + " " + "must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionBandDiscountDetailToPnExplorePun(data: PNExplorePunViewModel.NavArgs): NavDirections = ActionBandDiscountDetailToPnExplorePun(data)
    }
}
