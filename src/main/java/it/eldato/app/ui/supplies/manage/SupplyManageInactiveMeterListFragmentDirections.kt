/*
 * Exposes the inactive meter list screen's navigation actions by delegating each one to the shared
 * SupplyDetailGraphDirections, so both destinations resolve through the graph-level actions.
 */
package it.eldato.app.ui.supplies.manage

import androidx.navigation.NavDirections
import it.eldato.app.SupplyDetailGraphDirections
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel

class SupplyManageInactiveMeterListFragmentDirections private constructor() {
  companion object {
    /**
     * The data argument may be null and is passed through unchanged, unlike the diary action,
     * which requires its arguments.
     */
    fun toSupplyManageFragment(data: SupplyManageViewModel.NavArgs?):
        NavDirections = SupplyDetailGraphDirections.toSupplyManageFragment(data)

    fun toSupplyConsumptionDiaryFragment(data: ConsumptionDiaryViewModel.NavArgs):
        NavDirections = SupplyDetailGraphDirections.toSupplyConsumptionDiaryFragment(data)
  }
}
