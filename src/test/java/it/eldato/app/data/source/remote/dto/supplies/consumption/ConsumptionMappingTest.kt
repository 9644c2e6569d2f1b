/*
 * Maps one parsed consumption response twice, once against an electricity supply and once against
 * a gas supply, and checks that the supply decides the SupplyConsumptions subtype and unit.
 * Electricity keeps per-band reads, and a missing band becomes an empty read; gas keeps the F0
 * read with its threshold. Totals and averages are checked both as mapped fields and through the
 * list helpers.
 */
package it.eldato.app.data.source.remote.dto.supplies.consumption

import it.eldato.app.data.json.fromJson
import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyMarketType
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import it.eldato.app.entity.supply.consumption.SupplyConsumptions
import it.eldato.app.entity.supply.consumption.getDailyAverageConsumption
import it.eldato.app.entity.supply.consumption.getTotalConsumption
import org.junit.Assert.assertEquals
import org.junit.Test

class ConsumptionMappingTest {

    /**
     * Two periods: D1 with F1, F2 and F0 reads, and D2 estimated with no reads; dayAverage is
     * null.
     */
    private val response = """
        {"list": [
          {"documentId": "D1", "usageFromDate": 1704110400000, "usageToDate": 1706702400000, "readType": "REAL",
           "totalUsage": 300.0, "averageUsage": 10.0, "unit": "kWh", "reads": [
             {"type": "F1", "value": 120.0, "percentage": 40.0}, {"type": "F2", "value": 90.0, "percentage": 30.0},
             {"type": "F0", "value": 300.0, "percentage": 100.0, "threshold": 250.0}]},
          {"documentId": "D2", "usageFromDate": 1706788800000, "usageToDate": 1709208000000, "readType": "ESTIMATED",
           "totalUsage": 100.0, "averageUsage": 4.0, "unit": "kWh", "reads": []}],
         "total": 400.0, "dayAverage": null}
    """.fromJson<SupplyConsumptionListResponse>()!!

    @Test
    fun `electricity keeps the bands and gas only F0, with the unit of the supply`() {
        val electricity = Supply.Plain.Active.Electricity("C1", "C1", "G1", "POD", "Via Roma 1", null, "Luce", "D", SupplyMarketType.FREE)
        val gas = Supply.Plain.Active.Gas("C2", "C2", "G1", "PDR", "Via Roma 1", null, "Gas", "D", SupplyMarketType.FREE)

        val ele = response.toEntity(electricity) as SupplyConsumptions.Electricity
        // totalUsage is taken from total, 400, and the null dayAverage becomes 0.0.
        assertEquals(400.0, ele.totalUsage, 0.0)
        assertEquals(0.0, ele.dayAverageUsage, 0.0)
        val first = ele.consumptionList[0]
        assertEquals(ConsumptionUnit.ELECTRICITY, first.unit)
        assertEquals(SupplyConsumptionReadType.REAL, first.readType)
        assertEquals(120.0, first.f1Read.value, 0.0)
        // a band missing from the reads is an empty read
        assertEquals(SupplyConsumptions.Consumption.Read("", 0.0, 0.0f), first.f3Read)
        assertEquals(4.0f, first.f1Average)
        assertEquals(3.0f, first.f2f3Average)
        // 300 + 100 = 400 over the two periods.
        assertEquals(400.0, ele.consumptionList.getTotalConsumption(), 0.0)
        // 7.0 equals the mean of the two averageUsage values, (10 + 4) / 2.
        assertEquals(7.0, ele.consumptionList.getDailyAverageConsumption(), 0.0)

        val gasConsumption = (response.toEntity(gas) as SupplyConsumptions.Gas).consumptionList[0]
        assertEquals(ConsumptionUnit.GAS, gasConsumption.unit)
        // The gas read is the F0 entry, carrying its threshold of 250.
        assertEquals(250.0, gasConsumption.read.threshold)
        // The second period keeps ESTIMATED even though it has no reads.
        assertEquals(SupplyConsumptionReadType.ESTIMATED, (response.toEntity(gas) as SupplyConsumptions.Gas).consumptionList[1].readType)
    }
}
