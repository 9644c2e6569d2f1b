/*
 * Builds the navigation actions that lead from the bill grouping detail screen to four
 * destinations: paper delivery method, digital delivery method, payment method and electronic
 * invoice data update. Each destination is a private data class that pairs a fixed action id from
 * R.id with that destination's NavArgs. The companion's factory functions are the only way to
 * create one, and they return it as a plain NavDirections. When navigation reads the arguments,
 * each class packs its NavArgs into a new Bundle under the key "data".
 */
package it.eldato.app.ui.bills.grouping.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodDigitalViewModel
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodPaperViewModel
import it.eldato.app.presentation.bills.electronicInvoice.BillElectronicInvoiceViewModel
import it.eldato.app.presentation.bills.paymentMethod.BillPaymentMethodViewModel
import java.io.Serializable

/**
 * The private constructor blocks instances, which leaves the companion functions as the only entry
 * point.
 */
class BillGroupingDetailFragmentDirections private constructor() {
    /**
     * Equality depends on data alone, because actionId is a body property outside the constructor;
     * two paper actions with equal NavArgs are equal.
     */
    private data class ToBillGroupingDeliveryMethodPaper(
        val data: BillDeliveryMethodPaperViewModel.NavArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.toBillGroupingDeliveryMethodPaper

        /**
         * Computed on each read, so every access returns a fresh Bundle built from data; the
         * destination must read the value back under the same "data" key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable wins when NavArgs implements both interfaces. If it implements
                // neither, UnsupportedOperationException is thrown when the arguments are read,
                // not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(BillDeliveryMethodPaperViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BillDeliveryMethodPaperViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(BillDeliveryMethodPaperViewModel.NavArgs::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    /**
     * Same layout as the paper action; only the action id and the argument type differ.
     */
    private data class ToBillGroupingDeliveryMethodDigital(
        val data: BillDeliveryMethodDigitalViewModel.NavArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.toBillGroupingDeliveryMethodDigital

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BillDeliveryMethodDigitalViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BillDeliveryMethodDigitalViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(BillDeliveryMethodDigitalViewModel.NavArgs::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    /**
     * Leads to the payment method screen and passes its NavArgs under the same "data" key.
     */
    private data class ToBillPaymentMethodFragment(
        val data: BillPaymentMethodViewModel.NavArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.to_billPaymentMethodFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BillPaymentMethodViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BillPaymentMethodViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(BillPaymentMethodViewModel.NavArgs::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    /**
     * Leads to the electronic invoice data update screen and uses the same
     * Parcelable-then-Serializable packing.
     */
    private data class ToBillGroupingUpdateElectronicInvoiceData(
        val data: BillElectronicInvoiceViewModel.NavArgs,
    ) : NavDirections {
        override val actionId: Int = R.id.toBillGroupingUpdateElectronicInvoiceData

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BillElectronicInvoiceViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BillElectronicInvoiceViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(BillElectronicInvoiceViewModel.NavArgs::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    /**
     * The factories return the NavDirections interface so callers never see the private classes;
     * the result is what NavController.navigate takes.
     */
    companion object {
        fun toBillGroupingDeliveryMethodPaper(data: BillDeliveryMethodPaperViewModel.NavArgs):
                NavDirections = ToBillGroupingDeliveryMethodPaper(data)

        fun toBillGroupingDeliveryMethodDigital(data: BillDeliveryMethodDigitalViewModel.NavArgs):
                NavDirections = ToBillGroupingDeliveryMethodDigital(data)

        /**
         * The id used by this action must exist in the navigation resources, since actionId reads
         * it directly from R.id.
         */
        fun toBillPaymentMethodFragment(data: BillPaymentMethodViewModel.NavArgs): NavDirections =
            ToBillPaymentMethodFragment(data)

        fun toBillGroupingUpdateElectronicInvoiceData(data: BillElectronicInvoiceViewModel.NavArgs): NavDirections =
            ToBillGroupingUpdateElectronicInvoiceData(data)
    }
}
