/*
 * Builds the navigation action from bill selection to the bank transfer payment method screen,
 * carrying one NavArgs value. The outer constructor and the action class are private, so the
 * companion factory is the only way to create the action.
 */
package it.eldato.app.ui.bills.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.bills.payment.BillPaymentMethodBankTransferViewModel.NavArgs
import java.io.Serializable

public class BillSelectionForBankTransferPaymentFragmentDirections private constructor() {
  private data class ActionToBillPaymentMethodBankTransfer(
    public val `data`: NavArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToBillPaymentMethodBankTransfer

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks only at the NavArgs class, so every call takes the same branch. A new
        // Bundle is built on each read, with the value under the key "data".
        if (Parcelable::class.java.isAssignableFrom(NavArgs::class.java)) {
          result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(NavArgs::class.java)) {
          result.putSerializable("data", this.`data` as Serializable)
        } else {
          throw UnsupportedOperationException(NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToBillPaymentMethodBankTransfer(data: NavArgs): NavDirections =
        ActionToBillPaymentMethodBankTransfer(data)
  }
}
