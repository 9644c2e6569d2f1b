/*
 * Attaches a date selector fragment to DiaryfragmentVersusYou for each non-null NavArgs and
 * handles its date changes. On each change the handler stores the end date on the fragment and
 * pushes a selection ending at toLastDayOfMonth of that date to the viewModel. When an end date
 * exists, it also calls onDateSelectionChanged for electricity contracts, fetches summary data for
 * podOrPdr and updates DateRangeManager. The viewModel's period sets the bounds: YEAR starts from
 * the end date's first day of year, and any other period starts from the selected start date.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import com.ey.utils.datetime.toFirstDayOfYear
import com.ey.utils.datetime.toLastDayOfMonth
import com.kizitonwose.calendar.core.yearMonth
import it.eldato.app.entity.ddc.consumptiondiary.RequestConsumptionSummary
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.supply.consumption.detailh2g.SupplyConsumptionsPeriod2G
import it.eldato.app.presentation.common.viewmodel.dateSelector.DateSelectorViewModel
import it.eldato.app.ui.common.fragment.dateSelector.DateSelectorFragment
import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData
import it.eldato.app.ui.consumptiondiarypostmvp.others.bottomsheet.DateRangeManager
import it.eldato.app.uikit.components.calendar.utils.DateSelection
import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector

/**
 * The contract is fixed per collector, so every request it makes uses that contract's podOrPdr,
 * type and dates.
 */
internal class DateSelectorCollector(
    private val you: DiaryfragmentVersusYou,
    private val contractData: ContractData
) : FlowCollector<DateSelectorViewModel.NavArgs?> {
    override suspend fun emit(navArgs: DateSelectorViewModel.NavArgs?) {
        // A null NavArgs emission does nothing, and no selector fragment is attached.
        navArgs?.let { args ->
            you.attachDateSelectorFragment(
                navArgs = args,
                onDateChange = object : DateSelectorFragment.DateChange {
                override fun onDateChange(selection: DateSelection) {
                    // This runs before the null checks below, so a selection without an end date
                    // still sets startData, to null.
                    you.startData = selection.endDate

                    selection.endDate?.let { endDate ->
                        you.viewModel.updateCurrentSelection(DateSelection(selection.startDate, endDate.toLastDayOfMonth()))
                    }

                    // In YEAR period the selection's start is ignored and every range is rebuilt
                    // from the end date's first day of year.
                    if (you.viewModel.period == SupplyConsumptionsPeriod2G.YEAR) {
                        selection.endDate?.let { endDate->
                            if (contractData.type == SupplyType.ELECTRICITY) {
                                you.viewModel.onDateSelectionChanged(contractData,endDate.toFirstDayOfYear(), endDate)
                            }

                            // Dates are sent as ISO strings with the dashes removed, e.g.
                            // LocalDate 2024-01-01 becomes 20240101.
                            you.viewModel.fetchOtherConsumptionData(
                                RequestConsumptionSummary(
                                    contractData.podOrPdr,
                                    endDate.toFirstDayOfYear().toString().replace("-", ""),
                                    endDate.toLastDayOfMonth().toString().replace("-", ""),
                                )
                            )
                            // DateRangeManager is a singleton object, so the dates and code set
                            // here are seen by every other user of it.
                            DateRangeManager.also { dateRangeManager ->
                                // Within the deactivation year, a deactivation month before the selection bounds the range
                                if ((contractData.deactivationDate
                                        ?: LocalDate.now()).year == endDate.year ) {
                                    // The reference date is the deactivation date or, if there is
                                    // none, today. For example, deactivation 2023-06-15 with an
                                    // end date in 2023-09 gives the range 2022-06 to 2023-06,
                                    // while an end date in 2023-04 falls through to the
                                    // first-of-year range ending at 2023-04.
                                    if((contractData.deactivationDate ?: LocalDate.now()).yearMonth.isBefore(endDate.yearMonth) ){
                                        dateRangeManager.setDates(
                                            (contractData.deactivationDate
                                                ?: LocalDate.now()).minusYears(1L).yearMonth,
                                            (contractData.deactivationDate
                                                ?: LocalDate.now()).yearMonth
                                        )
                                    }else {
                                        dateRangeManager.setDates(
                                            endDate.toFirstDayOfYear().yearMonth,
                                            endDate.yearMonth
                                        )
                                    }
                                } else {
                                    // When the years differ, the deactivation month is never
                                    // checked.
                                    dateRangeManager.setDates(
                                        endDate.toFirstDayOfYear().yearMonth,
                                        endDate.yearMonth
                                    )
                                }

                                dateRangeManager.podOrPdrCode = contractData.podOrPdr
                            }
                        }
                    } else {
                        selection.endDate?.let { endDate->
                            val startDate = selection.startDate
                            // onDateSelectionChanged runs only for electricity, while the summary
                            // fetch below runs for every supply type.
                            if (contractData.type == SupplyType.ELECTRICITY) {
                                you.viewModel.onDateSelectionChanged(contractData,startDate, endDate)
                            }

                            you.viewModel.fetchOtherConsumptionData(
                                RequestConsumptionSummary(
                                    contractData.podOrPdr,
                                    startDate.toString().replace("-", ""),
                                    endDate.toLastDayOfMonth().toString().replace("-", ""),
                                )
                            )
                            DateRangeManager.also { dateRangeManager ->
                                dateRangeManager.podOrPdrCode = contractData.podOrPdr
                                // A selection inside a single month widens the range to the
                                // contract's whole life, e.g. activation 2021-05 with no
                                // deactivation gives 2021-05 to the current month.
                                if(startDate.yearMonth == endDate.yearMonth){
                                    dateRangeManager.setDates(
                                        contractData.activationDate.yearMonth,
                                        contractData.deactivationDate?.yearMonth
                                            ?: LocalDate.now().yearMonth
                                    )
                                }else{
                                    dateRangeManager.setDates(
                                        startDate.yearMonth,
                                        endDate.yearMonth
                                    )
                                }
                            }
                        }
                    }
                }
                }
            )
        }
    }
}
