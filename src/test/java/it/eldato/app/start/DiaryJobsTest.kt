/*
 * Runs the journeys of the consumption diary, the fixed and variable consumptions and the
 * smart-meter offers end to end. Each test logs in with the demo account through StartHost and
 * opens a supply or a diary page with a deep-link intent, as the phone would. withOffer restarts
 * the backend on a temporary copy of its data file, changed either by h2g (a checked string
 * replacement) or by dayOffer (a replaced h2g object), so each offer variant is served without the
 * shared file being touched. The tests then wait on the screen's texts and views, read nav
 * destinations and compare view positions; under native graphics they also compare the boxes of
 * the texts drawn on charts.
 */
package it.eldato.app.start

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.github.mikephil.charting.charts.BarChart
import com.kizitonwose.calendar.view.CalendarView
import it.eldato.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale

/**
 * The consumption diary, the fixed/variable consumptions and the smart-meter offer screens, from the
 * start, against the backend stand-in: the demo account's electricity supply C-ELE-001 (smart meter
 * offer "Luce Smart 2G", band discount, fix/var thresholds) and gas supply C-GAS-001 (diary active).
 * The Supplies tab's cards belong to another area, so a supply is opened as the phone opens a link.
 */
@RunWith(StartRunner::class)
class DiaryJobsTest {

    private val host = StartHost()

    @Before
    fun startBackend() = host.startBackend()

    @After
    fun stop() = host.stop()

    private fun string(id: Int, vararg args: Any) = host.activity.getString(id, *args)

    /** Logs in with the demo account, then follows [link] as the phone hands it to the app. */
    private fun open(link: String) {
        host.reachAccess()
        host.logIn("demo.user@example.com", "Demo2024!")
        host.reachHome()
        // The link is sent only after Home shows, so the logged-in app is the one that handles it.
        host.open(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    private fun openDiary(contract: String) {
        // The contract number chooses which supply's page opens.
        open("eldato://supplies/detail/contract?profile=1001&contractNumber=$contract")
        // The manage-supply button marks the supply page as loaded.
        host.waitFor("the diary of $contract") { host.shows("buttonManageSupply") }
    }

    /** The stand-in again, with the electricity supply's smart-meter offer changed by [change]. */
    private fun withOffer(change: (String) -> String) {
        // The running backend is stopped first, so the restart reads the changed data.
        host.stop()
        val data = File("stubs/backend/data.json").readText()
        // A temporary copy that is deleted when the JVM exits; the shared data file itself is
        // never written.
        val file = File.createTempFile("data", ".json").apply { deleteOnExit(); writeText(change(data)) }
        System.setProperty("backend.data", file.path)
        // The property points the restart at the copy and is cleared even when the start fails, so
        // the tests that follow see the shared file again.
        try { host.startBackend() } finally { System.clearProperty("backend.data") }
    }

    private fun h2g(from: String, to: String): (String) -> String = { data ->
        check(from in data) { "data.json has no $from" }
        data.replace(from, to)
    }

    /**
     * The first Monday strictly after today, even when today is a Monday; dayOffer's programmed
     * week runs from it, and so do the dates the tests expect.
     */
    private val nextMonday: LocalDate = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY))
    /**
     * The day of the month followed by the full Italian month name, in the form the app's list
     * labels use.
     */
    private val dayMonth = DateTimeFormatter.ofPattern("d MMMM", Locale.ITALIAN)

