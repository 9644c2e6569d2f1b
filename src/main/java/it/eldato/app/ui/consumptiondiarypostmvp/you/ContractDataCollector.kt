/*
 * Reacts to each contract emitted for the versus-you diary screen, ignoring nulls. A non-null
 * contract wires the report button, sets the date selector range, is stored on the fragment and is
 * then passed in turn to data loading, calendar setup and the horizontal chart. Tapping the report
 * button saves state through the view model, then navigates with the contract converted to report
 * navigation arguments.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import android.view.View

import androidx.navigation.fragment.findNavController

import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData
import it.eldato.app.ui.consumptiondiarypostmvp.model.toReportNavArgs

import java.time.LocalDate

import kotlinx.coroutines.flow.FlowCollector

internal class ContractDataCollector(
    private val fragment: DiaryfragmentVersusYou
) : FlowCollector<ContractData?> {
    override suspend fun emit(state: ContractData?) {
        state?.let {
            fragment.binding.diaryVsOthersReportBtn.root.setOnClickListener {
                navigateToReport(state, it)
            }
            // Without a deactivation date the contract counts as open, so today fills the first
            // and last arguments; otherwise the deactivation date fills both.
            if (state.deactivationDate == null) {
                fragment.viewModel.setDateSelectorState(
                    LocalDate.now(),
                    state.activationDate,
                    LocalDate.now()
                )
            } else {
                fragment.viewModel.setDateSelectorState(
                    state.deactivationDate,
                    state.activationDate,
                    state.deactivationDate
                )
            }
            // Stored before the loading, calendar and chart calls below, which run in this order.
            fragment.contractData = state
            fragment.fetchData(state)
            fragment.openCalendar(state)
            fragment.setHorizontalChart(state)
        }
    }

    private fun navigateToReport(state: ContractData, it: View?) {
        fragment.viewModel.saveDiarioVsOther()
        fragment.findNavController().navigate(
            DiaryfragmentVersusYouDirections.actionFragmentVersusYouToFragmentConsumptionDiaryReport(
                state.toReportNavArgs()
            )
        )
    }
}
