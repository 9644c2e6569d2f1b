/*
 * Builds the navigation requests that the supply detail router screen hands to a NavController.
 * Each companion factory wraps its argument object in a private NavDirections data class that
 * pairs a fixed action id with a Bundle. The Bundle is built again every time arguments is read,
 * so a NavArgs type that is neither Parcelable nor Serializable fails only when navigation reads
 * it, not when the direction is created. Two factories build no local class and forward to
 * SupplyDetailGraphDirections instead.
 */
package it.eldato.app.ui.supplies.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.SupplyDetailGraphDirections
import it.eldato.app.presentation.consumptiondiarypostmvp.ConsumptionDiaryPostMvpViewModel
import it.eldato.app.presentation.fixVar.FixVarConsumptionsViewModel
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.presentation.supplies.detail.SupplyDetailViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel
import java.io.Serializable

/**
 * The private constructor means the class is only a namespace for its companion factories and is
 * never instantiated.
 */
class SupplyDetailRouterFragmentDirections private constructor() {

    /**
     * As a data class, two instances with equal NavArgs are equal. data may be null, in which case
     * the bundle holds a null under "data".
     */
    private data class ToSupplyDetailStandard(val data: SupplyDetailViewModel.NavArgs?) : NavDirections {

        override val actionId = R.id.toSupplyDetailStandard

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared NavArgs class, not on the runtime object, so it
                // picks the same branch even when data is null. Parcelable wins when a type
                // implements both.
                if (Parcelable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable?)
                } else {
                    throw UnsupportedOperationException(SupplyDetailViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ToSupplyDetailPostMvp(val data: ConsumptionDiaryPostMvpViewModel.NavArgs?) : NavDirections {

        override val actionId = R.id.toSupplyDetailPostMvp

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ConsumptionDiaryPostMvpViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ConsumptionDiaryPostMvpViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable?)
                } else {
                    throw UnsupportedOperationException(ConsumptionDiaryPostMvpViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Unlike the other two, data is non-null here, so the bundle entry under "data" is always an
     * actual object.
     */
    private data class ToFixBar(val data: FixVarConsumptionsViewModel.NavArgs) : NavDirections {

        override val actionId = R.id.toFixBar

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FixVarConsumptionsViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FixVarConsumptionsViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(FixVarConsumptionsViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toSupplyDetailStandard(data: SupplyDetailViewModel.NavArgs?): NavDirections = ToSupplyDetailStandard(data)


        fun toSupplyDetailPostMvp(data: ConsumptionDiaryPostMvpViewModel.NavArgs?): NavDirections = ToSupplyDetailPostMvp(data)

        fun toFixBar(data: FixVarConsumptionsViewModel.NavArgs): NavDirections = ToFixBar(data)

        /**
         * This forwards to SupplyDetailGraphDirections, so the action id and bundle layout for
         * this destination are defined there, not in this class.
         */
        fun toSupplyManageFragment(data: SupplyManageViewModel.NavArgs?): NavDirections = SupplyDetailGraphDirections.toSupplyManageFragment(data)

        fun toSupplyConsumptionDiaryFragment(data: ConsumptionDiaryViewModel.NavArgs): NavDirections = SupplyDetailGraphDirections.toSupplyConsumptionDiaryFragment(data)
    }
}