    /** The smart-meter offer as a discounted day a week (GG): Saturday, Sunday from today on, Wednesday next week. */
    private fun dayOffer(type: String): (String) -> String = { data ->
        val start = data.indexOf("\"h2g\": {")
        var depth = 0
        val end = (start + 7 until data.length).first { i ->
            depth += when (data[i]) { '{' -> 1; '}' -> -1; else -> 0 }
            // Scanning starts at start + 7, the opening brace of the h2g object, which lifts depth
            // to 1; the first index at which depth falls back to 0 is the matching closing brace,
            // and end lies one past it, so the whole object is cut out and the new one goes in its
            // place.
            depth == 0
        } + 1
        data.substring(0, start) + "\"h2g\": " + """{"offerName": "Luce Smart Giorno", "offerFamily": "LSG", "offerFamilyId": "GG",
            "offerType": "$type", "startDateContract": "@-200d:iso", "endDateContract": null, "contractState": "ACTIVE", "freeDate": null,
            "hourSizeBandDiscount": 24, "percDiscount": 30.0, "isBonus": true, "thresholds": [150.0, 300.0],
            "defaultConfigs": [{"startDateConfig": "@-200d:iso", "percDiscount": 30.0, "specialDay": "sat"},
            {"startDateConfig": "@0d:iso", "percDiscount": 30.0, "specialDay": "sun"}],
            "programmedConfigs": [{"startDateWeekConfig": "$nextMonday", "endDateWeekConfig": "${nextMonday.plusDays(6)}",
            "specialDay": "wed", "percDiscount": 30.0}]}""" + data.substring(end)
    }

    /** The view is on the screen with a size of its own (not squeezed to nothing). */
    private fun visible(idOrText: String) =
        host.scroll(idOrText).let { it.height > 0 && it.getGlobalVisibleRect(Rect()) }

    /** The chart draws its texts (labels, axis title) whole on it, none over another. */
    private fun drawsApart(id: String): Boolean {
        val view = host.scroll(id)
        // drawnTexts pairs each drawn text with its box; only the boxes are used here.
        val boxes = host.drawnTexts(view).map { it.second }
        // Passes when at least one text is drawn, when every box starts at x and y of zero or more
        // and ends within the view's height, and when no two boxes intersect.
        return boxes.isNotEmpty() && boxes.all { it.left >= 0 && it.top >= 0 && it.bottom <= view.height } &&
            boxes.none { box -> boxes.any { it !== box && RectF.intersects(it, box) } }
    }

    /** A finger's tap at a point of the view, as fractions of its width and height. */
    private fun tapAt(id: String, fx: Float, fy: Float) {
        val view = host.scroll(id)
        val at = IntArray(2).also(view::getLocationOnScreen)
        // The touch lands at the view's screen origin plus the given fractions of its width and
        // height; 0.3 and 0.8 are left of centre and near the bottom.
        host.touch(at[0] + view.width * fx, at[1] + view.height * fy)
        host.runFor(300)
    }

    /** The tab with [text] shows itself on: selected, with its selected background drawn. */
    private fun tabOn(text: String) = (host.scroll(text).parent as View).let { it.isSelected && it.background?.current is GradientDrawable }

    private fun destination(): Int? {
        // The activity's nav host fragment; its controller's current destination is null before
        // any destination has been shown.
        val navHost = host.activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return navHost.navController.currentDestination?.id
    }

    private fun tapLeadsTo(idOrText: String, destination: Int) {
        // Taps one entry, waits for its destination, goes back, then waits for the diary again so
        // the next entry starts from there.
        host.tap(idOrText)
        host.waitFor("the page of $idOrText") { destination() == destination }
        host.back()
        host.waitFor("the diary again") { destination() == R.id.fragmentConsumptionDiaryPostMvp }
    }

