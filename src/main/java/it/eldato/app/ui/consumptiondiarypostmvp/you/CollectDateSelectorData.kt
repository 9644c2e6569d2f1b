/*
 * Sends each dateSelectorData emission to a DateSelectorCollector tied to this fragment and
 * contractData, suspending while it collects.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.you

import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData

suspend fun DiaryfragmentVersusYou.collectDateSelectorData(contractData: ContractData) {
    viewModel.dateSelectorData.collect(DateSelectorCollector(this,contractData))
}
