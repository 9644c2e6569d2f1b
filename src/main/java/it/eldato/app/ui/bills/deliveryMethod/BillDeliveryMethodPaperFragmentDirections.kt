/*
 * Builds the NavDirections for the two navigation actions that leave this screen: one to add an
 * address and one to a thank-you page. Callers use the companion factories, which wrap each
 * argument in a private data class holding the action's id. Each class builds a new Bundle under
 * the key "data" every time arguments is read, picking Parcelable or Serializable at runtime. Only
 * the address action accepts a null argument.
 */
package it.eldato.app.ui.bills.deliveryMethod

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.bills.deliveryMethod.BillDeliveryMethodPaperEditAddressViewModel
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import java.io.Serializable

class BillDeliveryMethodPaperFragmentDirections private constructor() {
  private data class ToFragmentDigitalBillAddAddress(
    val `data`: BillDeliveryMethodPaperEditAddressViewModel.NavArgs?
  ) : NavDirections {
    override val actionId: Int = R.id.to_fragmentDigitalBillAddAddress

    /**
     * Casting NavArgs to Parcelable may be flagged as one that never succeeds; the
     * isAssignableFrom check above decides whether the cast runs.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BillDeliveryMethodPaperEditAddressViewModel.NavArgs::class.java)) {
          // A null value is still written, so the destination sees the "data" key present with a
          // null value.
          result.putParcelable("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BillDeliveryMethodPaperEditAddressViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.data as Serializable?)
        } else {
          throw UnsupportedOperationException(BillDeliveryMethodPaperEditAddressViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToFragmentUpdateDeliveryMethodThankYouPage(
    val `data`: MessageViewModel.NavArgs
  ) : NavDirections {
    /**
     * Unlike the address action, this one holds a non-null value, so the casts below take non-null
     * types.
     */
    override val actionId: Int = R.id.to_fragmentUpdateDeliveryMethodThankYouPage

    @Suppress("CAST_NEVER_SUCCEEDS")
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
    /**
     * data may be null here, and it then reaches the destination as a null "data" entry.
     */
    fun toFragmentDigitalBillAddAddress(
      `data`: BillDeliveryMethodPaperEditAddressViewModel.NavArgs?
    ): NavDirections = ToFragmentDigitalBillAddAddress(data)

    fun toFragmentUpdateDeliveryMethodThankYouPage(`data`: MessageViewModel.NavArgs):
        NavDirections = ToFragmentUpdateDeliveryMethodThankYouPage(data)
  }
}
