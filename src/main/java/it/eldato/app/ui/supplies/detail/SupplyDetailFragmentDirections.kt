/*
 * Builds the navigation directions that leave the supply detail screen, each pairing one action id
 * with the arguments its destination reads. Callers use only the companion factories, which wrap a
 * screen's NavArgs in a private NavDirections type; the navigation component then reads actionId
 * and arguments when it navigates. Every arguments getter builds a new Bundle holding the NavArgs
 * under the single key "data", stored as Parcelable or Serializable according to the declared
 * NavArgs class. One action carries no arguments.
 */
package it.eldato.app.ui.supplies.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.fixVar.FixVarConsumptionsViewModel
import it.eldato.app.presentation.supplies.consumption.main.SupplyConsumptionViewModel
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.presentation.supplies.detail.environment.equipment.EquipmentViewModel
import it.eldato.app.presentation.supplies.fastCheckup.FastCheckupViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel
import it.eldato.app.presentation.supplies.meterReading.list.MeterReadingListViewModel
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only groups the nested
 * direction types and the companion factories.
 */
class SupplyDetailFragmentDirections private constructor() {

    /**
     * Being a data class, two ToFixBar instances are equal when their NavArgs are equal, so equal
     * directions compare and hash alike.
     */
    private data class ToFixBar(
        val data: FixVarConsumptionsViewModel.NavArgs
    ) : NavDirections {

        /**
         * The action id must exist in the navigation graph reachable from the current destination,
         * or navigating with it fails at runtime.
         */
        override val actionId: Int = R.id.toFixBar

        /**
         * The getter runs on every read, so each access returns a fresh Bundle rather than a
         * cached one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the declared NavArgs class, not on the runtime object, so
                // the same branch is taken for every call. Parcelable is tested first: a NavArgs
                // implementing both interfaces is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(FixVarConsumptionsViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FixVarConsumptionsViewModel.NavArgs::class.java)) {
                    // Kotlin enum classes extend java.lang.Enum, which implements Serializable, so
                    // an enum NavArgs ends up in this branch.
                    result.putSerializable("data", data as Serializable)
                } else {
                    // Nothing fails when the direction is created; this exception is raised only
                    // when arguments is read, usually during the navigate call.
                    throw UnsupportedOperationException(FixVarConsumptionsViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Unlike ToFixBar, this NavArgs is nullable, so the destination may receive no data.
     */
    private data class ToSupplyConsumption(
        val data: SupplyConsumptionViewModel.NavArgs?
    ) : NavDirections {

        override val actionId: Int = R.id.toSupplyConsumption

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SupplyConsumptionViewModel.NavArgs::class.java)) {
                    // The nullable cast lets a null NavArgs through, so the Bundle then holds the
                    // key "data" mapped to null rather than lacking the key.
                    result.putParcelable("data", data as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SupplyConsumptionViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", data as Serializable?)
                } else {
                    throw UnsupportedOperationException(SupplyConsumptionViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries a required MeterReadingListViewModel.NavArgs; the non-null cast below assumes a
     * value is always present.
     */
    private data class ToSupplyMeterReadingList(
        val data: MeterReadingListViewModel.NavArgs
    ) : NavDirections {

        /**
         * This id uses an underscore-separated name, unlike most action ids in this class, and
         * must match the graph exactly.
         */
        override val actionId: Int = R.id.to_supplyMeterReadingList

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MeterReadingListViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MeterReadingListViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", data as Serializable)
                } else {
                    throw UnsupportedOperationException(MeterReadingListViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Nullable NavArgs, handled like ToSupplyConsumption: a null value is stored under "data" as
     * null.
     */
    private data class ToSupplyManageFragment(
        val data: SupplyManageViewModel.NavArgs?
    ) : NavDirections {

        override val actionId: Int = R.id.to_supplyManageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SupplyManageViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", data as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SupplyManageViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", data as Serializable?)
                } else {
                    throw UnsupportedOperationException(SupplyManageViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Required ConsumptionDiaryViewModel.NavArgs, stored with the same
     * Parcelable-then-Serializable rule.
     */
    private data class ToSupplyConsumptionDiaryFragment(
        val data: ConsumptionDiaryViewModel.NavArgs
    ) : NavDirections {

        override val actionId: Int = R.id.toSupplyConsumptionDiaryFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ConsumptionDiaryViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConsumptionDiaryViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", data as Serializable)
                } else {
                    throw UnsupportedOperationException(ConsumptionDiaryViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Nullable FastCheckupViewModel.NavArgs; the destination must cope with a null "data" entry.
     */
    private data class ToFastCheckup(
        val data: FastCheckupViewModel.NavArgs?
    ) : NavDirections {

        override val actionId: Int = R.id.toFastCheckup

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(FastCheckupViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", data as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FastCheckupViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", data as Serializable?)
                } else {
                    throw UnsupportedOperationException(FastCheckupViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Required EquipmentViewModel.NavArgs passed to the equipment destination under "data".
     */
    private data class ToEquipments(
        val data: EquipmentViewModel.NavArgs
    ) : NavDirections {

        override val actionId: Int = R.id.toEquipments

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(EquipmentViewModel.NavArgs::class.java)) {
                    result.putParcelable("data", data as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(EquipmentViewModel.NavArgs::class.java)) {
                    result.putSerializable("data", data as Serializable)
                } else {
                    throw UnsupportedOperationException(EquipmentViewModel.NavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Each factory returns the NavDirections interface, so the private data classes stay
         * hidden and callers only pass the result to navigate.
         */
        fun toFixBar(data: FixVarConsumptionsViewModel.NavArgs): NavDirections = ToFixBar(data)

        /**
         * Accepts null, matching the nullable property of ToSupplyConsumption.
         */
        fun toSupplyConsumption(data: SupplyConsumptionViewModel.NavArgs?): NavDirections =
                ToSupplyConsumption(data)

        /**
         * Requires a non-null NavArgs; the Kotlin type prevents passing null here.
         */
        fun toSupplyMeterReadingList(data: MeterReadingListViewModel.NavArgs): NavDirections = ToSupplyMeterReadingList(data)

        /**
         * Accepts null, which reaches the destination as a null "data" entry.
         */
        fun toSupplyManageFragment(data: SupplyManageViewModel.NavArgs?): NavDirections =
                ToSupplyManageFragment(data)

        /**
         * Non-null NavArgs required for the consumption diary destination.
         */
        fun toSupplyConsumptionDiaryFragment(data: ConsumptionDiaryViewModel.NavArgs): NavDirections =
                ToSupplyConsumptionDiaryFragment(data)

        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument Bundle, so this
         * destination receives no "data" entry.
         */
        fun toFragmentInstallmentPlanList(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentInstallmentPlanList)

        /**
         * Accepts null, matching ToFastCheckup.
         */
        fun toFastCheckup(data: FastCheckupViewModel.NavArgs?): NavDirections =
            ToFastCheckup(data)

        /**
         * Non-null NavArgs required; read as arguments when the navigation runs.
         */
        fun toEquipments(data: EquipmentViewModel.NavArgs): NavDirections = ToEquipments(data)
    }
}
