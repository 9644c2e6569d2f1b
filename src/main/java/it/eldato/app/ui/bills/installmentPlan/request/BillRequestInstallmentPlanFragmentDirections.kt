/*
 * Builds the navigation action from this screen to R.id.to_fragmentBillRequestInstallmentTyp,
 * packing a MessageViewModel.NavArgs into the action's Bundle under "data". Callers can reach it
 * only through the companion factory, because the constructor and the action class are private.
 */
package it.eldato.app.ui.bills.installmentPlan.request

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

class BillRequestInstallmentPlanFragmentDirections private constructor() {
    private data class ToFragmentBillRequestInstallmentTyp(val data: MessageViewModel.NavArgs) : NavDirections {
        override val actionId = R.id.to_fragmentBillRequestInstallmentTyp

        /**
         * The Bundle is rebuilt on each read, storing the value as Parcelable, else Serializable,
         * or throwing otherwise. Its "data" key is the one
         * BillRequestInstallmentTypFragmentArgs.fromBundle reads.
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

    companion object {
        fun toFragmentBillRequestInstallmentTyp(data: MessageViewModel.NavArgs): NavDirections = ToFragmentBillRequestInstallmentTyp(data)
    }
}
