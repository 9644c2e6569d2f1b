/*
 * Builds NavDirections for the actions that leave the hourly consumption screen. Each companion
 * function wraps its NavArgs in a private data class whose actionId is the matching navigation
 * action and whose arguments getter builds a new Bundle on every read. The getter checks at
 * runtime whether the NavArgs class implements Parcelable, else Serializable, and stores the value
 * under the key "data". If it implements neither, reading arguments throws
 * UnsupportedOperationException, while building the direction never fails. Because these are data
 * classes, two directions holding equal NavArgs are equal.
 */
package it.eldato.app.ui.supplies.detail.h2g

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.presentation.fixVar.FixVarMonthlyConsumptionsViewModel
import it.eldato.app.presentation.offerh2g.bd.discountDetail.BDDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.bd.fixedOfferDetail.BDFixedOfferDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.discountDetail.GGDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.fixedOfferDetail.GGFixedOfferDetailViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import java.io.Serializable

/**
 * Holds the navigation actions out of the hourly consumption screen (H2GWrapperFragment and the
 * H2GInnerFragment it hosts). Each action puts its NavArgs under "data".
 */
class H2GWrapperFragmentDirections private constructor() {

    /**
     * Direction to the monthly consumption chart; data is the only field, so equality and hashing
     * follow the NavArgs.
     */
    private data class ToFixBarGrafico2(val data: FixVarMonthlyConsumptionsViewModel.NavArgs) : NavDirections {

        override val actionId = R.id.toFixBar_Grafico_2

        /**
         * The casts below are reached only in the branch where the runtime check has shown the
         * class implements the target interface, so the warning is silenced.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the declared NavArgs class, not on the value, so the same branch
                // is taken for every instance.
                if (Parcelable::class.java.isAssignableFrom(FixVarMonthlyConsumptionsViewModel.NavArgs::class.java)) {
                    // Receivers must read the value back under the same key and with the matching
                    // getter, here getParcelable.
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FixVarMonthlyConsumptionsViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    // Thrown lazily, when navigation reads arguments, not when toFixBarGrafico2 is
                    // called.
                    throw UnsupportedOperationException(FixVarMonthlyConsumptionsViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Same packing as ToFixBarGrafico2, for the action toBDDetail with
     * BDDiscountDetailViewModel.NavArgs.
     */
    private data class ToBDDetail(val data: BDDiscountDetailViewModel.NavArgs) : NavDirections {

        override val actionId = R.id.toBDDetail

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle per read, so edits to one returned Bundle do not show up in the
                // next read.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BDDiscountDetailViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BDDiscountDetailViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(BDDiscountDetailViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Packs BDFixedOfferDetailViewModel.NavArgs under "data" for toBDFixedDetail.
     */
    private data class ToBDFixedDetail(val data: BDFixedOfferDetailViewModel.NavArgs) : NavDirections {

        override val actionId = R.id.toBDFixedDetail

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable wins when the class implements both interfaces, since it is tested
                // first.
                if (Parcelable::class.java.isAssignableFrom(BDFixedOfferDetailViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BDFixedOfferDetailViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(BDFixedOfferDetailViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Direction for toGGFixedDetail; its getter follows the same order of checks and uses the same
     * key.
     */
    private data class ToGGFixedDetail(val data: GGFixedOfferDetailViewModel.NavArgs) : NavDirections {

        override val actionId = R.id.toGGFixedDetail

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GGFixedOfferDetailViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GGFixedOfferDetailViewModel.NavArgs::class.java)) {
                    // Serializable is the fallback, used only when the class is not Parcelable.
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(GGFixedOfferDetailViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Direction for toGGDetail, carrying GGDiscountDetailViewModel.NavArgs.
     */
    private data class ToGGDetail(val data: GGDiscountDetailViewModel.NavArgs) : NavDirections {

        override val actionId = R.id.toGGDetail

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(GGDiscountDetailViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GGDiscountDetailViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    // Fails only when arguments are read, so a NavArgs type with neither interface
                    // surfaces at navigation time.
                    throw UnsupportedOperationException(GGDiscountDetailViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Direction for toPNExplore; its error path and key match the other actions.
     */
    private data class ToPNExplore(val data: PNExplorePunViewModel.NavArgs) : NavDirections {

        override val actionId = R.id.toPNExplore

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(PNExplorePunViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Direction to the service error screen, carrying MessageViewModel.NavArgs under the same key.
     */
    private data class ActionHourlyConsumptionToServiceErrorBD(val data: MessageViewModel.NavArgs) : NavDirections {

        override val actionId = R.id.action_hourlyConsumption_to_serviceErrorBD

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", this.data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MessageViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", this.data as Serializable)
                } else {
                    throw UnsupportedOperationException(MessageViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Factories typed as NavDirections, so callers never name the private classes and reach them
     * only through these functions.
     */
    companion object {
        fun toFixBarGrafico2(data: FixVarMonthlyConsumptionsViewModel.NavArgs): NavDirections = ToFixBarGrafico2(data)

        fun toBDDetail(data: BDDiscountDetailViewModel.NavArgs): NavDirections = ToBDDetail(data)

        fun toBDFixedDetail(data: BDFixedOfferDetailViewModel.NavArgs): NavDirections = ToBDFixedDetail(data)

        fun toGGFixedDetail(data: GGFixedOfferDetailViewModel.NavArgs): NavDirections = ToGGFixedDetail(data)

        fun toGGDetail(data: GGDiscountDetailViewModel.NavArgs): NavDirections = ToGGDetail(data)

        fun toPNExplore(data: PNExplorePunViewModel.NavArgs): NavDirections = ToPNExplore(data)

        /**
         * Every factory here takes non-null NavArgs.
         */
        fun actionHourlyConsumptionToServiceErrorBD(data: MessageViewModel.NavArgs): NavDirections = ActionHourlyConsumptionToServiceErrorBD(data)
    }
}
