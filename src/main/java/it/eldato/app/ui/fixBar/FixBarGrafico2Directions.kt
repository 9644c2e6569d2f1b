/*
 * Navigation actions for the FixBarGrafico2 destination, each forwarding its argument unchanged to
 * the matching global action in SupplyDetailGraphDirections. The constructor is private, so only
 * the companion functions are used.
 */
package it.eldato.app.ui.fixBar

import androidx.navigation.NavDirections

import it.eldato.app.SupplyDetailGraphDirections
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel

class FixBarGrafico2Directions private constructor() {
  companion object {
    /**
     * The argument may be null here, while toSupplyConsumptionDiaryFragment requires a non-null
     * one.
     */
    fun toSupplyManageFragment(
      data: SupplyManageViewModel.NavArgs?,
    ): NavDirections = SupplyDetailGraphDirections.toSupplyManageFragment(
      data = data
    )

    fun toSupplyConsumptionDiaryFragment(
      data: ConsumptionDiaryViewModel.NavArgs,
    ): NavDirections = SupplyDetailGraphDirections.toSupplyConsumptionDiaryFragment(
      data = data
    )
  }
}
