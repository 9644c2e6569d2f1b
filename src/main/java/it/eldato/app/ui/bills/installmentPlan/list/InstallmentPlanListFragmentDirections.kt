/*
 * Builds the navigation action from the installment plan list to its detail screen, carrying
 * NavArgs in the bundle under the key data. Callers use toInstallmentPlanDetail, and the private
 * class keeps the bundle layout hidden.
 */
package it.eldato.app.ui.bills.installmentPlan.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.bills.installmentPlan.detail.InstallmentPlanDetailViewModel
import java.io.Serializable

class InstallmentPlanListFragmentDirections private constructor() {

    private data class ToInstallmentPlanDetail(
        val data: InstallmentPlanDetailViewModel.NavArgs,
    ) : NavDirections {

        override val actionId: Int = R.id.toInstallmentPlanDetail

        /**
         * Rebuilt on each read: putParcelable when NavArgs implements Parcelable, otherwise
         * putSerializable, and with neither, reading arguments throws
         * UnsupportedOperationException.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                when {
                    Parcelable::class.java.isAssignableFrom(InstallmentPlanDetailViewModel.NavArgs::class.java) -> {
                        bundle.putParcelable("data", this.data as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(InstallmentPlanDetailViewModel.NavArgs::class.java) -> {
                        bundle.putSerializable("data", this.data as Serializable)
                    }
                    else -> throw UnsupportedOperationException(InstallmentPlanDetailViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }
    }

    companion object {
        /**
         * Returns the interface type, so callers see only actionId and arguments.
         */
        fun toInstallmentPlanDetail(data: InstallmentPlanDetailViewModel.NavArgs): NavDirections =
            ToInstallmentPlanDetail(data)
    }
}
