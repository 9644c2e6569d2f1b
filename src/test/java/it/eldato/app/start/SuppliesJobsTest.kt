/*
 * Drives the Supplies tab end to end, through a StartHost, against a backend that the host starts
 * before each test and stops after it. Each test signs in, reaches the tab, a detail or a deep
 * link, and taps by view id or by visible text. It waits for a text, or for a condition, before
 * checking screen state or the backend's store. The texts are mostly resource strings formatted
 * with contract or client codes, so a test finds a card exactly as the app renders it. Two tests
 * change the backend's store before logging in, or change the remote configuration midway.
 */
package it.eldato.app.start

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import it.eldato.app.R
import it.eldato.app.ui.supplies.detail.h2g.chart.utils.BarChart2G
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The jobs of the Supplies tab, from the start, against the backend stand-in
 * (stubs/backend/data.json): the tab, the list, the details, consumptions, meters and readings.
 */
@RunWith(StartRunner::class)
class SuppliesJobsTest {

    /**
     * JUnit 4 builds a fresh instance for each test method, so each test gets its own host and
     * shares nothing with the others.
     */
    private val host = StartHost()

    @Before
    fun startBackend() = host.startBackend()

    @After
    fun stop() = host.stop()

    /**
     * Resolves against the host's activity, so the arguments fill the string's placeholders;
     * supply_list_card_contract_number with "C-GAS-001" gives the card's exact text, which tap and
     * shows then match.
     */
    private fun string(id: Int, vararg args: Any) = host.activity.getString(id, *args)

    /**
     * The default credentials sign in the client account that has profiles and supplies; the
     * prospect test passes its own pair. The loading wait comes before the tab tap, so the tap
     * lands on a settled home.
     */
    private fun reachSupplies(username: String = "demo.user@example.com", password: String = "Demo2024!") {
        host.reachAccess()
        host.logIn(username, password)
        host.reachHome()
        host.waitForLoading()
        host.tap("fragmentSupplies")
    }

    /** From the tab: the list, searched for the contract, then its detail. */
    private fun openDetail(contract: String) {
        // The tab's list button appears only once the supplies have loaded, so tapping it earlier
        // could hit nothing.
        host.waitFor("the supplies") { host.shows("buttonSupplyList") }
        host.tap("buttonSupplyList")
        host.waitFor("the list") { host.shows("textInputSearch") }
        // The search narrows the list, so the wanted card is on screen and can be tapped without
        // scrolling.
        host.type("textInputSearch", contract)
        val card = string(R.string.supply_list_card_contract_number, contract)
        host.waitFor("the supply $contract") { host.shows(card) }
        host.tap(card)
        // The detail header carries the same contract code, which proves the right detail opened
        // and not just any screen.
        host.waitFor("the detail of $contract") { host.shows(string(R.string.supply_header_contract_number, contract)) }
    }

    /**
     * what names the wait, for a timeout message; text is what must appear on screen.
     */
    private fun waitForText(what: String, text: String) = host.waitFor(what) { host.shows(text) }

    @Test
    fun `the client's tab shows the profile, supplies, bills and requests, and its card changes profile`() {
        reachSupplies()
        waitForText("the profile card", string(R.string.supplies_client_code, "1000012345"))
        waitForText("the supplies", string(R.string.supply_list_card_contract_number, "C-GAS-001"))
        waitForText("the latest bill", "€98.00")
        val installment = string(R.string.bill_installment_plan_detail_installment_number, 3)
        waitForText("the next installment", installment)
        // The requests section sits below the fold, so the button is scrolled into view before its
        // text is looked for.
        host.scroll("buttonRequestList")
        waitForText("the requests", "REQ-1001")
        // Scrolls back up, since the profile card is off screen after the scroll to the requests.
        host.scroll("cardCurrentClient")
        host.tap("cardCurrentClient")
        val company = string(R.string.supplies_client_code_placeholder, "1000067890")
        waitForText("the profiles", company)
        // Picking the second client code switches profile, and the tab then reloads that profile's
        // supplies.
        host.tap(company)
        waitForText("the company's supplies", string(R.string.supply_list_card_contract_number, "3000000101"))
        // By now the second profile's supply card is shown, so its client code must already be on
        // the profile card.
        assertTrue(host.shows(string(R.string.supplies_client_code, "1000067890")))
        // The installment text belongs to the first profile. It is waited away rather than
        // asserted at once, so the old content may linger until the switch completes.
        host.waitFor("no installment of 1001") { !host.shows(installment) }
    }

