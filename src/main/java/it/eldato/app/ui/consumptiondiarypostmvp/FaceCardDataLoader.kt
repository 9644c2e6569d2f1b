package it.eldato.app.ui.consumptiondiarypostmvp

import kotlinx.coroutines.flow.combine

/**
 * Loader per i dati delle face-card DDC.
 *
 * Combina i tre flow (otherCustomersData, contract, bpContract) e
 * prepara la coppia (String, ConsumptionSummaryData) per la card DDC.
 *
 * Delega la combinazione dati a [FaceCardDataCombiner] e la raccolta
 * a [FaceCardDataCollector].
 */
internal class FaceCardDataLoader(private val fragment: ConsumptionDiaryPostMvpFragment) {
    private val dataCombiner = FaceCardDataCombiner()

    /**
     * This call does not return while the three flows are active. combine waits until each has
     * emitted once, then re-runs on every later emission from any of them.
     */
    suspend fun load() {
        combine(
            fragment.viewModel.otherCustomersData,
            fragment.viewModel.contract,
            fragment.viewModel.bpContract,
        ) { data, detail, list ->
            dataCombiner.combine(data, detail, list)
        }.collect(FaceCardDataCollector(fragment))
    }
}
