package it.eldato.app.ui.consumptiondiarypostmvp

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/**
 * Loader per lo stato combinato DDC dal ViewModel.
 *
 * Osserva il flow combinato di (status, contractState) e di (card) per
 * aggiornare la visibilità del container DDC e della card nella UI.
 *
 * Delega l'aggiornamento della UI a [CardStateCombiner].
 */
internal class ConsumptionDiaryStateLoader(private val fragment: ConsumptionDiaryPostMvpFragment) {
    private val cardStateCombiner = CardStateCombiner(fragment)

    /**
     * Collects in the caller's coroutine until it is cancelled; each new pair or card re-runs
     * combine.
     */
    suspend fun load() {
        fragment.viewModel.ddcH2GStatus.combine(
            fragment.viewModel.cardConsumptionDiaryUiState,
        ) { pair, card ->
            cardStateCombiner.combine(pair, card)
        }.collect()
    }
}
