/*
 * Builds a ThresholdFixVarData2G entity from the response, parsing both dates and converting each
 * detail in list order.
 */
package it.eldato.app.data.source.remote.dto.consumptionsh2g.interval

import it.eldato.app.entity.consumptionsh2g.ThresholdFixVarData2G

/**
 * A malformed start or end date makes the whole conversion throw.
 */
fun IntervalThresholdDetailResponse.toEntity() = ThresholdFixVarData2G(
    contract = contract,
    pod = pod,
    startDate = requireStartDate(),
    endDate = requireEndDate(),
    intervalKwhTotal = intervalKwhTotal,
    offerFamilyId = offerFamilyId,
    details = details.map { it.toEntity() },
)
