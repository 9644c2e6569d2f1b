package it.eldato.app.ui.consumptiondiarypostmvp

import it.eldato.app.entity.ddc.consumptiondiary.BpContractDDCData
import it.eldato.app.entity.ddc.consumptiondiary.ConsumptionSummaryData
import it.eldato.app.entity.supply.Supply
import it.eldato.app.ui.consumptiondiarypostmvp.utilsDiaryConsumption.dataForFaceCard

/**
 * Combiner stateless per il flow (otherCustomersData, contract, bpContract).
 *
 * Combina i dati grezzi dal ViewModel e produce la coppia
 * (String, ConsumptionSummaryData) che alimenta [FaceCardDataCollector].
 */
internal class FaceCardDataCombiner {
    /**
     * Only the first BpContractDDCData is passed on. A null or empty list gives null for that
     * argument.
     */
    internal fun combine(
        data: ConsumptionSummaryData?,
        detail: Supply.Detail?,
        list: List<BpContractDDCData>?,
    ) = dataForFaceCard(data, detail, list?.firstOrNull())
}
