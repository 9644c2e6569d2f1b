/*
 * Reacts to each value a flow emits on the diary comparison screen and ignores anything that is
 * not a non-null ContractData. For a contract, it wires the report button and sets the date
 * selector range. It then asks the fragment to fetch data and open the calendar.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import androidx.navigation.fragment.findNavController
import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData
import it.eldato.app.ui.consumptiondiarypostmvp.model.toReportNavArgs
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

/*
 * Collector for contract data changes.
 */
internal class ContractDataCollector<T>(
    private val fragment: DiaryFragmentVersusOthers,
) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value != null && value is ContractData) {
            // The click listener is replaced on every emission, so the button always saves and
            // navigates with the latest contract.
            fragment.binding.diaryVsOthersReportBtn.root.setOnClickListener {
                fragment.viewModel.saveDiarioVsOther()
                fragment.findNavController().navigate(
                    DiaryFragmentVersusOthersDirections.actionFragmentVersusOthersToFragmentConsumptionDiaryReport(value.toReportNavArgs())
                )
            }
            // Without a deactivation date, today fills the first and third arguments. Otherwise
            // the deactivation date does. The activation date is always the second argument.
            if (value.deactivationDate == null) {
                fragment.viewModel.setDateSelectorState(
                    LocalDate.now(),
                    value.activationDate,
                    LocalDate.now(),
                )
            } else {
                fragment.viewModel.setDateSelectorState(
                    value.deactivationDate,
                    value.activationDate,
                    value.deactivationDate,
                )
            }
            fragment.fetchData(value)
            fragment.openCalendar(value)
        }
    }
}
