/*
 * Builds the NavDirections for the three destinations reachable from payment-method selection. Two
 * private data classes pair an action id with one NavArgs value and write it to a fresh Bundle
 * under "data" whenever arguments is read. The third action carries no value. The outer
 * constructor and the data classes are private, so the companion functions are the only way to
 * obtain these directions.
 */
package it.eldato.app.ui.bills.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.bills.payment.BillPaymentExecuteViewModel
import it.eldato.app.presentation.bills.payment.BillPaymentMethodBankTransferViewModel
import java.io.Serializable

/**
 * Instances of this class are never created; only its companion functions are used.
 */
class BillPaymentMethodSelectFragmentDirections private constructor() {
    private data class ActionToBillPaymentExecute(
        val data: BillPaymentExecuteViewModel.NavArgs
    ) : NavDirections {
        override val actionId: Int = R.id.actionToBillPaymentExecute

        /**
         * A new Bundle is built on each access. The key "data" must match the key read by the
         * destination's argument parser.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BillPaymentExecuteViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BillPaymentExecuteViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    // Reached only if NavArgs implements neither interface; the exception surfaces
                    // when arguments is read, not when the direction is created.
                    throw UnsupportedOperationException(BillPaymentExecuteViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * This writes the same Bundle layout as BillPaymentMethodBankTransferFragmentArgs.toBundle, so
     * that class's fromBundle can read it at the destination.
     */
    private data class ActionToBillPaymentMethodBankTransfer(
        val data: BillPaymentMethodBankTransferViewModel.NavArgs
    ) : NavDirections {
        override val actionId: Int = R.id.actionToBillPaymentMethodBankTransfer

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BillPaymentMethodBankTransferViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BillPaymentMethodBankTransferViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(BillPaymentMethodBankTransferViewModel.NavArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        /**
         * The return type hides the private class. Data-class equality makes two directions with
         * equal data compare equal.
         */
        fun actionToBillPaymentExecute(data: BillPaymentExecuteViewModel.NavArgs): NavDirections =
            ActionToBillPaymentExecute(data)
        fun actionToBillPaymentMethodBankTransfer(data: BillPaymentMethodBankTransferViewModel.NavArgs): NavDirections =
            ActionToBillPaymentMethodBankTransfer(data)
        /**
         * ActionOnlyNavDirections supplies only the action id and an empty argument Bundle.
         */
        fun actionToBillSelectionForBankTransferPayment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToBillSelectionForBankTransferPayment)
    }
}
