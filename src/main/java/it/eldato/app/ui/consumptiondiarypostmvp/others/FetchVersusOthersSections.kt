/*
 * Each function hands one section of the versus-others screen to the fragment method it calls,
 * suspending while that method collects; the two bar functions pass the contract on.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData

/*
 * The sections that launchFetchData collects, each in its own coroutine.
 */

internal suspend fun DiaryFragmentVersusOthers.fetchVersusOthersData() = observeTips()

internal suspend fun DiaryFragmentVersusOthers.fetchBarHeaders(contractData: ContractData) =
    collectOtherCustomersChart(contractData)

internal suspend fun DiaryFragmentVersusOthers.fetchBarUnits(contractData: ContractData) =
    observeDateSelector(contractData)
