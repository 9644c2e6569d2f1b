/*
 * Parses supply JSON built by the supply helper and checks two mappings: the list mapping to
 * Supply.Plain kinds, with status texts from injected transcoding lambdas, and the detail mapping
 * to Supply.Detail kinds. The concrete type follows from serviceType, status and, for ENVIRONMENT,
 * the environmentServices list. List order is then checked through sorted(). An IN_ACTIVATION
 * supply is written with a null id and takes its id from the activation tracking, and its detail
 * mapping throws IllegalStateException.
 */
package it.eldato.app.data.source.remote.dto.supplies

import it.eldato.app.data.json.fromJson
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.SupplyActivationStep
import it.eldato.app.entity.supply.sorted
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SupplyMappingTest {

    private val march1 = LocalDate.of(2024, 3, 1)
    /**
     * Epoch millis for noon on march1 in the system zone; mapped dates are expected to read back
     * as march1.
     */
    private val millis = march1.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * extra is spliced in after environmentServices, so it must start with a comma; the id
     * defaults to C- plus the type.
     */
    private fun supply(status: String, type: String, extra: String = "", id: String = "C-$type", services: String = "") = """
        {"id": ${if (status == "IN_ACTIVATION") null else "\"$id\""}, "groupingCode": "G1", "status": "$status",
         "serviceType": "$type", "supplyAddress": "Via Roma 1", "activationDate": $millis, "usage": "DOMESTIC",
         "market": "FREE", "environmentServices": [$services] $extra}
    """

    /**
     * toEntity is a suspend call, hence runBlocking; the lambdas echo their inputs so a test can
     * see which area and status were passed.
     */
    private fun plainList(vararg supplies: String): List<Supply.Plain> = runBlocking {
        "{\"list\": [${supplies.joinToString(",")}]}".fromJson<SupplyListResponse>()!!.toEntity(
            statusTitleTranscodingFun = { area, status -> "title $area $status" },
            statusDescriptionTranscodingFun = { _, status -> "description $status" },
        )
    }

    private fun detail(json: String) = json.fromJson<SupplyDto>()!!.toContractDetailEntity()

    @Test
    fun `the supply list maps every kind by type and status`() {
        // One supply per branch; the second ENVIRONMENT supply gets id C-TCP so the two do not
        // share C-ENVIRONMENT.
        val list = plainList(
            supply("DEACTIVE", "WATER", """, "pod": "W1", "deactivationDate": $millis"""),
            supply("IN_ACTIVATION", "GAS", """,
                "activationTracking": {"requestId": "R1", "requestStatus": "WAITING_CONFIRMATION", "podPdr": "PDR9"}"""),
            supply("ACTIVE", "ENVIRONMENT", """, "surface": " 120.7 ", "componentNumber": "3"""", services = "\"TARI\""),
            supply("ACTIVE", "ENVIRONMENT", id = "C-TCP", services = "\"TARI\", \"TCP\""),
            supply("ACTIVE", "HEATING", """, "pod": "H1""""),
            supply("ACTIVE", "ELECTRIC", """, "pod": "IT001E1", "commercialOffer": "Luce""""),
        )

        val water = list[0] as Supply.Plain.Unactive.Water
        assertEquals("W1", water.pod)
        assertEquals(march1, water.deactivationDate)
        // With no commercialOffer in the JSON, the plain water supply gets an empty string.
        assertEquals("", water.commercialOffer)

        val gas = list[1] as Supply.Plain.Activating.Gas
        // Both the id and the request number come from the tracking requestId.
        assertEquals("R1", gas.id)
        assertEquals("R1", gas.requestNumber)
        // a missing pod falls back to the tracking's podPdr
        assertEquals("PDR9", gas.pdr)
        assertEquals(SupplyActivationStep.WAITING_CONFIRMATION, gas.supplyActivationTracking.status)
        // The title lambda received area CONTRACT_TRACKING and the raw request status.
        assertEquals("title CONTRACT_TRACKING WAITING_CONFIRMATION", gas.supplyActivationTracking.statusTitle)

        val tari = list[2] as Supply.Plain.Active.Environment.Tari
        // surface " 120.7 " is trimmed and cut to 120, not rounded to 121; componentNumber "3"
        // becomes peopleNumber 3.
        assertEquals(120, tari.buildingSurfaceMq)
        assertEquals(3, tari.peopleNumber)
        // TARI alone gives Tari; TARI together with TCP gives Tcp.
        assertTrue(list[3] is Supply.Plain.Active.Environment.Tcp)
        // For heating, the pod field becomes pdr.
        assertEquals("H1", (list[4] as Supply.Plain.Active.Heating).pdr)

        val electricity = list[5] as Supply.Plain.Active.Electricity
        assertEquals("IT001E1", electricity.pod)
        assertEquals(march1, electricity.activationDate)
        // Fast checkup is shown for electricity and not for heating.
        assertTrue(electricity.isEligibleToDisplayFastCheckup)
        assertFalse((list[4] as Supply.Contract).isEligibleToDisplayFastCheckup)

        // active first, then activating, then unactive; by type inside each group
        assertEquals(listOf(list[5], list[4], list[2], list[3], list[1], list[0]), list.sorted())
    }

    @Test
    fun `the contract detail carries meters, advantages and no detail while activating`() {
        // Two GAS meters: M1 deactivated with isTgl true, M2 active.
        val meters = """, "pod": "PDR1", "meters": [
            {"id": "M1", "service": "GAS", "installationDate": $millis, "isTgl": true, "status": "DEACTIVE", "power": "", "unit": "Smc"},
            {"id": "M2", "service": "GAS", "installationDate": $millis, "isTgl": false, "status": "ACTIVE", "power": "", "unit": "Smc"}]"""
        val gas = detail(supply("ACTIVE", "GAS", meters)) as Supply.Detail.Active.Gas
        assertEquals("PDR1", gas.pdr)
        // activeMeter picks the meter with status ACTIVE.
        assertEquals("M2", gas.activeMeter?.id)
        assertTrue(gas.activeMeter!!.isSelfReadingAvailable)
        // True for an active contract with an inactive meter, false for the same meters on a
        // DEACTIVE contract.
        assertTrue(gas.canDisplayInactiveMeters)
        assertFalse((detail(supply("DEACTIVE", "GAS", meters)) as Supply.WithMeters).canDisplayInactiveMeters)

        val water = detail(supply("ACTIVE", "WATER", """, "pod": "W1", "commercialOffer": "Acqua"""")) as Supply.Detail.Active.Water
        // The JSON sets commercialOffer, yet the water detail holds null.
        assertNull(water.commercialOffer)

        val tcp = detail(supply("ACTIVE", "ENVIRONMENT", """, "tcpAdvantages": [{"friendlyName": "Sconto"}]""",
            services = "\"TCP\"")) as Supply.Detail.Active.Environment.Tcp
        // friendlyName becomes the advantage name.
        assertEquals(listOf("Sconto"), tcp.advantageList.map { it.name })

        // runCatching captures the throw: a supply in activation has no detail.
        val activating = runCatching { detail(supply("IN_ACTIVATION", "GAS", """, "pod": "P"""")) }
        assertTrue(activating.exceptionOrNull() is IllegalStateException)
    }
}
