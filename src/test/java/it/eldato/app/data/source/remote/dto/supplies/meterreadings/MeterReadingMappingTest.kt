/*
 * Builds a last-reading response from measurement and band helpers, maps it against an electricity
 * or gas detail supply, and turns a user's reading payload into a request with toRequest. The last
 * reading supplies measurement ids, band ids and band types; the payload supplies only the values,
 * so a request needs both.
 */
package it.eldato.app.data.source.remote.dto.supplies.meterreadings

import it.eldato.app.data.json.fromJson
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyMarketType
import it.eldato.app.entity.supply.meterreadings.LastMeterReading
import it.eldato.app.entity.supply.meterreadings.MeterReadingPayload
import it.eldato.app.entity.supply.meterreadings.MeterReadingPayload.Electricity.Measurement
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MeterReadingMappingTest {

    private val date = LocalDate.of(2024, 3, 1)
    private val electricity = Supply.Detail.Active.Electricity(
        "C1", "C1", "G1", "IT001E1", "Via Roma 1", "Luce", "DOMESTIC", SupplyMarketType.FREE, date, emptyList(),
    )
    private val gas = Supply.Detail.Active.Gas(
        "C2", "C2", "G1", "PDR1", "Via Roma 1", "Gas", "DOMESTIC", SupplyMarketType.FREE, date, emptyList(),
    )

    /**
     * Type and title derive from the id, for example id "4" gives type "T4", so request band types
     * can be traced to their band.
     */
    private fun band(id: String, value: Double) = """{"id": "$id", "type": "T$id", "title": "F$id", "value": $value}"""
    private fun measurement(type: String, vararg bands: String) =
        """{"id": "$type-ID", "type": "$type", "title": "$type", "meterId": "M1", "bands": [${bands.joinToString(",")}]}"""

    private fun lastReading(vararg measurements: String) =
        """{"date": 1709290800000, "measurements": [${measurements.joinToString(",")}]}""".fromJson<MeterLastReadingResponse>()!!

    @Test
    fun `an electricity reading is sent with the band ids of the last reading and the entered values`() {
        // Three measurements: multi active with bands 1 to 3, mono active with band 0, multi
        // reactive with bands 4 to 6.
        val last = lastReading(
            measurement("ELE_MULTI_ATTIVA", band("1", 10.0), band("2", 20.0), band("3", 30.0)),
            measurement("ELE_MONO_ATTIVA", band("0", 5.0)),
            measurement("ELE_MULTI_REATTIVA", band("4", 1.0), band("5", 2.0), band("6", 3.0)),
        ).toEntity(electricity) as LastMeterReading.Electricity
        // None of these three measurements yields a power reading.
        assertNull(last.powerEnergyReading)

        // Mono active value 7, trial reactive values 11, 12 and 13, no power value.
        val payload = MeterReadingPayload.Electricity("C1", Measurement.Mono(7.0), Measurement.Trial(11.0, 12.0, 13.0), null)
        val request = payload.toRequest("M1", last)

        assertEquals("C1", request.contractId)
        assertEquals("M1", request.meterId)
        assertEquals("ELECTRIC", request.serviceType)
        // the mono active measurement wins over the multi one
        val (active, reactive) = request.measurementList
        assertEquals("ELE_MONO_ATTIVA-ID", active.id)
        // The value 7.0 lands on band 0 of the mono measurement.
        assertEquals(listOf("0" to 7.0), active.bandList.map { it.id to it.value })
        // Reactive bands keep their ids and types from the last reading and take the entered
        // values in order.
        assertEquals(listOf("4", "5", "6"), reactive.bandList.map { it.id })
        assertEquals(listOf("T4", "T5", "T6"), reactive.bandList.map { it.type })
        assertEquals(listOf(11.0, 12.0, 13.0), reactive.bandList.map { it.value })
    }

    @Test
    fun `a gas reading sends one measurement with one band`() {
        // The gas measurement has the single band 9.
        val last = lastReading(measurement("GAS_VOL", band("9", 100.0))).toEntity(gas)

        val request = MeterReadingPayload.MonoBand("C2", 123.5).toRequest("M2", last)

        assertEquals("GAS", request.serviceType)
        assertEquals("GAS_VOL-ID", request.measurementList.single().id)
        // The entered 123.5 goes onto band 9 with its type T9.
        assertEquals(listOf(Triple("9", "T9", 123.5)), request.measurementList.single().bandList.map { Triple(it.id, it.type, it.value) })
    }
}
