/*
 * Collects the view model's other-customers chart flow into an OtherCustomersChartCollector bound
 * to this fragment and the given contract.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData

suspend fun DiaryFragmentVersusOthers.collectOtherCustomersChart(contractData: ContractData) {
    viewModel.otherCustomersChart.collect(
        OtherCustomersChartCollector(
            fragment = this,
            contractData = contractData
        )
    )
}
