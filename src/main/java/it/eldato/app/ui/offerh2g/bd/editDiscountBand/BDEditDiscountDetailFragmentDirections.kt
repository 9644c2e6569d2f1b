/*
 * Builds the navigation step from the discount-band edit detail to the service error screen. The
 * companion function wraps MessageViewModel.NavArgs in a private NavDirections whose Bundle holds
 * them under the "data" key, and each read of arguments makes that Bundle anew.
 */
package it.eldato.app.ui.offerh2g.bd.editDiscountBand

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

/**
 * Has a private constructor and is never instantiated. Use the companion factory to get
 * directions.
 */
class BDEditDiscountDetailFragmentDirections private constructor() {
    /**
     * A data class, so two directions with equal arguments compare equal.
     */
    private data class ActionBandDiscountEditDiscountDetailToServiceErrorBD(
        val data: MessageViewModel.NavArgs
    ) : NavDirections {
        override val actionId: Int = R.id.action_bandDiscountEditDiscountDetail_to_serviceErrorBD

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Tests the declared NavArgs class, not the runtime object, so the same branch
                // runs on every call.
                if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    // Reached only when the arguments are read, that is, at navigation time.
                    throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name + " " + "must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionBandDiscountEditDiscountDetailToServiceErrorBD(data: MessageViewModel.NavArgs): NavDirections = ActionBandDiscountEditDiscountDetailToServiceErrorBD(data)
    }
}
