/*
 * Builds the navigation action that leads from bill payment execution to the success screen. The
 * companion factory wraps a MessageViewModel.NavArgs in a private data class, and its arguments
 * getter packs that value into a fresh Bundle under the key "data", so the destination must read
 * it under the same key.
 */
package it.eldato.app.ui.bills.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

/**
 * A generated class for action handling to simplify the usage of actions arguments.
 */
public class BillPaymentExecuteFragmentDirections private constructor() {
  private data class ToBillPaymentSuccess(
    public val `data`: MessageViewModel.NavArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_BillPaymentSuccess

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The check uses the declared class, not the runtime value: Parcelable is tried first,
        // Serializable second, and any other type throws when the arguments are read.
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

  public companion object {
    public fun toBillPaymentSuccess(`data`: MessageViewModel.NavArgs): NavDirections =
        ToBillPaymentSuccess(data)
  }
}
