package it.eldato.app.ui.consumptiondiarypostmvp

import android.view.View

import it.eldato.app.entity.ddc.consumptiondiary.ConsumptionSummaryData

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector per il flow combinato (String + ConsumptionSummaryData).
 *
 * Aggiorna la UI quando i dati della card DDC sono disponibili
 * (o nasconde la card se i dati sono nulli).
 */
internal class FaceCardDataCollector(
    private val fragment: ConsumptionDiaryPostMvpFragment,
) : FlowCollector<Pair<String, ConsumptionSummaryData>?> {
    /**
     * The String is value.first and the summary is value.second. Both faces are built from the
     * same pair.
     */
    override suspend fun emit(value: Pair<String, ConsumptionSummaryData>?) {
        if (value != null) {
            fragment.binding.progressCircular.visibility = View.GONE
            fragment.binding.card1.root.visibility = View.VISIBLE
            fragment.setupCardsWithFace1(value.second, value.first)
            fragment.setupCardsWithFace2(value.second, value.first)
        } else {
            // A null value hides card1 but leaves progressCircular as it was; only non-null data
            // hides the spinner.
            fragment.binding.card1.root.visibility = View.GONE
        }
    }
}
