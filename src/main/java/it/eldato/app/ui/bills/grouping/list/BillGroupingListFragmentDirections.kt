/*
 * Builds the navigation action from the bill-grouping list to its detail screen, carrying one
 * argument under the key "data". Because both constructors are private, the companion factory is
 * the only way in, and a fresh Bundle is built each time arguments is read.
 */
package it.eldato.app.ui.bills.grouping.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.bills.grouping.detail.BillGroupingDetailViewModel
import java.io.Serializable

class BillGroupingListFragmentDirections private constructor() {
  private data class ToBillsGroupingDetail(
    val data: BillGroupingDetailViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toBillsGroupingDetail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch is chosen from the declared argument class, not the runtime object, and
        // Parcelable is checked first, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BillGroupingDetailViewModel.NavArgs::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BillGroupingDetailViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          // A type that is neither Parcelable nor Serializable fails only when arguments is read,
          // not when the action is created.
          throw UnsupportedOperationException(BillGroupingDetailViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun toBillsGroupingDetail(data: BillGroupingDetailViewModel.NavArgs): NavDirections =
        ToBillsGroupingDetail(data)
  }
}
