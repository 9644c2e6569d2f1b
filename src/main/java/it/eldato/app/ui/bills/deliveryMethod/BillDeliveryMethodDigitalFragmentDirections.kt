/*
 * Provides the one navigation action from the digital delivery method screen to its thank-you
 * page. The companion function is the only entry point, and the private constructor means the
 * outer class is never instantiated. The returned NavDirections pairs a fixed action id with a
 * Bundle that carries a MessageViewModel.NavArgs under the key "data".
 */
package it.eldato.app.ui.bills.deliveryMethod

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

class BillDeliveryMethodDigitalFragmentDirections private constructor() {
    companion object {
        fun toUpdateDeliveryMethodDigitalThankYouPage(data: MessageViewModel.NavArgs): NavDirections =
                ToUpdateDeliveryMethodDigitalThankYouPage(data)
    }

    /**
     * The class is private, so callers see only the NavDirections returned by the companion
     * function.
     */
    private data class ToUpdateDeliveryMethodDigitalThankYouPage(
        val data: MessageViewModel.NavArgs
    ) : NavDirections {
        override val actionId: Int = R.id.toUpdateDeliveryMethodDigitalThankYouPage

        /**
         * The Bundle is rebuilt on every read, using the same runtime check as the args classes:
         * Parcelable first, then Serializable, otherwise an exception.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