    @Test
    fun `a prospect's tab has its words, adds a profile by client code and contract code, then shows its supply`() {
        reachSupplies("prospect.user@example.com", "Prospect2024!")
        waitForText("the prospect's tab", string(R.string.supply_prospect_message_title))
        host.tap("buttonAddProfile")
        host.waitFor("the add profile form") { host.shows("buttonDone") }
        // Submitting the empty form first forces the mandatory-field error, before any code is
        // typed.
        host.tap("buttonDone")
        waitForText("the empty fields' error", string(R.string.input_text_error_mandatory_field))
        host.type("textinputClientCode", "300067890")
        host.type("textinputContractCode", "C-GAS-101")
        // The checkbox is tapped only once; a second tap would untick it before the later submits.
        host.tap("checkbox")
        host.tap("buttonDone")
        // The first pair of codes is rejected by the backend, and the same form then takes the
        // valid pair typed over it.
        waitForText("the wrong codes' error", string(R.string.registration_client_data_invalid_code_error))
        host.type("textinputClientCode", "1000067890")
        host.type("textinputContractCode", "3000000101")
        host.tap("buttonDone")
        // A literal, not a resource, so a change to that copy on the thank-you page breaks this
        // wait.
        waitForText("the thank-you page", "Profilo aggiunto")
        // The thank-you button goes back to the tab, which reads the account again and shows the profile's supply.
        host.tap("buttonAction")
        waitForText("the linked profile's supply", string(R.string.supply_list_card_contract_number, "3000000101"))
    }

    @Test
    fun `the list searches and filters the supplies`() {
        reachSupplies()
        host.waitFor("the supplies") { host.shows("buttonSupplyList") }
        host.tap("buttonSupplyList")
        val gas = string(R.string.supply_list_card_contract_number, "C-GAS-001")
        val water = string(R.string.supply_list_card_contract_number, "C-H2O-001")
        waitForText("the list", gas)
        host.tap("buttonFilters")
        // The water label in the sheet shows that the filter sheet has opened.
        waitForText("the filter sheet", string(R.string.supply_water))
        host.tap(string(R.string.supply_water))
        // The filter only takes effect on the primary button; the label tap alone just selects the
        // option.
        host.tap("buttonActionPrimary")
        waitForText("the water supply", water)
        // Checked only after the water card is shown, so the list has already refreshed with the
        // filter applied.
        assertFalse(host.shows(gas))
    }

