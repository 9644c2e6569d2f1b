/*
 * Converts the consumption response into an annual-consumption entity. toEntity builds four parts.
 * The disposals are grouped into a map that covers all twelve months. The year comes from the
 * first disposal's date, or the current year when there are none. The total volume is used as the
 * liter ceiling, and a suggested disposal count is worked out from the volumes. Each helper reads
 * the response on its own, so their order does not matter.
 */
@file:JvmName("SupplyEnvironmentTcpConsumptionListResponseKt")

package it.eldato.app.data.source.remote.dto.supplies.consumption

import com.ey.utils.datetime.fromMillisToLocalDate
import it.eldato.app.entity.supply.consumption.SupplyEnvironmentTcpAnnualConsumptions
import java.time.Month
import java.time.Year
import java.util.SortedMap

fun SupplyEnvironmentTcpConsumptionListResponse.toEntity(): SupplyEnvironmentTcpAnnualConsumptions {
    return SupplyEnvironmentTcpAnnualConsumptions(
        monthToWasteDisposalListMap = buildMonthToWasteDisposalListMap(this.wasteDisposalList),
        year = buildYear(this),
        maxSuggestedLiters = this.totalVolume,
        maxSuggestedDisposals = calculateMaxSuggestedDisposals(this.wasteDisposalList, this.totalVolume),
    )
}

private fun buildMonthToWasteDisposalListMap(wasteDisposalList: List<SupplyEnvironmentTcpConsumptionListResponse.WasteDisposal>): SortedMap<Month, List<SupplyEnvironmentTcpAnnualConsumptions.WasteDisposal>> {
    val disposalList = wasteDisposalList.map { it.toEntity() }.groupBy { it.disposalDate.month }

    // Every Month gets a key, with an empty list for months without disposals, and toSortedMap
    // orders them January to December.
    return with(Month.entries) { associateBy({ it }, { disposalList[it].orEmpty() }) }
        .toSortedMap()
}

/**
 * Calculates the max suggested disposals.
 * First calculates an average of the disposed volumes, weighted by each volume relative to the max liters,
 * then returns how many times this average fits in the max liters.
 *
 * If no disposals are reported, returns 0.
 *
 * @return the max suggested disposals
 */
private fun calculateMaxSuggestedDisposals(
    wasteDisposalList: List<SupplyEnvironmentTcpConsumptionListResponse.WasteDisposal>,
    maxSuggestedLiters: Int,
): Int {
    with(wasteDisposalList) {
        if (isEmpty()) {
            return 0
        }

        if (size == 1) {
            // With one disposal, for example a 1000-liter total and a 120-liter disposal, 1000/120
            // ≈ 8.33 rounds to 8.
            return kotlin.math.round(maxSuggestedLiters / first().volumeLiters.toDouble()).toInt()
        }

        var weightSum = 0.0
        // Each weight is the disposal's share of the total, so volumes 100 and 300 with a total of
        // 1000 give weights 0.1 and 0.3, which sum to 0.4.
        forEach { weightSum += it.volumeLiters.toDouble() / maxSuggestedLiters }

        if (weightSum == 0.0) {
            return 0
        }

        var median = 0.0
        forEach {
            median += (it.volumeLiters.toDouble() / maxSuggestedLiters) * it.volumeLiters.toDouble()
        }

        // In the same example, (0.1*100 + 0.3*300)/0.4 = 250, so the result is 1000/250 = 4, and
        // larger volumes pull the average up.
        median = kotlin.math.round(median / weightSum)
        return kotlin.math.round(maxSuggestedLiters / median).toInt()
    }
}

private fun SupplyEnvironmentTcpConsumptionListResponse.WasteDisposal.toEntity(): SupplyEnvironmentTcpAnnualConsumptions.WasteDisposal {
    return SupplyEnvironmentTcpAnnualConsumptions.WasteDisposal(
        cardId = this.equipmentCode,
        volumeLiters = this.volumeLiters.trim().toInt(),
        equipmentType = this.equipmentType,
        disposalDate = this.disposalDateInMillis.fromMillisToLocalDate(),
    )
}

private fun buildYear(response: SupplyEnvironmentTcpConsumptionListResponse): Year {
    val disposal = response.wasteDisposalList.firstOrNull() ?: return Year.now()

    return Year.of(disposal.disposalDateInMillis.fromMillisToLocalDate().year)
}
