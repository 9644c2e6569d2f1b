/*
 * Watches the view model's date-selector data and, for each non-null emission, attaches a date
 * selector fragment whose listener builds a consumption summary request for the contract's POD or
 * PDR code and fetches comparison data through the view model. A yearly period requests the end
 * date's whole calendar year, and any other period runs from the start date to the end of the end
 * date's month.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import androidx.lifecycle.viewModelScope
import com.ey.utils.datetime.toFirstDayOfYear
import com.ey.utils.datetime.toLastDayOfMonth
import com.ey.utils.datetime.toLastDayOfYear
import it.eldato.app.entity.ddc.consumptiondiary.RequestConsumptionSummary
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import it.eldato.app.ui.common.fragment.dateSelector.DateSelectorFragment
import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import kotlinx.coroutines.launch

suspend fun DiaryFragmentVersusOthers.observeDateSelector(contractData: ContractData) {
    // Collect keeps suspending for as long as the flow emits, so the calling coroutine stays here,
    // and null values are skipped.
    viewModel.dateSelectorData.collect { data ->
        if (data != null) {

            // Dates are sent to the backend without dashes
            val listener = object : DateSelectorFragment.DateChange {
            override fun onDateChange(dateSelectedData: DateSelection) {

                // The end date, not the start date, is stored in startData, and this happens even
                // when the end date is null.
                startData = dateSelectedData.endDate

                if (viewModel.getPeriod() == SupplyConsumptionsPeriod2G.YEAR) {
                    if (dateSelectedData.endDate != null) {
                        // Only the end date is used in this branch: both bounds come from its
                        // year, so any start date the user picked is ignored.
                        val requestConsumptionSummary = RequestConsumptionSummary(
                            podOrPdrCode = contractData.podOrPdr,
                            startDate = dateSelectedData.endDate
                                ?.toFirstDayOfYear()
                                .toString()
                                .replace("-", ""),
                            endDate = dateSelectedData.endDate
                                ?.toLastDayOfYear()
                                .toString()
                                .replace("-", ""),
                        )
                        viewModel.viewModelScope.launch {
                            viewModel.fetchOtherChallenge(requestConsumptionSummary)
                        }
                    }

                } else {
                    if (dateSelectedData.endDate != null) {
                        val requestConsumptionSummary = RequestConsumptionSummary(
                            podOrPdrCode = contractData.podOrPdr,
                            startDate = dateSelectedData.startDate.toString().replace("-", ""),
                            endDate = dateSelectedData.endDate
                                ?.toLastDayOfMonth()
                                .toString()
                                .replace("-", ""),
                        )
                        viewModel.viewModelScope.launch {
                            viewModel.fetchOtherChallenge(requestConsumptionSummary)
                        }
                    }
                }
            }
            }
            // A new fragment with a fresh listener is attached on every non-null emission.
            attachDateSelectorFragment(data, listener)
        }
    }
}
