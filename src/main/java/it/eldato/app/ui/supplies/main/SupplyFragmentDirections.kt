/*
 * Builds the navigation directions that the supply screen uses to leave for other destinations.
 * The companion object's factory methods return either an ActionOnlyNavDirections carrying only an
 * action id, or one of the private data classes, which wraps a NavArgs value for actions that need
 * input. Navigation then reads actionId and arguments from the returned NavDirections. Each
 * wrapper stores its value in a fresh Bundle under the key "data", choosing Parcelable or
 * Serializable storage by checking the NavArgs class at runtime.
 */
package it.eldato.app.ui.supplies.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.bills.installmentPlan.detail.InstallmentPlanDetailViewModel
import it.eldato.app.presentation.supplies.detail.SupplyDetailViewModel
import it.eldato.app.presentation.support.requestList.detail.SupportRequestDetailViewModel
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only way to get directions from this
 * class.
 */
class SupplyFragmentDirections private constructor() {
    /**
     * Direction to the installment plan detail. Because it is a data class, two instances holding
     * equal data compare equal.
     */
    private data class ToFragmentInstallmentPlanDetail(
        public val `data`: InstallmentPlanDetailViewModel.NavArgs
    ) : NavDirections {
        public override val actionId: Int = R.id.to_fragmentInstallmentPlanDetail

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                // A new Bundle is built on every read of arguments, so changing one result does
                // not affect later reads.
                val result = Bundle()
                // This checks the declared NavArgs class, not the instance. Parcelable is tested
                // first, so a type implementing both interfaces is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(InstallmentPlanDetailViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InstallmentPlanDetailViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    // Thrown when arguments is read, not when the direction is created, so an
                    // unsupported type shows up only when navigation takes place.
                    throw UnsupportedOperationException(InstallmentPlanDetailViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Direction to the supply detail, with the same packing rules as the other wrappers.
     */
    private data class ToSupplyDetail(
        public val `data`: SupplyDetailViewModel.NavArgs
    ) : NavDirections {
        public override val actionId: Int = R.id.toSupplyDetail

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // The destination has to read the value back under the same "data" key, using the
                // matching Parcelable or Serializable getter.
                if (Parcelable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(SupplyDetailViewModel.NavArgs::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Direction to a support request detail, packed the same way as the other wrappers.
     */
    private data class ToSupportRequestDetailFragment(
        public val `data`: SupportRequestDetailViewModel.NavArgs
    ) : NavDirections {
        public override val actionId: Int = R.id.to_supportRequestDetailFragment

        public override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SupportRequestDetailViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SupportRequestDetailViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(SupportRequestDetailViewModel.NavArgs::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        /**
         * Actions that carry no input use ActionOnlyNavDirections, whose arguments bundle stays
         * empty.
         */
        public fun toSupplyList(): NavDirections = ActionOnlyNavDirections(R.id.toSupplyList)

        /**
         * The caller has to supply the NavArgs value, because the supply detail action cannot be
         * built without it.
         */
        public fun toSupplyDetail(`data`: SupplyDetailViewModel.NavArgs): NavDirections =
                ToSupplyDetail(data)

        public fun toProfileAddProfile(): NavDirections =
                ActionOnlyNavDirections(R.id.toProfileAddProfile)

        public fun toDocumentsArchive(): NavDirections = ActionOnlyNavDirections(R.id.toDocumentsArchive)

        public fun toBillsGrouping(): NavDirections = ActionOnlyNavDirections(R.id.toBillsGrouping)

        public fun toBillList(): NavDirections = ActionOnlyNavDirections(R.id.toBillList)

        public fun toBillDetailGraph(): NavDirections = ActionOnlyNavDirections(R.id.to_billDetailGraph)

        public fun toFragmentInstallmentPlanList(): NavDirections =
                ActionOnlyNavDirections(R.id.to_fragmentInstallmentPlanList)

        public fun toReservationList(): NavDirections =
                ActionOnlyNavDirections(R.id.toReservationList)

        public fun toSupportRequestDetailFragment(`data`: SupportRequestDetailViewModel.NavArgs):
                NavDirections = ToSupportRequestDetailFragment(data)

        public fun toFragmentInstallmentPlanDetail(`data`: InstallmentPlanDetailViewModel.NavArgs):
                NavDirections = ToFragmentInstallmentPlanDetail(data)

        /**
         * SupplyGuestFragment uses this direction when the guest taps register.
         */
        public fun toRegistrationFlow(): NavDirections = ActionOnlyNavDirections(R.id.toRegistrationFlow)
    }
}
