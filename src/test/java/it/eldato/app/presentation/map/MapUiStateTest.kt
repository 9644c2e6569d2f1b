/*
 * Checks the map builders and extensions: charging station status and filters, office bottom
 * sheets, markers and nearby lists, water quality tables, address search results, and the water
 * service entries of OtherServicesViewModel. Most tests call a builder with Robolectric resources
 * and compare fields. FiltersManager is reached through its class name and keeps filter state
 * between calls, so it is reset after every test to keep one test's filter from leaking into the
 * next. The last test builds the view model by hand and injects an analytics fake that records
 * tracked events.
 */
package it.eldato.app.presentation.map

import android.app.Application
import it.eldato.app.R
import it.eldato.app.business.analytics.AnalyticsInteractor
import it.eldato.app.entity.address.HeraAddress
import it.eldato.app.entity.analytics.AnalyticsEvent
import it.eldato.app.entity.analytics.AnalyticsScreenView
import it.eldato.app.entity.analytics.event.service.ServicePostMvpEvent
import it.eldato.app.entity.location.HeraLocation
import it.eldato.app.entity.searchPlaces.Place
import it.eldato.app.entity.service.Service
import it.eldato.app.entity.service.postmvp.ChargingStationData
import it.eldato.app.entity.service.postmvp.EvseData
import it.eldato.app.entity.service.waterQuality.WaterQualityAnalysis
import it.eldato.app.entity.service.waterQuality.WaterQualityInfo
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel_MembersInjector
import it.eldato.app.presentation.map.services.waterAnalysis.generalValues.uiState.WaterGeneralValueUiState
import it.eldato.app.presentation.map.services.waterAnalysis.information.uiState.WaterQualityInformationUiState
import it.eldato.app.presentation.map.services.waterAnalysis.uiState.WaterQualityDataUiState
import it.eldato.app.presentation.map.uiState.AddressUiState
import it.eldato.app.presentation.map.uiState.PlaceSearchResultUiState
import it.eldato.app.presentation.map.utils.buildIcon
import it.eldato.app.presentation.map.utils.filterBySelectedFilters
import it.eldato.app.presentation.map.utils.toPoi
import it.eldato.app.presentation.map.utils.toUiState
import it.eldato.app.presentation.map.viewModel.OtherServicesViewModel
import it.eldato.app.presentation.map.viewModel.uiState.AddressSearchSelectionResult
import it.eldato.app.presentation.map.viewModel.uiState.CloseLocationUiState
import it.eldato.app.presentation.map.viewModel.uiState.CloseLocationsListUiState
import it.eldato.app.ui.map.fragment.FiltersManager
import it.eldato.app.uikit.components.bottomsheet.info.uiState.HeraBottomSheetInfoUiState
import it.eldato.app.uikit.components.bottomsheet.info.uiState.InfoPoi
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Map points, their bottom sheets and lists, the charging station filters, the place search, the
 * water quality tables and the water services' entries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapUiStateTest {

    /**
     * A getter, so resources come from the current application on every use.
     */
    private val res get() = RuntimeEnvironment.getApplication().resources

    /**
     * Offices differ only in id, latitude, booking and extra information. With the longitude
     * fixed, their distance from a position on that longitude depends on latitude alone.
     */
    private fun desk(id: String, latitude: Double, booking: Boolean, information: String = "") = Service.DeskInformation(
        id = id, idBookingOffice = "office-$id", city = "Bologna", address = "Via Roma 1", phoneNumber = "051 000000",
        openTime = "9-13", information = information, latitude = latitude, longitude = 11.3426, isBookingEnabled = booking,
    )

    /**
     * One plug per status is created. serialNumber joins the statuses with "-", so a filtered
     * station can be recognised by its statuses. cuStatus starts null, so the status checked below
     * comes from the plugs.
     */
    private fun station(vararg statuses: String?) = ChargingStationData(
        chargStationUse = "public", cuStatus = null, geoCoordinates = "44.5,11.3", open24Hours = true,
        operatorName = "Operator", serialNumber = statuses.joinToString("-"),
        evseData = statuses.mapIndexed { index, status -> EvseData("E$index", 22.0, 2, status) },
    )

    private fun analysisValue(parameter: String, value: String) =
        WaterQualityAnalysis.Item(parameter = parameter, label = "$parameter info", value = value, description = "About $parameter")

    /**
     * Clears any filter a test switched on, since FiltersManager state outlives the test instance.
     */
    @After
    fun resetFilters() = FiltersManager.resetFilters()

    @Test
    fun `a charging station takes its status from its plugs and the status filter keeps the chosen ones`() {
        // Expected mapping: occupied plus available gives AVAILABLE, occupied plus reserved gives
        // OCCUPIED, and occupied plus three unknown plugs gives OUTOFSERVICE.
        val stations = listOf(station("OCCUPIED", "AVAILABLE"), station("OCCUPIED", "RESERVED"), station("OCCUPIED", null, null, null))
        // With no filter set and no location, all three stations are kept in input order, each
        // with its status filled in.
        val computed = stations.filterBySelectedFilters(currentLocation = null, preloadAll = false)
        assertEquals(listOf("AVAILABLE", "OCCUPIED", "OUTOFSERVICE"), computed.map { it.cuStatus })
        assertEquals(
            listOf(R.drawable.hera_marker_recharge_open, R.drawable.hera_marker_recharge_close, R.drawable.hera_marker_recharge_out),
            computed.map { buildIcon(it) },
        )

        // With only the available filter on, just the first station passes.
        FiltersManager.setFilter(FiltersManager.STATUS_AVAILABLE, true)
        val available = stations.filterBySelectedFilters(currentLocation = null, preloadAll = false)
        assertEquals(listOf("OCCUPIED-AVAILABLE"), available.map { it.serialNumber })
        // The marker position is read from geoCoordinates "44.5,11.3", with latitude first and
        // longitude second.
        val poi = available.toPoi().single()
        assertEquals(44.5, poi.position.latitude, 0.0)
        assertEquals(11.3, poi.position.longitude, 0.0)
    }

    @Test
    fun `a bookable office opens a sheet with booking, contacts and its extra information`() {
        // The HTML bold tags in the information are dropped from the displayed text, which is
        // checked below.
        val uiState = desk("1", 44.49, booking = true, information = "<b>Chiuso</b> il sabato").toUiState(res)
            as HeraBottomSheetInfoUiState.DeskInformation
        // A bookable office shows the booking button and the booking icon, and its first info
        // entry holds the address and phone.
        assertTrue(uiState.isButtonVisible)
        assertEquals(R.drawable.ic_poi_desk_information_booking, uiState.icon)
        val info = uiState.info.first() as InfoPoi.Info
        assertEquals("Via Roma 1", info.address)
        assertEquals("051 000000", info.phoneNumber)
        assertEquals("Chiuso il sabato", (uiState.info[1] as InfoPoi.OtherInfo).information.toString())

        // With no booking and empty information, the sheet has only the contact entry. Its marker
        // uses the plain desk icon and is titled with the city.
        val plain = desk("2", 44.49, booking = false).toUiState(res) as HeraBottomSheetInfoUiState.DeskInformation
        assertFalse(plain.isButtonVisible)
        assertEquals(1, plain.info.size)
        val poi = desk("2", 44.49, booking = false).toPoi()
        assertEquals(R.drawable.hera_marker_desk_information, poi.icon)
        assertEquals("Bologna", poi.title)
    }

    @Test
    fun `the list of near offices keeps those within 4 km, nearest first, and marks the bookable ones`() {
        // The offices lie north of this position on the same longitude, at about 0.005°, 0.02° and
        // 0.11° of latitude. That is roughly 0.6 km, 2.2 km and 12 km, so only the first two are
        // within 4 km, and the third is dropped.
        val position = HeraLocation(44.49, 11.3426)
        val services = listOf(desk("far", 44.60, booking = true), desk("near2", 44.51, booking = false), desk("near1", 44.495, booking = true))
        val list = CloseLocationsListUiState.buildForHeraPoints(res, services, position)
        // Both the detail list and the recycler rows are sorted nearest first, so near1 comes
        // before near2.
        assertEquals(listOf("near1", "near2"), list.listDetails.map { it.id })
        val rows = list.listRecycler.map { it as CloseLocationUiState.Service }
        assertEquals(listOf("near1", "near2"), rows.map { it.id })
        // The bookable office is labelled "Prenotabile online"; the other office has no status.
        assertEquals("Prenotabile online", rows[0].status?.text)
        assertNull(rows[1].status)
    }

    @Test
    fun `water analysis values become a table with header and footer, and links keep their address`() {
        // Three values produce a Header row, the first two values as Text rows, and the last value
        // as a Footer row.
        val values = WaterQualityDataUiState.GeneralValues.build(
            res,
            WaterQualityAnalysis(
                values = listOf(analysisValue("pH", "7.5"), analysisValue("Nitrati", "10"), analysisValue("Durezza", "30")),
            ),
        ).items
        assertEquals(WaterGeneralValueUiState.Header, values[0])
        assertEquals(listOf("pH", "Nitrati"), values.subList(1, 3).map { (it as WaterGeneralValueUiState.Text).parameter })
        assertEquals("Durezza", (values[3] as WaterGeneralValueUiState.Footer).parameter)

        val uri = URI("https://example.com/report.pdf")
        // Plain and link entries map one to one, and the link keeps the same URI.
        val info = WaterQualityDataUiState.Information.build(
            WaterQualityInfo(listOf(WaterQualityInfo.Item.Plain("Zona", "Centro"), WaterQualityInfo.Item.Link("Report", "Scarica", uri))),
        ).items
        assertEquals(WaterQualityInformationUiState.Plain("Zona", "Centro"), info[0])
        assertEquals(WaterQualityInformationUiState.Link("Report", "Scarica", uri), info[1])
    }

    @Test
    fun `saved addresses come favourite first, and a searched place comes back as a non-favourite address`() {
        // The favourite address is listed first, even though the other one is the default. Supply
        // addresses get the supply type label.
        val addresses = AddressUiState.build(
            res,
            listOf(
                HeraAddress.Profile.Supply("1", "Via Roma 1", "Anna", "Rossi", isFavorite = false, isDefault = true),
                HeraAddress.Profile.Supply("2", "Via Po 2", "Anna", "Rossi", isFavorite = true, isDefault = false),
            ),
        )
        assertEquals(listOf("Via Po 2", "Via Roma 1"), addresses.map { it.addressName })
        assertEquals(res.getString(R.string.service_search_address_supply_type_label), addresses[0].addressType)

        // A route found by search becomes a selection with the custom type label, its full
        // description as the address and no favourite flag. Its latitude comes from the location
        // passed in.
        val place = PlaceSearchResultUiState.buildFrom(listOf(Place.Route("p1", "Via Indipendenza, Bologna"))).single()
        val result = AddressSearchSelectionResult.build(res, place, HeraLocation(44.5, 11.34))
        assertEquals(res.getString(R.string.service_search_address_custom_type_label), result.label)
        assertEquals("Via Indipendenza, Bologna", result.fullAddress)
        assertFalse(result.isFavourite)
        assertEquals(44.5, result.latitude, 0.0)
    }

    @Test
    fun `each water service entry records its tap, then opens its screen`() {
        // Collects every event the view model tracks, in order.
        val events = mutableListOf<AnalyticsEvent>()
        val viewModel = OtherServicesViewModel(RuntimeEnvironment.getApplication()).also {
            HeraBaseViewModel_MembersInjector.injectSetAnalyticsInteractor(it, object : AnalyticsInteractor {
                override fun enable(enable: Boolean) = Unit
                override fun trackScreenView(event: AnalyticsScreenView) = Unit
                override fun trackEvent(event: AnalyticsEvent) { events += event }
            })
        }
        val directions = mutableListOf<OtherServicesViewModel.Direction>()
        viewModel.navigateTo.observeForever { directions += it }

        // No looper idling happens here, so both the tracked events and the navigation directions
        // must be recorded during these calls. Both lists follow the call order.
        viewModel.actionWaterLooseReport()
        viewModel.actionWaterInterruption()
        viewModel.actionWaterEconomy()
        assertEquals(
            listOf(ServicePostMvpEvent.tapWaterLooseFromMainService, ServicePostMvpEvent.tapGoToInterruptionAlert, ServicePostMvpEvent.tapGoToCalculateSavings),
            events,
        )
        assertEquals(
            listOf(
                OtherServicesViewModel.Direction.ToWaterLooseReport,
                OtherServicesViewModel.Direction.ToWaterInterruptionAlerts,
                OtherServicesViewModel.Direction.ToWaterEconomyCalculator,
            ),
            directions,
        )
    }
}
