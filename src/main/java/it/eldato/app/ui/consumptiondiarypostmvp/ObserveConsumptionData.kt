/*
 * Observes the consumption diary view model from a coroutine scope that the fragment supplies.
 * consumptionDataCollector hands its receiver scope to observeConsumptionData. That function
 * launches a separate coroutine for each flow, so the collectors run concurrently and stop when
 * the scope is cancelled. Each collector writes straight into the fragment's binding or child
 * fragments.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import it.eldato.app.R
import it.eldato.app.entity.offerh2g.ContractState
import it.eldato.app.ui.common.fragment.supply.header.SupplyDetailHeaderFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Only launches children and returns without waiting for them, so it finishes almost at once while
 * the collectors keep running.
 */
private suspend fun ConsumptionDiaryPostMvpFragment.observeConsumptionData(scope: CoroutineScope) {
    scope.launch {
        consumptionDataPart1()
    }

    scope.launch {
        consumptionDataPart2()
    }

    scope.launch {
        consumptionDataPart3()
    }

    scope.launch {
        consumptionDataPart4()
    }

    scope.launch {
        consumptionDataPart5()
    }

    scope.launch {
        consumptionDataPart6()
    }

    scope.launch {
        viewModel.consumptionData2G.collect { data ->

        }
    }

    scope.launch {
        // This combine is collected in the given scope; views update only while h2g status is not
        // NOTACTIVE.
        viewModel.totalDailyConsumption.combine(viewModel.h2gStatus) { consumptionValue, h2gStatus ->
            val outputPattern = DateTimeFormatter.ofPattern("dd MMMM", Locale.ITALIAN)
            if (h2gStatus != ContractState.NOTACTIVE) {
                // The label shows the date two days before today as day and month name in Italian,
                // lowercased, e.g. "05 marzo".
                binding.card3.miniChartDate.text =
                    getString(
                        R.string.consumption_diary_mini_chart_text,
                        LocalDate.now().minusDays(2).format(outputPattern).lowercase(Locale.ROOT)
                    )
                // The value's text is split at its decimal point. For a value whose text is 12.5,
                // this field shows "12," and the decimal field shows "5". A null value shows "0,"
                // and "00".
                binding.card3.miniChartConsumptionNum.text = (consumptionValue?.toString()?.replace(".", ",")
                    ?.substringBefore(",") ?: "0") + ","
                binding.card3.miniChartConsumptionNumDecimal.text =
                    consumptionValue?.toString()?.replace(".", ",")?.substringAfter(",") ?: "00"
            }
        }.collect()
    }

    scope.launch {
        viewModel.headerUiState.collect { headerUiState ->
            headerUiState?.let {
                // Every non-null header state creates a new header fragment, which replaces any
                // previous one in DDCHeader.
                val supplyDetailHeaderFragment = SupplyDetailHeaderFragment.newInstance()

                childFragmentManager.beginTransaction()
                    .replace(R.id.DDCHeader, supplyDetailHeaderFragment)
                    .commitNow()

                // Called only after commitNow, so the header fragment has been added synchronously
                // before it receives its state.
                supplyDetailHeaderFragment.setupUiState(it)
            }
        }
    }

    scope.launch {
        consumptionDataPart10()
    }

    scope.launch {
        consumptionDataPart11()
    }

    scope.launch {
        consumptionDataPart12()
    }

    scope.launch {
        consumptionDataPart13()
    }

    scope.launch {
        consumptionDataPart14()
    }
}

/**
 * The block the fragment repeats while its view is STARTED: every consumption flow of the view
 * model is observed in its own coroutine until the view stops.
 */
internal fun consumptionDataCollector(
    fragment: ConsumptionDiaryPostMvpFragment,
): suspend CoroutineScope.() -> Unit = {
    fragment.observeConsumptionData(this)
}
