/*
 * Builds navigation actions leaving the supply-manage screen. Only the inactive-meter-list action
 * is defined here: its private class pairs a fixed action id with a Bundle holding the non-null
 * "data" argument. That Bundle is rebuilt each time arguments is read. The other two factories
 * delegate to SupplyDetailGraphDirections, so their action ids and argument encoding come from
 * that class.
 */
package it.eldato.app.ui.supplies.manage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.SupplyDetailGraphDirections
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageInactiveMeterListViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class SupplyManageFragmentDirections private constructor() {
  private data class ToSupplyManageInactiveMeterListFragment(
    val data: SupplyManageInactiveMeterListViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.to_supplyManageInactiveMeterListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SupplyManageInactiveMeterListViewModel.NavArgs::class.java)) {
          // A non-null cast fits here, since this action's argument is non-nullable, unlike
          // SupplyManageFragmentArgs.data.
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SupplyManageInactiveMeterListViewModel.NavArgs::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(SupplyManageInactiveMeterListViewModel.NavArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toSupplyManageInactiveMeterListFragment(data: SupplyManageInactiveMeterListViewModel.NavArgs): NavDirections = ToSupplyManageInactiveMeterListFragment(data)

    /**
     * This takes a nullable argument, matching the nullable data field in
     * SupplyManageFragmentArgs.
     */
    fun toSupplyManageFragment(data: SupplyManageViewModel.NavArgs?): NavDirections =
        SupplyDetailGraphDirections.toSupplyManageFragment(data)

    fun toSupplyConsumptionDiaryFragment(data: ConsumptionDiaryViewModel.NavArgs): NavDirections =
        SupplyDetailGraphDirections.toSupplyConsumptionDiaryFragment(data)
  }
}
