/*
 * Gives the report screen two navigation actions, to the supply manage screen and to the
 * consumption diary screen, each delegating to the shared SupplyDetailGraphDirections. The private
 * constructor leaves only the companion functions usable.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.report

import androidx.navigation.NavDirections
import it.eldato.app.SupplyDetailGraphDirections
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel

class ConsumptionDiaryReportFragmentDirections private constructor() {
  companion object {
    fun toSupplyManageFragment(data: SupplyManageViewModel.NavArgs?): NavDirections =
        SupplyDetailGraphDirections.toSupplyManageFragment(data)

    fun toSupplyConsumptionDiaryFragment(data: ConsumptionDiaryViewModel.NavArgs): NavDirections =
        SupplyDetailGraphDirections.toSupplyConsumptionDiaryFragment(data)
  }
}
