/*
 * Covers several supply builders: 2G mono-band chart data from daily and interval details, and the
 * 2G manage card from offer configurations. It also covers the meter reading detail card with its
 * band tabs, inactive meter cards and the month picker labels. Each test builds its input by hand
 * and checks mapped values, sizes and which case is taken, including the null and exception
 * outcomes. The interval test is dated relative to today so that its missing day falls in the
 * past.
 */
package it.eldato.app.presentation.supplies

import android.app.Application
import it.eldato.app.R
import it.eldato.app.entity.consumptionsh2g.Consumption2GDetails
import it.eldato.app.entity.consumptionsh2g.IdBrimType
import it.eldato.app.entity.consumptionsh2g.daily.DailyConsumptionDetail
import it.eldato.app.entity.consumptionsh2g.interval.IntervalConsumptionData2G
import it.eldato.app.entity.consumptionsh2g.interval.IntervalMaxKwh
import it.eldato.app.entity.offerh2g.ContractState
import it.eldato.app.entity.offerh2g.OfferType
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.entity.offerh2g.hera2g.config.DefaultConfigBD
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.entity.supply.consumption.SupplyConsumptionReadType
import it.eldato.app.entity.supply.meter.Meter
import it.eldato.app.entity.supply.meter.MeterStatus
import it.eldato.app.entity.supply.meterreadings.MeterReading
import it.eldato.app.entity.supply.meterreadings.MeterReadingType
import it.eldato.app.presentation.supplies.detail.chart.utils.MonoBandDataGenerator2G
import it.eldato.app.presentation.supplies.detail.h2g.utils.buildManageCard
import it.eldato.app.presentation.supplies.manage.uiState.MeterUiState
import it.eldato.app.presentation.supplies.meterReading.detail.uiState.MeterReadingDetailBandSelectorUiState
import it.eldato.app.presentation.supplies.meterReading.detail.uiState.MeterReadingDetailUiState
import it.eldato.app.ui.supplies.detail.h2g.calendarBottomSheet.monthly.getMonthList
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * 2G chart bands, the 2G manage card, the meter reading detail card and the month picker labels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SuppliesUiStateTest {

    private val res get() = RuntimeEnvironment.getApplication().resources
    /**
     * The same day/month formatter fills both formatter parameters of buildManageCard; no
     * assertion here reads a formatted date.
     */
    private val formatter = DateTimeFormatter.ofPattern("dd/MM")

    @Test
    fun `a daily 2G series keeps its hours and flags and is padded with zero hours up to 23`() {
        // Only hours 0 and 1 have data: 1.5 marked discounted and 2.0 not.
        val day = Consumption2GDetails.ConsumptionDailyDetails2G.BandDiscount(
            "c", "pod", LocalDate.of(2024, 3, 1), "BD",
            listOf(DailyConsumptionDetail.DailyConsumptionBD(0, 1.5, true), DailyConsumptionDetail.DailyConsumptionBD(1, 2.0, false)),
            3.5, null, null, null, true, null,
        )
        // With the default rounding, the series is padded beyond the given hours.
        val band = MonoBandDataGenerator2G.createMonoBand(day)
        // 23 entries: the two given hours plus zero-filled padding.
        assertEquals(23, band.size)
        assertEquals(listOf(1.5, 2.0, 0.0), band.take(3).map { it.usage })
        // Padding entries are not discounted.
        assertEquals(listOf(true, false, false), band.take(3).map { it.discounted })
        // zeroConsumptions is true for the two given hours and false for the padded hour 2.
        assertEquals(listOf(true, true, false), band.take(3).map { it.zeroConsumptions })
        // Padding entries are also marked as real reads.
        assertTrue(band.all { it.readType == SupplyConsumptionReadType.REAL })
        // With roundToDay false there is no padding, only the two given hours.
        assertEquals(2, MonoBandDataGenerator2G.createMonoBand(day, roundToDay = false).size)
    }

    @Test
    fun `an interval 2G series has one bar per day and a missing past day is an unavailable estimated zero`() {
        // Ten days back, so the whole three-day range lies in the past.
        val start = LocalDate.now().minusDays(10)
        // Only the start day has data (4.0); the next two days have none.
        val interval = Consumption2GDetails.ConsumptionIntervalDetails2G.Flat(
            "c", "pod", start, start.plusDays(2), 0.0, "CSN",
            listOf(IntervalConsumptionData2G.IntervalConsumptionFlat(start, 4.0, true, 0.0, 4.0)),
            IntervalMaxKwh(start, 4.0), 0.0, 4.0, 4.0,
        )
        // One entry per day from start to start plus two, inclusive, gives three bars.
        val band = MonoBandDataGenerator2G.createMonoBand(interval, start, start.plusDays(2))
        assertEquals(3, band.size)
        assertEquals(SupplyConsumptionReadType.REAL, band[0].readType)
        assertFalse(band[0].notAvailable)
        // The missing past day is estimated, flagged as not available and not counted as a zero
        // consumption.
        assertEquals(SupplyConsumptionReadType.ESTIMATED, band[1].readType)
        assertTrue(band[1].notAvailable)
        assertFalse(band[1].zeroConsumptions)
    }

    @Test
    fun `the 2G manage card of a variable band discount shows the current band and lets the band be changed`() {
        // Variable offer with the value 4 just before a single default band of 10:00 to 14:00 at
        // 15. The expected title combines them as a 15% discount for 4 hours.
        val config = OfferConfig.OfferConfigBD(
            "c", "pod", "Offer", "family", OfferType.V, "BD", LocalDate.of(2024, 1, 1), ContractState.ACTIVE, null, 4,
            listOf(DefaultConfigBD(LocalDate.of(2024, 1, 1), LocalTime.of(10, 0), LocalTime.of(14, 0), 15.0)),
            emptyList(),
        )
        var clicked: Pair<IdBrimType, OfferType>? = null
        // The lambda records the id and offer type that the button passes on; !! fails the test if
        // no card is built.
        val card = buildManageCard(config, res, formatter, formatter) { id, type -> clicked = id to type }!!
        assertEquals("Sconto 15% per 4 ore, ogni giorno", card.cardTitle)
        assertEquals("Offer", card.offerName)
        assertEquals("10:00 - 14:00", card.currentDiscountBandText)
        assertTrue(card.canChangeBand)
        // The programmed list is empty, so the next-band title and the programmed discounts are
        // both null.
        assertNull(card.nextDiscountBandTitleText)
        assertNull(card.programmedDiscounts)
        // Clicking reports BD together with the variable offer type.
        card.onButtonClick()
        assertEquals(IdBrimType.BD to OfferType.V, clicked)

        val pfv = OfferConfig.OfferConfigPFV("c", "pod", "Fix", "family", "PFV", LocalDate.of(2024, 1, 1), ContractState.ACTIVE, null, emptyList(), emptyList())
        val pfvCard = buildManageCard(pfv, res, formatter, formatter) { _, _ -> }!!
        // This config gets no button and no band change.
        assertNull(pfvCard.buttonText)
        assertFalse(pfvCard.canChangeBand)
        // Changing only offerFamilyId to another value makes the builder return null instead of a
        // card.
        assertNull(buildManageCard(pfv.copy(offerFamilyId = "XX"), res, formatter, formatter) { _, _ -> })
    }

    @Test
    fun `the meter reading detail shows the selected band and offers one tab per band`() {
        // Three bands, the second with a null middle value.
        val reading = MeterReading.Electricity.TrialBand(
            "1", LocalDate.of(2024, 5, 2), MeterReadingType.REAL, "Valida", "Autolettura", "pod",
            MeterReading.Electricity.TrialBand.Band("10", "11", "3"),
            MeterReading.Electricity.TrialBand.Band("20", null, "4"),
            MeterReading.Electricity.TrialBand.Band("30", "31", "5"),
        )
        // selectedBandIndex 1 picks the second band.
        val card = MeterReadingDetailUiState.buildFrom(res, reading, selectedBandIndex = 1)
        assertEquals("Autolettura", card.title)
        assertEquals("02/05/2024", card.date.value)
        // Only the non-null values of that band appear, "20" and "4"; the null middle value gives
        // no row.
        assertEquals(listOf("20", "4"), card.subItemList.map { it.value })

        val tabs = MeterReadingDetailBandSelectorUiState.buildFrom(res, reading)!!
        // One tab per band, with ids counted from 1; the first tab is selected, since this builder
        // takes no index.
        assertEquals(listOf("1", "2", "3"), tabs.map { it.id })
        assertEquals(listOf(true, false, false), tabs.map { it.isSelected })
        val mono = MeterReading.Electricity.Mono("2", LocalDate.of(2024, 5, 2), MeterReadingType.REAL, "Valida", "Lettura", "pod")
        // A mono reading has no bands: no tab bar and no card rows.
        assertNull(MeterReadingDetailBandSelectorUiState.buildFrom(res, mono))
        assertTrue(MeterReadingDetailUiState.buildFrom(res, mono, 0).subItemList.isEmpty())
    }

    @Test
    fun `an inactive meter card shows power for electricity, flow rate for gas, and no other supply type`() {
        // Inactive electricity meter with the value "3" and the unit "kW".
        val meter = Meter("M1", SupplyType.ELECTRICITY, LocalDate.of(2020, 1, 2), false, MeterStatus.INACTIVE, "3", "kW")
        val cards = MeterUiState.buildFrom(res, listOf(meter, meter.copy(supplyType = SupplyType.GAS, unit = "m3/h")))
        // drop(1) skips the first row; the rest are the id, the formatted date, and the value and
        // unit joined by a space.
        assertEquals(listOf("M1", "02/01/2020", "3 kW"), cards[0].subItemList.drop(1).map { it.value })
        // The fourth row's label depends on supply type: power for electricity, flow rate for gas.
        assertEquals(res.getString(R.string.supply_manage_meter_power), cards[0].subItemList[3].label)
        assertEquals(res.getString(R.string.supply_manage_meter_flow_rate), cards[1].subItemList[3].label)
        // Any other supply type makes the builder throw.
        assertThrows(UnsupportedOperationException::class.java) {
            MeterUiState.buildFrom(res, listOf(meter.copy(supplyType = SupplyType.ENVIRONMENT)))
        }
    }

    @Test
    fun `the month picker labels the twelve months from january`() {
        // With argument 1 the list starts from January and holds all twelve labels.
        val months = getMonthList(1)
        assertEquals(12, months.size)
        // The labels are short month names; only the first and last are checked.
        assertEquals("Gen", months.first())
        assertEquals("Dic", months.last())
    }
}
