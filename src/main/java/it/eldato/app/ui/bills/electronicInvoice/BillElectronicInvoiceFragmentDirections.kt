/*
 * Builds the navigation directions for the one action out of this screen, to the
 * electronic-invoice update thank-you page. The companion factory wraps a MessageViewModel.NavArgs
 * in a private NavDirections, whose arguments bundle is rebuilt on each read.
 */
package it.eldato.app.ui.bills.electronicInvoice

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

class BillElectronicInvoiceFragmentDirections private constructor() {
    /**
     * Pairs the action to the thank-you screen with its arguments. The payload is written under
     * the "data" key.
     */
    private data class ToUpdateElectronicInvoiceDataThankYouPage(
        val data: MessageViewModel.NavArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toUpdateElectronicInvoiceDataThankYouPage

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch is chosen from the declared NavArgs class, not from the instance.
                // Parcelable is checked before Serializable, so a type that implements both is
                // stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java))
                        {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java))
                        {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    // Reached only if NavArgs implements neither interface; the failure then comes
                    // each time arguments is read, not when the directions are created.
                    throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toUpdateElectronicInvoiceDataThankYouPage(data: MessageViewModel.NavArgs): NavDirections =
                ToUpdateElectronicInvoiceDataThankYouPage(data)
    }
}
