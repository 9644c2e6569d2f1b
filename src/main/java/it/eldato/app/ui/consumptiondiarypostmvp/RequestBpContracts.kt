package it.eldato.app.ui.consumptiondiarypostmvp

import it.eldato.app.entity.ddc.consumptiondiary.RequestBpContract

/**
 * This only forwards the request to the view model and returns nothing.
 */
internal fun ConsumptionDiaryPostMvpFragment.requestBpContracts(bpContractReq: RequestBpContract) {
    viewModel.fetchBpContracts(bpContractReq)
}