    // Native graphics: text takes its real width, so a crowded label or a clipped value shows.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `the water detail shows its consumptions and meter card, and managing it shows the inactive meter`() {
        reachSupplies()
        openDetail("C-H2O-001")
        waitForText("the consumption chart", string(R.string.supply_consumption_chart_total_consumption))
        host.tap("buttonConsumptionList")
        waitForText("the consumptions", string(R.string.consumption_tab_list))
        waitForText("a consumption's total", string(R.string.consumption_total))
        // The typology's label keeps the row's left half, on a line or two.
        assertTrue((host.scroll(string(R.string.consumption_consumption_typology)) as TextView).lineCount <= 2)
        // The chart tab shows the chart in place of the list, on the screen.
        host.tap(string(R.string.consumption_tab_chart))
        // data is null until the chart is fed, so ?: 0 keeps the wait false instead of throwing;
        // e.g. no data gives 0, which is not greater than 0.
        host.waitFor("the chart's bars") { host.shows("chart") && ((host.scroll("chart") as BarChart).data?.entryCount ?: 0) > 0 }
        // getGlobalVisibleRect returns false when no part of the view is on screen, so true means
        // the chart really shows.
        assertTrue(host.scroll("chart").getGlobalVisibleRect(Rect()))
        // The chart tab scrolls to its total, under the legend.
        assertTrue(host.scroll("textViewTotalConsumptionValue").getGlobalVisibleRect(Rect()))
        // Back from the consumptions returns to the supply detail, where the manage button lives.
        host.back()
        host.waitFor("the detail") { host.shows("buttonManageSupply") }
        host.tap("buttonManageSupply")
        waitForText("the meter", "M-H2O-1")
        // The contract detail comes before the inactive meters, the first time too.
        host.waitFor("the inactive meters button") { host.shows("buttonInactiveMeters") }
        host.tap("buttonInactiveMeters")
        waitForText("the inactive meter", "M-H2O-0")
        // The status's label shares its row with the status, on a line or two.
        assertTrue((host.scroll(string(R.string.supply_manage_meter_status)) as TextView).lineCount <= 2)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chart's texts measured as drawn
    fun `the hourly 2G chart, opened by its link, shows the day's totals and draws its bars`() {
        // No tab tap is needed here: after login and home, the deep link alone opens the hourly
        // chart.
        host.reachAccess()
        host.logIn("demo.user@example.com", "Demo2024!")
        host.reachHome()
        val link = "eldato://supplies/consumptions/h2g?profile=1001&contractNumber=C-ELE-001"
        host.open(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        host.waitFor("the hourly chart") { host.shows("chart2G") }
        val chart = host.activity.findViewById<BarChart2G>(R.id.chart2G)
        host.waitFor("the chart's bars") { (chart.data?.entryCount ?: 0) > 0 }
        // A nonzero height shows the chart was laid out, not only attached.
        assertTrue(chart.height > 0)
        // The day's total in kWh with three decimals (its value moves with the date).
        assertTrue(host.texts().any { Regex("""\d,\d{3}""") in it })
        // The hours under the bars and the axis title "Hours" drawn whole on the chart.
        val drawn = host.drawnTexts(chart)
        // drawnTexts pairs each drawn string with its bounds. At least two hour labels and the
        // axis title must be among them.
        assertTrue(drawn.any { it.first == string(R.string.hera_2g_chart_label_title_hours) } && drawn.count { it.first in chart.labels } > 1)
        // Each drawn text must start at or right of the chart's left edge and end above its
        // bottom; the top and right edges are not checked.
        assertTrue(drawn.all { it.second.left >= 0 && it.second.bottom <= chart.height })
    }

    @Test
    fun `the readings list filters by type`() {
        reachSupplies()
        openDetail("C-H2O-001")
        host.tap("cardMeterReading")
        // The reading's value as the list prints it.
        waitForText("the reading", "1032.0")
        host.tap("buttonFilter")
        val estimated = string(R.string.meter_reading_list_filter_estimated)
        waitForText("the filters", estimated)
        // Under the estimated filter the reading disappears, so the reading in the data is not
        // estimated.
        host.tap(estimated)
        host.waitFor("no estimated reading") { !host.shows("1032.0") }
        host.tap("buttonFilter")
        // Opening the filter again and choosing real brings it back.
        host.tap(string(R.string.meter_reading_list_filter_real))
        waitForText("the real reading", "1032.0")
        // In business-continuity mode the app restarts on Home, and the list still shows the readings.
        host.remoteConfig("business_continuity", "\"business_continuity\":false", "\"business_continuity\":true")
        waitForText("the alert", "The service is temporarily unavailable.")
        // The restart drops the user on Home, so the tab and the detail are reached again before
        // the readings.
        host.reachHome()
        host.waitForLoading()
        host.tap("fragmentSupplies")
        openDetail("C-H2O-001")
        host.tap("cardMeterReading")
        waitForText("the reading in business-continuity mode", "1032.0")
    }

    @Test
    fun `an electricity self reading is checked against the last reading, then sent, and the readings open`() {
        host.reachAccess()
        host.logIn("demo.user@example.com", "Demo2024!")
        host.reachHome()
        // The sticky self-reading card on Home starts the flow, without going through the Supplies
        // tab.
        host.tap("heraCardStickySelfReading")
        waitForText("the supplies to read", string(R.string.supply_electricity))
        host.tap(string(R.string.supply_electricity))
        host.waitFor("the form") { host.shows("viewMeterReadingBand1") }
        // The calendar message above the form takes the card's width, its link whole.
        val card = host.scroll("messageCardCalendarInfo")
        val message = card.findViewById<View>(R.id.textViewDescription)
        // The description must be wider than half the card, and the link's right edge must be
        // within the card, so the link is not cut off.
        assertTrue(message.isShown && message.width > card.width / 2 && card.findViewById<View>(R.id.buttonLink).right <= card.width)
        // The same string serves both for empty values and for a value below the last reading.
        val below = string(R.string.meter_reading_send_insert_value_greater_than_error)
        host.tap("buttonSend")
        waitForText("the empty values' error", below)
        host.type("viewMeterReadingBand1", "4000")
        host.type("viewMeterReadingBand2", "2900")
        host.type("viewMeterReadingBand3", "3400")
        host.tap("buttonSend")
        // The form refuses 4000 for F1 as below its last reading; bands 2 and 3 keep their typed
        // values for the retry.
        waitForText("the error of F1, below its last reading", below)
        // Only F1 is retyped, so the second send carries 4300, 2900 and 3400.
        host.type("viewMeterReadingBand1", "4300")
        host.tap("buttonSend")
        val readings = string(R.string.meter_reading_send_typ_button_readings)
        waitForText("the thank-you page", readings)
        host.tap(readings)
        // The readings list, opened from the thank-you page, shows the value just sent.
        waitForText("the readings with the new one", "4300")
    }

    @Test
    fun `a gas reading opens its detail, a gas self reading shows the reading periods and its error, then is sent and goes back to Supplies`() {
        reachSupplies()
        host.waitFor("the profile card") { host.shows("cardCurrentClient") }
        // Contract 3000000101 belongs to the second client code, so the profile is switched before
        // the detail is searched.
        host.tap("cardCurrentClient")
        host.tap(string(R.string.supplies_client_code_placeholder, "1000067890"))
        openDetail("3000000101")
        host.tap("cardMeterReading")
        // Both conditions are needed: the list can show before its rows, and row 20410 is the one
        // tapped next.
        host.waitFor("the readings") { host.shows("recyclerviewMeterReading") && host.shows("20410") }
        host.tap("20410")
        host.waitFor("the reading's detail") { host.shows("meterReadingDetailCard") }
        host.back()
        host.waitFor("the readings") { host.shows("recyclerviewMeterReading") }
        // On the readings screen the same id opens the self-reading form.
        host.tap("cardMeterReading")
        host.waitFor("the form") { host.shows("viewMeterReading") }
        host.tap(string(R.string.supply_meter_reading_send_calendar_link))
        waitForText("the periods sheet", string(R.string.selfread_bottomsheet_title))
        // Closes the periods sheet, so the form is back in front.
        host.tap("buttonActionPrimary")
        // 20000 is below the last reading of 20410, so the send is refused.
        host.type("viewMeterReading", "20000")
        host.tap("buttonSend")
        waitForText("the error", string(R.string.meter_reading_send_insert_value_greater_than_error))
        // 20500 is above 20410 and goes through.
        host.type("viewMeterReading", "20500")
        host.tap("buttonSend")
        val supplies = string(R.string.meter_reading_send_typ_button_supplies)
        waitForText("the thank-you page", supplies)
        // Back from the thank-you page is the readings, not the form.
        host.back()
        host.waitFor("the readings") { host.shows("recyclerviewMeterReading") }
        // Neither the form's field nor its send button may be left on screen after the back press.
        assertFalse(host.shows("viewMeterReading") || host.shows("buttonSend"))
        host.tap("cardMeterReading")
        host.waitFor("the form") { host.shows("viewMeterReading") }
        // The next reading must top the 20500 just sent, so 20600 is used.
        host.type("viewMeterReading", "20600")
        host.tap("buttonSend")
        waitForText("the thank-you page", supplies)
        host.tap(supplies)
        // The tab still shows the second profile, so the profile switch outlived the self-reading
        // flow.
        waitForText("the Supplies tab", string(R.string.supplies_client_code, "1000067890"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `the TCP detail shows its disposals, equipments with their titles and the archive`() {
        reachSupplies()
        openDetail("C-TCP-001")
        waitForText("the disposals", string(R.string.supply_consumption_chart_total_disposals))
        host.tap("cardEquipements")
        // Equipment names come from the backend's data as plain text, not from resources.
        waitForText("the bin", "Bidone")
        assertTrue(host.shows("Chiavetta") && host.shows("EQ-KEY-001"))
        // With native graphics the capacity title takes its real width, and must fit in one or two
        // lines.
        assertTrue((host.scroll(string(R.string.supply_equipments_item_detail_capacity_title)) as TextView).lineCount <= 2)
        host.tap("buttonArchiveEquipment")
        // The archive lists the returned key, apart from the active equipment.
        waitForText("the returned key", "EQ-KEY-000")
    }

    @Test
    fun `a returned bin of the TCP supply is listed in the equipments' archive`() {
        @Suppress("UNCHECKED_CAST")
        val equipments = host.backend!!.store.coll("supplies").first { it["id"] == "C-TCP-001" }["equipments"] as MutableList<Any?>
        // A LinkedHashMap copy of the first equipment, so the new entry inherits its fields while
        // the original entry stays as it was.
        equipments += LinkedHashMap(equipments.first() as Map<String, Any?>).apply {
            put("equipmentCode", "EQ-120-000")
            put("status", "RETURNED")
            // The closing date reuses the assignment date, so the returned bin has a date in the
            // data's own format.
            put("closingDate", get("assignmentDate"))
        }
        reachSupplies()
        openDetail("C-TCP-001")
        waitForText("the disposals", string(R.string.supply_consumption_chart_total_disposals))
        host.tap("cardEquipements")
        waitForText("the bin", "Bidone")
        host.tap("buttonArchiveEquipment")
        // The archive shows the bin added to the store, so it reads returned equipment from the
        // backend's data.
        waitForText("the returned bin", "EQ-120-000")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `the TARI, heating and in-activation details show their cards`() {
        reachSupplies()
        openDetail("C-TARI-001")
        waitForText("the TARI info", string(R.string.supply_environment_tari_detail_info_box_title))
        val surface = host.scroll(string(R.string.supply_environment_tari_detail_info_box_surface_label))
        // The surface label must be shown with a nonzero size, not only present.
        assertTrue(surface.isShown && surface.width > 0 && surface.height > 0)
        host.back()
        // Back from the detail keeps the list and its search field, so a new contract can be typed
        // straight in.
        host.type("textInputSearch", "C-TLR-001")
        host.tap(string(R.string.supply_list_card_contract_number, "C-TLR-001"))
        waitForText("the heating meter card", string(R.string.supply_detail_consumptions_title))
        host.back()
        host.type("textInputSearch", "R-2001")
        // A supply still being activated is listed by its request number, with its own card
        // string.
        host.tap(string(R.string.supply_list_card_request_number, "R-2001"))
        host.waitFor("the activation steps") { host.shows("heraCardActivationSteps") }
    }

    @Test
    fun `the electricity and gas details open with their consumption diary, not yet active and active`() {
        reachSupplies()
        openDetail("C-ELE-001")
        // The electricity supply's diary is not active yet, so its card offers the activate
        // button.
        waitForText("the diary to activate", string(R.string.supply_detail_card_consumption_diary_activate_button))
        host.back()
        host.type("textInputSearch", "C-GAS-001")
        host.tap(string(R.string.supply_list_card_contract_number, "C-GAS-001"))
        // The gas supply's diary is active and shows the comparison with other clients.
        waitForText("the gas diary's comparison", string(R.string.consumption_diary_comparison_with_other_clients))
    }
}
