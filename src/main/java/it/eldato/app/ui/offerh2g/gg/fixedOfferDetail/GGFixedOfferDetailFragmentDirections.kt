/*
 * Navigation from the fixed offer detail to the PNExplore screen. The companion's toPNExplore
 * wraps PNExplorePunViewModel.NavArgs, and each read of arguments yields a new Bundle holding them
 * under "data".
 */
package it.eldato.app.ui.offerh2g.gg.fixedOfferDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import java.io.Serializable

/**
 * Has a private constructor and is never instantiated. Use the companion factory to get
 * directions.
 */
class GGFixedOfferDetailFragmentDirections private constructor() {
    private data class ToPNExplore(
        val data: PNExplorePunViewModel.NavArgs
    ) : NavDirections {
        /**
         * Ties these directions to the toPNExplore action of the navigation graph.
         */
        override val actionId: Int = R.id.toPNExplore

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a type that is both goes in as a
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(PNExplorePunViewModel.NavArgs::class.java.name + " " + "must implement Parcelable or Serializable or must be an Enum.")
                }
                // A fresh Bundle each time; changing it does not change these directions.
                return result
            }
    }

    companion object {
        fun toPNExplore(data: PNExplorePunViewModel.NavArgs): NavDirections = ToPNExplore(data)
    }
}
