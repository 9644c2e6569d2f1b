/*
 * Checks toValueItems, which turns a fixed/variable monthly bar detail into rows of labels,
 * values, captions and a unit suffix. These are plain JUnit tests without Robolectric, and labels
 * and captions are compared with literal Italian text. The detail helper builds a state with total
 * = F0 + F1 + F2 + F3, and each test asks for the rows of one index.
 */
package it.eldato.app.presentation.fixVar

import it.eldato.app.entity.common.consumption.ConsumptionUnit
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import it.eldato.app.presentation.fixVar.chart.bottomsheetdetail.uistate.FixVarChartBarMonthlyDetailUiState
import it.eldato.app.presentation.fixVar.chart.bottomsheetdetail.uistate.Read
import it.eldato.app.presentation.fixVar.chart.bottomsheetdetail.uistate.toValueItems
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rows of the fixed/variable monthly bar detail: totals, the split around a threshold, and the
 * band groups.
 */
class FixVarMonthlyDetailUiStateTest {

    /**
     * Builds a one-month detail for electricity. Threshold defaults of 0.0 mean no threshold in
     * these tests, F2's threshold is always 0.0, and the other readings' second value is 0f.
     */
    private fun detail(
        readType: SupplyConsumptionReadType,
        f0: Double, f0Threshold: Double?,
        f1: Double = 0.0, f1Threshold: Double? = 0.0,
        f2: Double = 0.0, f3: Double = 0.0, f3Threshold: Double? = 0.0,
    ) = FixVarChartBarMonthlyDetailUiState(
        "id", LocalDateTime.of(2024, 3, 1, 0, 0), LocalDateTime.of(2024, 3, 31, 0, 0), readType,
        f0 + f1 + f2 + f3, 0.0, ConsumptionUnit.ELECTRICITY,
        Read("F0", f0, 0f, f0Threshold), Read("F1", f1, 0f, f1Threshold),
        Read("F2", f2, 0f, 0.0), Read("F3", f3, 0f, f3Threshold),
    )

    @Test
    fun `a single monthly reading without a threshold gives one total row in kWh`() {
        // A threshold of 0.0 gives a single total row: 1234.5 becomes "1234,50", with two
        // decimals, a comma and no thousands grouping.
        val items = detail(SupplyConsumptionReadType.REAL, f0 = 1234.5, f0Threshold = 0.0).toValueItems(0)
        assertEquals(listOf("CONSUMO TOTALE"), items.map { it.label })
        assertEquals("1234,50", items.single().value)
        // A REAL read type produces the real-consumption caption.
        assertEquals("Consumo reale", items.single().correlatedCaption)
        assertEquals(ConsumptionUnit.ELECTRICITY.value, items.single().suffix)
    }

    @Test
    fun `a real reading over the monthly threshold is split into total, under, over and threshold`() {
        // Worked example: 250 against a threshold of 200 gives a total of 250, 200 under, 250 −
        // 200 = 50 over, and the threshold of 200.
        val items = detail(SupplyConsumptionReadType.REAL, f0 = 250.0, f0Threshold = 200.0).toValueItems(0)
        assertEquals(
            listOf("CONSUMO TOTALE", "CONSUMO SOTTO LA SOGLIA", "CONSUMO SOPRA LA SOGLIA", "SOGLIA MENSILE"),
            items.map { it.label },
        )
        assertEquals(listOf("250,00", "200,00", "50,00", "200,00"), items.map { it.value })
        assertEquals("Valore della soglia", items.last().correlatedCaption)
        // Below the threshold nothing is over it.
        val below = detail(SupplyConsumptionReadType.ESTIMATED, f0 = 150.0, f0Threshold = 200.0).toValueItems(0)
        assertEquals(listOf("150,00", "150,00", "0,00", "200,00"), below.map { it.value })
        assertEquals("Consumo stimato", below.first().correlatedCaption)
    }

    @Test
    fun `without an F3 threshold F2 and F3 are pooled at index 1, and unknown indexes give no rows`() {
        // F0 has no threshold and F1 keeps the default 0.0, while F3's threshold is null.
        val state = detail(
            SupplyConsumptionReadType.REAL, f0 = 0.0, f0Threshold = null, f1 = 10.0, f2 = 80.0, f3 = 40.0, f3Threshold = null,
        )
        // Index 0 yields a single row of 10,00, the F1 value.
        assertEquals(listOf("10,00"), state.toValueItems(0).map { it.value })
        // With F3's threshold null, index 1 pools F2 and F3: 80 + 40 = 120.
        assertEquals(listOf("120,00"), state.toValueItems(1).map { it.value })
        // An index with no band group, here 5, gives an empty list instead of failing.
        assertTrue(state.toValueItems(5).isEmpty())
    }
}
