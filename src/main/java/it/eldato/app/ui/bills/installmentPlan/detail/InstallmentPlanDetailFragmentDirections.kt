/*
 * Describes the single navigation out of the installment plan detail screen, to the payment flow.
 * Callers use toPaymentFlow, which wraps the payment arguments in a NavDirections object with the
 * action id R.id.toPaymentFlow and a Bundle holding them under "data". The private constructor
 * leaves the companion function as the only way in.
 */
package it.eldato.app.ui.bills.installmentPlan.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.bills.payment.BillSelectPaymentMethodViewModel
import java.io.Serializable

class InstallmentPlanDetailFragmentDirections private constructor() {
  private data class ToPaymentFlow(
    public val `data`: BillSelectPaymentMethodViewModel.NavArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toPaymentFlow

    /**
     * A new Bundle is built on every read; if the NavArgs type is neither Parcelable nor
     * Serializable, the throw happens here at navigation time, not when toPaymentFlow is called.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BillSelectPaymentMethodViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillSelectPaymentMethodViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(BillSelectPaymentMethodViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toPaymentFlow(`data`: BillSelectPaymentMethodViewModel.NavArgs): NavDirections =
        ToPaymentFlow(`data`)
  }
}
