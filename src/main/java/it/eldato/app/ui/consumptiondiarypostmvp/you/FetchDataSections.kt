package it.eldato.app.ui.consumptiondiarypostmvp.you

import it.eldato.app.ui.consumptiondiarypostmvp.model.ContractData

/*
 * The sections that launchFetchData collects, each in its own coroutine.
 */

internal suspend fun DiaryfragmentVersusYou.fetchDataSection1() = collectBannerData()

internal suspend fun DiaryfragmentVersusYou.fetchDataSection2(contractData: ContractData) =
    collectDateSelectorData(contractData)

internal suspend fun DiaryfragmentVersusYou.fetchDataSection3() = observeConsumptionCarbonData()
