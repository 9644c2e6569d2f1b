/*
 * Forwards a bp contract request from the versus-others fragment to its view model's suspending
 * fetch.
 */
package it.eldato.app.ui.consumptiondiarypostmvp.others

import it.eldato.app.entity.ddc.consumptiondiary.RequestBpContract

internal suspend fun DiaryFragmentVersusOthers.requestBpContracts(contractRequest: RequestBpContract) {
    viewModel.fetchBpContracts(contractRequest)
}