    @Test
    fun `the electricity diary opens and its entries lead to their pages`() {
        openDiary("C-ELE-001")
        host.waitFor("the smart-meter and offer cards") {
            host.shows(string(R.string.consumption_diary_mini_chart_title_h2g)) && host.shows("LUCE SMART 2G")
        }
        // The diary service can be activated (ORS activatable in data.json): its card, not the faces.
        assertTrue(visible("cardConsumptionDiary"))
        assertTrue(host.shows(string(R.string.supply_detail_card_consumption_diary_activable_title)))
        assertFalse(host.shows("card_1"))
        // The hourly chart's calendar sheet: the day picked in it becomes the chart's day.
        host.tap("card_3")
        host.waitFor("the hourly chart") { destination() == R.id.hourlyConsumption && host.shows("calendarFilter") }
        host.tap("Giorno")
        host.tap("calendarFilter")
        // The expected date is day 1 of the calendar's first visible month, taken from the
        // calendar itself, since that is the cell the tap on 1 picks.
        val day = (host.scroll("calendar2g") as CalendarView).findFirstVisibleMonth()!!.yearMonth.atDay(1)
        host.tap("1")
        host.tap("buttonActionFirst")
        // The chart's title must end with a comma, a space and the picked day in long Italian
        // form.
        host.waitFor("the picked day") { host.texts().any { it.endsWith(", " + DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ITALIAN).format(day)) } }
        host.back()
        host.waitFor("the diary again") { destination() == R.id.fragmentConsumptionDiaryPostMvp }
        // Each entry must open its own destination and come back to the diary.
        tapLeadsTo("cardConsumptionDiary", R.id.fragmentConsumptionDiary)
        assertTrue(visible("cardMeterReading"))
        tapLeadsTo("cardFastCheckup", R.id.fragmentFastCheckup)
        tapLeadsTo("buttonManageSupply", R.id.fragmentSupplyManage)
        // The diary sign-up, with a type of home picked in the list, reaches its thank-you page.
        host.tap("cardConsumptionDiary")
        host.waitFor("the sign-up form") { host.shows("buttonActivate") && host.shows("demo.user@example.com") }
        host.type("textinputPeopleNumber", "3")
        host.type("textinputHouseArea", "80")
        host.tap("textinputHouseTypology")
        host.tap(string(R.string.consumption_diary_registration_house_typology_apartment))
        host.tap("radioButtonIsHouseOwner")
        host.tap("buttonActivate")
        host.waitFor("the thank-you page") { host.shows(string(R.string.consumption_diary_registration_typ_message)) }
    }

    @Test
    fun `the gas diary compares with other customers, whose bars follow the data and explain themselves`() {
        openDiary("C-GAS-001")
        // Other customers use 0.9 of the gas supply's consumption (similarFactor), the best 0.8 of that.
        host.waitFor("the comparison cards") { host.shows(string(R.string.ddc_vs_you_and_others_percentage, "39%")) }
        host.tap("card_1")
        host.waitFor("the bars") { host.shows("versusyouConsumptionBar2") && host.shows("Smc/gg") }
        // Three values with a decimal comma, one for each bar.
        host.waitFor("the values") { host.texts().count { it.matches(Regex("\\d+,\\d")) } == 3 }
        // The on-screen values in order, with the comma turned into a dot; bar n is the n-th of
        // them.
        fun bar(n: Int) = host.texts().filter { it.matches(Regex("\\d+,\\d")) }[n - 1].replace(',', '.').toDouble()
        // Both ratios are checked to within 0.01, so the bars follow the data's factors and not a
        // fixed pair of values.
        assertEquals(0.9, bar(3) / bar(2), 0.01)
        assertEquals(0.8, bar(1) / bar(3), 0.01)
        assertTrue(visible("bar1") && visible("bar2") && visible("bar3"))
        host.tap("versusYouInfoBar1")
        host.waitFor("the bar's sheet") { host.shows(string(R.string.consumption_diary_versus_others_bs_info_1)) }
    }

    @Test
    fun `the period sheet applies a preset and checks a custom range`() {
        open("eldato://supplies/consumption_diary/others?profile=1001&contractId=C-GAS-001")
        fun bars() = host.texts().filter { it.matches(Regex("\\d+,\\d")) }
        host.waitFor("the month's comparison") { bars().size == 3 }
        // The month's three values are kept, so the year's can be told apart from them later.
        val month = bars()
        host.tap("calendarFilter")
        host.waitFor("the presets") { host.shows("Compare yearly consumption") }
        host.tap("buttonCustomizePeriod")
        host.waitFor("the custom range") { host.shows("heraYearMonthRangeSelector") }
        // A year without its month is not a period: the sheet stays, with the selector's error.
        host.tap("auto_complete_text_view_year")
        host.tap("${LocalDate.now().year}")
        host.tap("buttonActionFirst_calendario")
        host.waitFor("the error") { host.shows(string(R.string.hera_year_month_period_selector_error_label)) }
        assertTrue(host.shows("heraYearMonthRangeSelector"))
        // Leaves the custom range, then applies the yearly preset.
        host.tap("buttonActionSecond_calendario")
        host.tap("Compare yearly consumption")
        host.tap("buttonActionFirst")
        // The sheet's apply button is gone, there are three values again, and they differ from the
        // month's.
        host.waitFor("the year's comparison") { !host.shows("buttonActionFirst") && bars().size == 3 && bars() != month }
    }

    @Test
    fun `the period arrow moves a quarter back by a whole quarter`() {
        open("eldato://supplies/consumption_diary/others?profile=1001&contractId=C-GAS-001")
        host.waitFor("the month's comparison") { host.texts().count { it.matches(Regex("\\d+,\\d")) } == 3 }
        host.tap("calendarFilter")
        host.waitFor("the presets") { host.shows("Compare quarterly consumption") }
        host.tap("Compare quarterly consumption")
        host.tap("buttonActionFirst")
        // Before the page loads the view is null, and the safe call then gives the text "null",
        // which never matches an expected period.
        fun period() = host.activity.findViewById<TextView>(R.id.testPeriod)?.text.toString()
        // Short Italian month and year with a capital first letter, in the form the period label
        // shows.
        fun month(date: LocalDate) = date.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.ITALIAN)).replaceFirstChar { it.uppercase() }
        val now = LocalDate.now()
        // A quarter ends this month and starts two months back.
        host.waitFor("the quarter") { period() == "${month(now.minusMonths(2))} - ${month(now)}" }
        host.tap("testPeriodPrev")
        host.waitFor("the quarter before") { period() != "${month(now.minusMonths(2))} - ${month(now)}" }
        // One step back moves both ends by three months, from five months back to three months
        // back.
        assertEquals("${month(now.minusMonths(5))} - ${month(now.minusMonths(3))}", period())
    }

    @Test
    fun `the comparison with own past gas consumption shows its chart and footprint`() {
        openDiary("C-GAS-001")
        // The card takes its tap once it shows its comparison (a share that moves with the date).
        host.waitFor("the comparison cards") {
            host.activity.findViewById<View>(R.id.card_2)?.findViewById<TextView>(R.id.textViewPercentage)?.text?.endsWith("%") == true
        }
        host.tap("card_2")
        // Both strings are formatted with an empty argument, so texts can be matched on their
        // fixed start.
        val higher = string(R.string.ddc_vs_you_higher_consumptions, "")
        val lower = string(R.string.ddc_vs_you_lower_consumptions, "")
        fun footprint() = host.activity.findViewById<TextView>(R.id.footPrintValueThisYear)?.text.toString()
        // The comparison has loaded once the footprint shows its change in brackets and one of the
        // higher or lower texts shows.
        host.waitFor("the gas comparison") { "(" in footprint() && host.texts().any { it.startsWith(higher) || it.startsWith(lower) } }
        // Gas: the page shows its chart and footprint, not a white page.
        assertTrue(visible("horizontalBarChart") && visible("footPrintChart"))
        // This year's bar (x = 1, with the change) is drawn on top: its label is the upper one.
        fun top(id: String) = IntArray(2).also(host.scroll(id)::getLocationOnScreen)[1]
        assertTrue(top("horizontalTVTY") < top("horizontalTVPY"))
        // This year's emission rises and falls with the consumption, and is never negative.
        assertEquals(host.texts().any { it.startsWith(higher) }, "(+" in footprint())
        assertFalse(footprint().startsWith("-"))
    }

    @Test
    fun `the electricity comparison shows the advertising card, the bands and the chart sheet`() {
        open("eldato://supplies/consumption_diary/you?profile=1001&contractId=C-ELE-001")
        // The diary banner of data.json, shown as the card's title (ORS activatable for electricity).
        host.waitFor("the advertising card") { host.shows("Scopri quanto puoi risparmiare") }
        // The bands card must take up visible space before it is tapped.
        host.waitFor("the bands card") { visible("i_tuoi_consumi_fasce_spand") }
        host.tap("i_tuoi_consumi_fasce_spand")
        host.waitFor("the bands") { host.shows(string(R.string.ddc_vs_you_your_consumption_in_bands_exapanded)) }
        // The stand-in's band shares of electricity: F1 45%, F2 30%, F3 25%.
        host.waitFor("the bands' shares") { host.texts().containsAll(listOf("45%", "30%", "25%")) }
        host.tap("btnOpenGraph")
        host.waitFor("the chart sheet") { host.shows("barChart") }
    }

    @Test
    fun `the diary reports list the months and a report downloads as a PDF`() {
        open("eldato://supplies/consumption_diary/you?profile=1001&contractId=C-GAS-001")
        host.waitFor("the report button") { host.shows("diary_vs_others_report_btn") }
        host.tap("diary_vs_others_report_btn")
        // A count followed by documento or documenti means the list of reports has loaded.
        host.waitFor("the reports") { host.texts().any { it.matches(Regex("\\d+ document[oi]")) } }
        host.tap(string(R.string.report_item_title))
        host.runFor(1000)
        // The phone's download manager fetches the report with the app's headers.
        val downloads = host.activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The first request queued with the download manager, read through Robolectric's shadows.
        val request = shadowOf(shadowOf(downloads).getRequest(0))
        val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
        // The request's URL is fetched directly, with each of its headers copied, so the backend
        // receives what the download manager would send.
        request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
        assertEquals(200, connection.responseCode)
        // With those headers, the backend must answer 200 with a PDF.
        assertEquals("application/pdf", connection.contentType)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the charts' texts measured as drawn
    fun `the fixed and variable consumptions show chart, list, bar sheet and a month's chart`() {
        openDiary("C-ELE-001")
        // card_5 opens the fixed and variable consumptions page.
        host.tap("card_5")
        host.waitFor("the fix/var chart") { host.shows("chart") && host.shows("Ultimi 4 mesi") }
        host.waitFor("the months and years under the bars, apart") { drawsApart("chart") }
        // The chart tab is the one on when the page opens.
        assertTrue(tabOn(string(R.string.consumption_tab_chart)))
        host.tap(string(R.string.consumption_tab_list))
        // After the switch, the list tab must be the only one on.
        assertTrue(tabOn(string(R.string.consumption_tab_list)) && !tabOn(string(R.string.consumption_tab_chart)))
        // The monthly threshold is the sum of the bands' thresholds of data.json: 110 + 75 + 60.
        host.waitFor("the list") { host.shows("Valore della soglia") && host.texts().any { it.startsWith("245") } }
        host.tap(string(R.string.consumption_tab_chart))
        host.waitFor("the chart again") { host.shows("chart") }
        // A tap on the chart opens the sheet of the bar under the touch.
        tapAt("chart", 0.3f, 0.8f)
        host.waitFor("the bar's sheet") { host.shows("btn_soglie_del_mese") }
        host.tap("btn_soglie_del_mese")
        host.waitFor("the month's chart") { host.shows("fixVarMonthlyConsumptionChart") }
        host.waitFor("the bands F1, F2 and F3 under their bars, apart") {
            drawsApart("fixVarMonthlyConsumptionChart") &&
                host.drawnTexts(host.scroll("fixVarMonthlyConsumptionChart")).map { it.first }.containsAll(listOf("F1", "F2", "F3"))
        }
        tapAt("fixVarMonthlyConsumptionChart", 0.3f, 0.8f)
        // A day's sheet is told apart from the bar sheet by its consumption type and by the
        // absence of the month's threshold button.
        host.waitFor("the day's sheet") { host.shows("consumption_type") && !host.shows("btn_soglie_del_mese") }
    }

    private fun openBandDiscountDetail() {
        openDiary("C-ELE-001")
        host.waitFor("the offer card") { host.shows("LUCE SMART 2G") }
        // The offer detail opens from the card title's string.
        host.tap(string(R.string.hera_2g_detail_toolbar_title))
        host.waitFor("the offer detail") { host.shows(string(R.string.hera_2g_bd_edit_discount_page_title)) }
    }

    @Test
    fun `the band discount offer shows its detail and its programmed discounts, which can all be deleted`() {
        openBandDiscountDetail()
        // A band discount offer has no PUN link.
        assertFalse(host.shows("explorePunLinkButton"))
        host.tap("cardBDDaysDiscounted")
        // The programmed day of data.json, two days from now, 19-22.
        host.waitFor("the programmed discounts") { host.shows("19:00 - 22:00") }
        assertTrue(host.shows(string(R.string.hera_2g_bd_programmed_discounts_title)))
        assertTrue(host.shows(string(R.string.hera_2g_bd_programmed_discounts_button)))
        host.tap(string(R.string.delete_all_programmed_discounts_button))
        // Deleting all and then confirming with the sheet's second action leaves the empty state.
        host.tap(string(R.string.hera_2g_programmed_discounts_bottom_sheet_second_action_label))
        host.waitFor("no programmed discount") { host.shows(string(R.string.layout_empty_programmed_discounts_tile)) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chip's text laid out as drawn
    fun `changing the band asks for an hour, then saves the next band`() {
        openBandDiscountDetail()
        host.tap(string(R.string.hera_2g_bd_discount_detail_card_button_text))
        val day = LocalDate.now().plusDays(1)
        // When tomorrow falls in next month, the calendar is moved one month to the right before
        // the day is tapped.
        if (day.monthValue != LocalDate.now().monthValue) host.tap("imageButtonSwitchRight")
        host.tap("${day.dayOfMonth}")
        host.tap(string(R.string.hera_2g_bd_edit_discount_calendar_button_text))
        host.waitFor("the hour step") { host.shows("saveButton") }
        assertTrue(visible("saveButton"))
        host.tap("saveButton")
        // Saving with no hour chosen must show the empty-hour message instead of saving.
        host.waitFor("no hour chosen") { host.shows(string(R.string.hera_2g_bd_edit_discount_empty)) }
        host.tap("hourSelector")
        // The sheet's chip reads its band from start to end, left to right.
        val chip = host.scroll("timeChip") as TextView
        assertEquals("00:00 - 03:00", chip.text.toString())
        // The horizontal position of the text's first character must be left of the position of
        // 03, so the band reads from its start to its end.
        assertTrue(chip.layout.getPrimaryHorizontal(0) < chip.layout.getPrimaryHorizontal(chip.text.indexOf("03")))
        host.tap("buttonActionFirst")
        host.tap("saveButton")
        // The offer's bands last three hours (hourSizeBandDiscount); the picker starts at midnight.
        host.waitFor("the next band") { host.texts().any { it.endsWith("00:00 - 03:00") } }
    }

    @Test
    fun `a one-day discount is programmed, then edited`() {
        openBandDiscountDetail()
        host.tap("cardBDDaysDiscounted")
        host.waitFor("the programmed discounts") { host.shows("bottomButton") }
        host.tap("bottomButton")
        val day = LocalDate.now().plusDays(4)
        // The day four days from now; as above, the calendar moves on a month when that day falls
        // in the next month.
        if (day.monthValue != LocalDate.now().monthValue) host.tap("imageButtonSwitchRight")
        host.tap("${day.dayOfMonth}")
        host.tap(string(R.string.hera_2g_bd_program_discount_button))
        host.waitFor("the hour step") { host.shows("saveButton") }
        host.tap("hourSelector")
        host.tap("buttonActionFirst")
        host.tap("saveButton")
        // The new day is listed as a weekday and date followed by 0:00 - 3:00, with single-digit
        // hours.
        host.waitFor("the new day") { host.texts().any { it.endsWith(", 0:00 - 3:00") } }
        host.tap("cardBDDaysDiscounted")
        host.waitFor("the programmed discounts") { host.shows("19:00 - 22:00") }
        host.tap("19:00 - 22:00")
        host.waitFor("the programmed day's hour") { host.shows("hourSelector") }
        host.tap("hourSelector")
        host.tap("buttonActionFirst")
        host.tap("saveButton")
        // Editing the programmed 19:00 - 22:00 day to midnight makes two entries end with the same
        // band.
        host.waitFor("both days at midnight") { host.texts().count { it.endsWith(", 0:00 - 3:00") } == 2 }
    }

    @Test
    fun `a smart meter not yet active explains itself in a sheet`() {
        // contractState is set to NOTACTIVE in the copy of the data.
        withOffer(h2g("\"contractState\": \"ACTIVE\"", "\"contractState\": \"NOTACTIVE\""))
        openDiary("C-ELE-001")
        host.waitFor("the smart-meter card") { host.shows(string(R.string.consumption_diary_mini_chart_description_h2g_not_active)) }
        host.tap("btnShowMore")
        host.waitFor("the sheet") { host.shows(string(R.string.hera_2g_bottomsheet_not_active_contract_first_part)) }
    }

    @Test
    fun `the fixed band discount offer shows its detail`() {
        // offerType V becomes F, which gives the fixed variant of the band discount offer.
        withOffer(h2g("\"offerType\": \"V\"", "\"offerType\": \"F\""))
        openDiary("C-ELE-001")
        host.waitFor("the offer card") { host.shows(string(R.string.hera_2g_explore_offer)) }
        host.tap(string(R.string.hera_2g_explore_offer))
        // 20% for 3 hours: percDiscount and hourSizeBandDiscount of data.json.
        host.waitFor("the fixed offer detail") { host.shows(string(R.string.hera_2g_bd_fixed_main_title, "20%", "3")) }
        assertFalse(host.shows("explorePunLinkButton"))
    }

    @Test
    fun `the PUN card opens the hourly price explorer`() {
        withOffer { data ->
            h2g("\"offerFamilyId\": \"BD\"", "\"offerFamilyId\": \"PNB\"")(data).replace("\"contributionBonusFactor\": null", "\"contributionBonusFactor\": 0.5")
        }
        openDiary("C-ELE-001")
        host.waitFor("the PUN card") { host.shows("explorePNCard") }
        host.tap("explorePNCard")
        host.waitFor("the explorer") { host.shows(string(R.string.hera_2g_pn_title_explore)) }
        // The day's PUN prices are drawn.
        host.waitFor("the prices") { (host.activity.findViewById<BarChart>(R.id.chart2G)?.data?.yMax ?: 0f) > 0f }
        // The toolbar's title must be the explorer's title.
        assertEquals(string(R.string.hera_2g_pn_title_explore), host.activity.findViewById<Toolbar>(R.id.toolbar).title?.toString())
        // The legend's dot stands before its words, on their line.
        val dot = host.scroll("imageLegend_consumption1")
        val words = host.activity.findViewById<View>(R.id.textLegend_consumption1)
        // The dot's right edge lies left of the words, and its vertical centre falls within the
        // words' top and bottom.
        assertTrue(dot.right < words.left && (dot.top + dot.bottom) / 2 in words.top..words.bottom)
        host.tap("buttonLinkExplorePN")
        host.waitFor("the PUN sheet") { host.shows(string(R.string.hera_2g_pn_explore_bottomsheet_first_action)) }
    }

    private fun openDayDiscountDetail() {
        openDiary("C-ELE-001")
        host.waitFor("the offer card") { host.shows(string(R.string.hera_2g_detail_toolbar_title)) }
        host.tap(string(R.string.hera_2g_detail_toolbar_title))
        // Domenica shows as the offer's special day once the detail has loaded.
        host.waitFor("the offer detail") { host.shows(string(R.string.hera_2g_gg_edit_discount_page_title)) && host.shows("Domenica") }
    }

    @Test
    fun `the day discount offer shows its detail and its weekly list`() {
        withOffer(dayOffer("V"))
        openDayDiscountDetail()
        // Sunday, the day from today on, is the current day, not also the next.
        assertFalse(host.shows(string(R.string.hera_2g_gg_discount_detail_card_next_band_title)))
        host.tap("cardGGDaysDiscounted")
        // The programmed Wednesday is two days after next Monday, with its weekday and date
        // written as the list writes them.
        host.waitFor("next week's discounted Wednesday") { host.shows("mercoledì, ${nextMonday.plusDays(2).format(dayMonth)}") }
    }

    @Test
    fun `the day discount's special day is changed`() {
        withOffer(dayOffer("V"))
        openDayDiscountDetail()
        host.tap(string(R.string.hera_2g_gg_discount_detail_card_current_day_button_text))
        host.waitFor("the day choice") { host.shows("dayDropdownFilter") }
        // A day not after today's weekday (Saturday on a Sunday, the default day) starts next week.
        val day = LocalDate.now().let { if (it.dayOfWeek == DayOfWeek.SUNDAY) it.plusDays(6) else it.plusWeeks(1) }
        // The weekday's Italian name with a capital first letter, in the form the dropdown lists
        // it.
        val name = day.format(DateTimeFormatter.ofPattern("EEEE", Locale.ITALIAN)).replaceFirstChar { it.uppercase() }
        host.tap("dayDropdownFilter")
        host.tap(name)
        host.tap("saveButton")
        val date = day.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ITALIAN))
        host.waitFor("the new special day on its date") {
            // The detail must show the new day's name together with its date as the date of the
            // next band.
            host.shows(string(R.string.hera_2g_gg_edit_discount_page_title)) && host.shows(string(R.string.hera_2g_gg_discount_detail_card_next_band_date, name, date))
        }
    }

    @Test
    fun `a day discount is programmed for a week`() {
        withOffer(dayOffer("V"))
        openDayDiscountDetail()
        host.tap("cardGGDaysDiscounted")
        host.waitFor("the weekly list") { host.shows("bottomButton") }
        host.tap("bottomButton")
        // The week after next: its Monday, and the label of its Sunday, which names the week in
        // the list.
        val monday = nextMonday.plusDays(7)
        val sunday = "Domenica ${monday.plusDays(6).format(dayMonth)}"
        host.waitFor("the weeks") { host.shows(sunday) }
        host.tap(sunday)
        // Picks that week's Monday.
        host.tap("${monday.dayOfMonth}")
        // The day's sheet offers dismissal as well as submitting.
        assertTrue(host.shows(string(R.string.gg_special_day_dismiss_button)))
        host.tap(string(R.string.gg_special_day_submit_button))
        host.tap(string(R.string.hera_2g_png_program_discount_card_submit))
        host.waitFor("the programmed Monday") { host.shows("lunedì, ${monday.format(dayMonth)}") }
        host.back()
        // Going back must return to the offer detail and not to the form.
        host.waitFor("the offer detail, not the form again") { host.shows("cardGGDaysDiscounted") }
    }

    @Test
    fun `the fixed day discount offer shows its detail`() {
        withOffer(dayOffer("F"))
        openDiary("C-ELE-001")
        host.waitFor("the offer card") { host.shows(string(R.string.hera_2g_explore_offer)) }
        host.tap(string(R.string.hera_2g_explore_offer))
        // The fixed day offer's detail shows the change-band card together with the special day.
        host.waitFor("the fixed offer detail") { host.shows("changeBandCard") && host.shows("Domenica") }
    }
}
