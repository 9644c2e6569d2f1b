/*
 * Navigation actions from the consumption screen. Each one delegates to
 * SupplyDetailGraphDirections, so it is a graph-level action. The private constructor leaves the
 * companion functions as the only entry points. The manage screen accepts null arguments, but the
 * diary screen requires them.
 */
package it.eldato.app.ui.supplies.consumption.main

import androidx.navigation.NavDirections
import it.eldato.app.SupplyDetailGraphDirections
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel

class SupplyConsumptionFragmentDirections private constructor() {
  companion object {
    fun toSupplyManageFragment(data: SupplyManageViewModel.NavArgs?): NavDirections =
        SupplyDetailGraphDirections.toSupplyManageFragment(data)

    fun toSupplyConsumptionDiaryFragment(data: ConsumptionDiaryViewModel.NavArgs): NavDirections =
        SupplyDetailGraphDirections.toSupplyConsumptionDiaryFragment(data)
  }
}
