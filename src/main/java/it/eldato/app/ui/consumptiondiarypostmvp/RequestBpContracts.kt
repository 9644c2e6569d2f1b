package it.eldato.app.ui.consumptiondiarypostmvp

import it.eldato.app.entity.ddc.consumptiondiary.RequestBpContract

/**
 * This only forwards the request to the view model and returns nothing.
 */
internal fun ConsumptionDiaryPostMvpFragment.requestBpContracts(bpContractReq: RequestBpContract) {
    viewModel.fetchBpContracts(bpContractReq)
}

/**
 * Requests the BP contracts of the diary's contract through [fragment].
 */
internal fun fetchBpContractDetails(fragment: ConsumptionDiaryPostMvpFragment, request: RequestBpContract) {
    fragment.requestBpContracts(request)
}
