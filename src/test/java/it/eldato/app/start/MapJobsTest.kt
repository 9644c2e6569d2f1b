/*
 * Drives the Services tab end to end through a shared StartHost. The @Before hook starts the
 * backend, and the helper chain (home, then services) logs in and reaches the tab once its
 * location request is answered. Each test then taps, types and waits on what the screen shows.
 * Intents the app hands to the phone are read back from Robolectric's shadow of the activity,
 * which records started activities instead of launching them; installMapsAndDialer registers
 * matching apps first so the app's lookups find a handler. Map markers are found by walking the
 * shown view tree for content descriptions built from the same string resources the screen uses.
 */
package it.eldato.app.start

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import it.eldato.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The jobs of the Services tab, the map, the address search, water quality, water leaks and the
 * savings calculator, from the start, against the backend stand-in and its data.json (the demo
 * account, whose position is its residence in Via Dell'indipendenza, Bologna).
 */
@RunWith(StartRunner::class)
class MapJobsTest {

    /**
     * JUnit builds a new test instance for every test, so each test gets its own host and no
     * screen state carries over between tests.
     */
    private val host = StartHost()

    /**
     * Runs before every test so the backend is up before any helper logs in; stop, after each
     * test, is its pair.
     */
    @Before
    fun startBackend() = host.startBackend()

    @After
    fun stop() = host.stop()

    /**
     * Formats through the running activity's resources, so expected labels and marker descriptions
     * follow the same strings and locale the screen is rendered from.
     */
    private fun string(id: Int, vararg args: Any) = host.activity.getString(id, *args)

    /**
     * Null when the nav controller has no current destination; tests compare it with
     * R.id.fragmentWebView to tell that the web page opened.
     */
    private fun destination() = host.activity.findNavController(R.id.navHostFragment).currentDestination?.id

    /**
     * Reading consumes the intent: Robolectric returns the next recorded started activity and
     * removes it from its queue, or returns null when nothing was started since the last clear.
     */
    private fun startedIntent(): Intent? = shadowOf(host.activity).nextStartedActivity

    /** The phone's maps app and dialer, which the map's directions and call look for before they start. */
    private fun installMapsAndDialer() {
        // Robolectric's package manager starts with no apps, so without these entries a lookup for
        // a geo or tel handler would find nothing.
        val packages = shadowOf(host.activity.packageManager)
        // Each pair becomes one fake app: the geo scheme under ACTION_VIEW for directions, and the
        // tel scheme under ACTION_DIAL for the call.
        listOf(Intent.ACTION_VIEW to "geo", Intent.ACTION_DIAL to "tel").forEach { (action, scheme) ->
            val app = ComponentName("phone.$scheme", "phone.$scheme.Main")
            // The activity is registered first because the intent filter is attached to an
            // activity the package manager must already know.
            packages.addActivityIfNotPresent(app)
            // Implicit intents only match activities whose filter carries CATEGORY_DEFAULT, and
            // the data scheme limits each filter to geo: or tel: URIs.
            packages.addIntentFilterForActivity(app, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
        }
    }

    /** Taps the view and returns the intent the app then hands the phone. */
    private fun tapForIntent(idOrText: String): Intent? {
        // Clearing first means the returned intent is one started by this tap, not one left over
        // from an earlier step; null means the tap started nothing.
        shadowOf(host.activity).clearNextStartedActivities()
        host.tap(idOrText)
        return startedIntent()
    }

    /**
     * Polls for the text for up to 20 seconds unless told otherwise, and passes the text itself as
     * the wait's name.
     */
    private fun showsSoon(text: String, seconds: Long = 20) = host.waitFor(text, seconds) { host.shows(text) }

    /** The phone's position (the host's fix in Via dell'Indipendenza, whose geocoder gives no house number), whole. */
    private fun showsPosition() = host.waitFor("the position's address") { host.texts().contains("Bologna, Via dell'Indipendenza") }

    /**
     * Every Services test starts here, with the demo account logged in and Home reached.
     */
    private fun home() {
        host.reachAccess()
        host.logIn("demo.user@example.com", "Demo2024!")
        host.reachHome()
    }

    private fun services() {
        home()
        // The bottom tab is tapped by its view id name.
        host.tap("fragmentServiceMain")
        // Both conditions are needed, because the desks card can already show while the waiting
        // view still covers the loading.
        host.waitFor("the Services tab", 45) { host.shows("cardPointsHera") && !host.shows("waitView") }
        // The tab asks for the location; the host answers yes, and the tab loads the position again.
        host.waitFor("the location permission") {
            // Reads the last permission request the shadow recorded; the chain of safe calls
            // yields false while no request has been made, so the wait keeps polling.
            shadowOf(host.activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.ACCESS_FINE_LOCATION) == true
        }
        // Lets time pass so the reload that follows the granted permission has begun; checked too
        // early, the waiting view could still be absent and the next wait would pass at once.
        host.runFor(3000)
        host.waitFor("the position loaded") { !host.shows("waitView") }
    }

    /** The full description of the shown view (a map marker) whose description starts with [prefix]. */
    private fun described(prefix: String): String? {
        // Depth-first walk that stops at any view not shown, so nothing under a hidden parent is
        // yielded.
        fun walk(view: View): Sequence<View> = sequence {
            if (!view.isShown) return@sequence
            yield(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(walk(view.getChildAt(i)))
        }
        // Starting at the window's decor view covers every shown layer; the result is the first
        // description with the prefix, or null.
        return walk(host.activity.window.decorView).mapNotNull { it.contentDescription?.toString() }.firstOrNull { it.startsWith(prefix) }
    }

    /** The user drags the map to the left, a short move at a time, until the marker east of the position shows. */
    private fun dragMapLeftUntil(prefix: String) = host.waitFor("the marker $prefix", 30) {
        // If the marker is described the condition is true at once; otherwise the also block drags
        // once and the condition yields false, so each poll of the wait makes one drag.
        described(prefix) != null || false.also {
            val map = host.scroll("mapView")
            // Screen coordinates of the map's top left corner, since the touch is given in screen
            // pixels.
            val at = IntArray(2).also(map::getLocationOnScreen)
            // Touches at 60% across and 65% down and moves 20 dp to the left, 20 times the density
            // in pixels; at a density of 2 that is 40 pixels per drag, which brings places to the
            // east into view.
            host.touch(at[0] + map.width * 0.6f, at[1] + map.height * 0.65f, moveX = -20 * map.resources.displayMetrics.density)
        }
    }

    private fun tapMarker(prefix: String) {
        // The wait comes first because described returns null until the marker is on screen, and
        // the !! on the next line would throw.
        host.waitFor("the marker $prefix", 30) { described(prefix) != null }
        // The full description is looked up again at tap time and the tap is made by that whole
        // text.
        host.tap(described(prefix)!!)
    }

    @Test
    fun `the Services tab shows the position, the shortcut cards and the other services, and Home's Find us opens the map`() {
        services()
        showsPosition()
        // Each card id is asserted on its own and passed as the message, so a failure names the
        // missing card.
        listOf("cardEcoStation", "cardRechargeStation", "cardWaterEconomy", "cardWaterLooseReport", "cardAskEspert", "cardWaterInterruption", "cardWaterQuality")
            .forEach { assertTrue(it, host.shows(it)) }
        host.tap("fabExpandMap")
        // The desk description is formatted with the city, so a Bologna desk proves the full map
        // opened around the position.
        host.waitFor("the full map's desk near the position", 30) { described(string(R.string.service_map_marker_hera_point_description, "Bologna")) != null }
        host.back()
        host.tap("fragmentHome")
        showsSoon(string(R.string.home_guest_otherservices_find_us_cta))
        host.tap(string(R.string.home_guest_otherservices_find_us_cta))
        // Opened from Home, the same Bologna desk marker shows that this map loaded its desks too.
        host.waitFor("the map's desks", 30) { described(string(R.string.service_map_marker_hera_point_description, "Bologna")) != null }
    }

    /** Each action closes the desk's sheet; its marker opens it again. */
    private fun reopenModenaDesk() {
        // Waits for the desk's address to leave the screen before the marker is tapped, so the tap
        // does not land on a closing sheet.
        host.waitFor("the sheet closed") { !host.shows("Via Razzaboni 80, Modena") }
        // A short pause so the closing has finished before the marker is tapped.
        host.runFor(500)
        tapMarker(string(R.string.service_map_marker_hera_point_description, "Modena"))
        // The desk's phone number on the sheet is taken as proof that it is open again.
        showsSoon("0597654321")
    }

    @Test
    fun `a desk's sheet gives directions and a call, and a booking at the desk is made step by step`() {
        services()
        host.tap(string(R.string.services_map_action_hera_points))
        // The map opens at the position in Bologna; the user moves it to the supply in Modena.
        host.waitFor("the map's search box") { host.shows("inputSearch") }
        // Typing a city lists matching addresses; choosing one moves the map there, away from the
        // position.
        host.type("inputSearch", "Modena")
        showsSoon("Via Emilia 200, 41121 Modena (mo)")
        host.tap("Via Emilia 200, 41121 Modena (mo)")
        tapMarker(string(R.string.service_map_marker_hera_point_description, "Modena"))
        showsSoon("Via Razzaboni 80, Modena")
        // Installed just before the taps, so the sheet's directions and call find an app to hand
        // the intent to.
        installMapsAndDialer()
        // Only the scheme is checked: directions go out as a geo: URI.
        assertEquals("geo", tapForIntent(string(R.string.service_bs_info_action_address_label))?.data?.scheme)
        reopenModenaDesk()
        // The call goes out as a tel: URI carrying the desk's number.
        assertEquals("tel:0597654321", tapForIntent(string(R.string.service_bs_info_action_phone_label))?.data.toString())
        reopenModenaDesk()
        // The sheet's action button opens the booking for this desk.
        host.tap("actionButton")
        // The current profile is taken at once; the booking opens on the date step.
        host.waitFor("the booking's date step", 30) { host.shows("Modena - Via Razzaboni, 80") && host.shows("inputDateSelect") }
        assertTrue(host.shows("Mario Rossi"))
        host.tap("inputDateSelect")
        // A date text is a number, a word and a four-digit year; the first such text is taken as
        // the first free day.
        host.waitFor("the first free day") { host.texts().any { Regex("\\d+ \\w+ \\d{4}").matches(it) } }
        // Texts are read again after the wait, so the tapped date is one on screen now.
        host.tap(host.texts().first { Regex("\\d+ \\w+ \\d{4}").matches(it) })
        host.tap("buttonContinueCompiling")
        showsSoon("09:30")
        host.tap("09:30")
        host.tap("buttonContinueCompiling")
        host.waitFor("the contact step") { host.shows("checkboxEmail") }
        host.tap("checkboxEmail")
        // Reserving with the e-mail box ticked but empty must show the mandatory-field error
        // first.
        host.tap("buttonReserve")
        showsSoon(string(R.string.input_text_error_mandatory_field))
        host.type("inputEmail", "demo.user@example.com")
        host.tap("buttonReserve")
        host.waitFor("the booking made", 30) {
            // Checks the backend's stored bookings rather than the screen: one must carry the
            // Modena desk's agency id and the typed e-mail.
            host.backend!!.store.coll("bookings").any { it["agencyIdExt"] == "AG-MO" && it["email"] == "demo.user@example.com" }
        }
        host.waitFor("the ticket page") { host.shows("buttonSeeTicket") }
        host.back()
        host.waitFor("the page under the ticket") { !host.shows("buttonSeeTicket") }
        // After back, the reserve button must not show again, so the booking form is not offered
        // once more.
        assertFalse(host.shows("buttonReserve"))
    }

    @Test
    fun `a desk called from the desks' list is not called again when the list comes back from its booking`() {
        services()
        host.tap(string(R.string.services_map_action_hera_points))
        // The list button comes with a place the map is moved to.
        host.waitFor("the map's search box") { host.shows("inputSearch") }
        host.type("inputSearch", "Bologna")
        showsSoon("Via Dell'indipendenza 10, 40121 Bologna (bo)")
        host.tap("Via Dell'indipendenza 10, 40121 Bologna (bo)")
        host.waitFor("the list button", 30) { host.shows("showListServices") }
        host.tap("showListServices")
        showsSoon("Viale Berti Pichat 2, Bologna", 30)
        host.tap("Viale Berti Pichat 2, Bologna")
        installMapsAndDialer()
        // The call is started from the list's sheet; the rest of the test checks that coming back
        // to the list does not start it again.
        assertEquals("tel:0511234567", tapForIntent(string(R.string.service_bs_info_action_phone_label))?.data.toString())
        host.waitFor("the sheet closed") { !host.shows("actionButton") }
        host.runFor(600)
        // The same desk is opened again from the list to start its booking.
        host.tap("Viale Berti Pichat 2, Bologna")
        host.tap("actionButton")
        host.waitFor("the booking", 30) { host.shows("inputDateSelect") }
        host.back()
        // Leaving the booking asks for confirmation; stopping the request returns to the list.
        showsSoon(string(R.string.support_request_stop_the_request))
        host.tap(string(R.string.support_request_stop_the_request))
        host.waitFor("the desks' list") { !host.shows("inputDateSelect") && host.shows("Viale Berti Pichat 2, Bologna") }
        // A second in which a repeated call would be recorded; tapForIntent's read already emptied
        // the queue, so any intent now would come from the list's return.
        host.runFor(1000)
        assertEquals(null, startedIntent())
    }

    @Test
    fun `the eco-station card's map shows the green station, whose find more opens its web page, the recharge chip's list button its list, and the legend`() {
        services()
        host.tap("cardEcoStation")
        // The environment description formatted with an empty argument is a prefix shared by every
        // eco-station marker.
        dragMapLeftUntil(string(R.string.service_map_marker_environment_description, ""))
        tapMarker(string(R.string.service_map_marker_environment_description, ""))
        showsSoon("Via del Frullo 5, Bologna")
        host.tap(string(R.string.service_bs_generic_service_info_button_label))
        // The find-more button leads to the in-app web view destination.
        host.waitFor("the web page") { destination() == R.id.fragmentWebView }
        host.back()
        // The help button is taken as the sign that the map is shown again.
        host.waitFor("the map") { host.shows("serviceHelp") }
        // Green, then recharge: the list button opens the recharge list, not the eco stations.
        host.tap(string(R.string.service_filter_map_hera_recharge_label))
        host.tap("showListServices")
        showsSoon(string(R.string.service_info_title_HeraRecharge))
        // The eco stations' title must be absent, proving the list follows the last chip tapped.
        assertFalse(host.shows(string(R.string.service_info_title_EcoStation)))
        host.back()
        host.waitFor("the map") { host.shows("serviceHelp") }
        host.tap("serviceHelp")
        showsSoon(string(R.string.service_marker_legend_hera_point_bookable))
    }

    @Test
    fun `the map's own search moves the recharge map to Bologna, whose charging unit opens, a Type 2 filter lists only the Type 2 unit and a CCS filter only the CCS unit`() {
        services()
        host.tap("cardRechargeStation")
        host.waitFor("the map's search box") { host.shows("inputSearch") }
        host.type("inputSearch", "Piazza")
        // The partial query must already list the Modena address before the full place name is
        // typed.
        showsSoon("Via Emilia 200, 41121 Modena (mo)")
        host.type("inputSearch", "Piazza Maggiore")
        showsSoon("Piazza Maggiore, Bologna BO, Italia")
        host.tap("Piazza Maggiore, Bologna BO, Italia")
        tapMarker(string(R.string.service_map_marker_hera_recharge_description))
        showsSoon("Ricarica Irnerio", 30)
        // The unit's values have their labels, and its plugs their heading.
        listOf(R.string.map_charge_station_name_label, R.string.map_charge_station_operator_label, R.string.map_charge_station_serial_number_label, R.string.map_charge_station_plugs_title)
            .map { host.scroll(string(it)) }.forEach { assertTrue(it.isShown && it.width > 0 && it.height > 0) }
        host.back()
        host.tap("btnFilters")
        listOf(R.string.filter_ccs, R.string.filter_type2, R.string.filter_default, R.string.map_recharge_filter_remove)
            .forEach { showsSoon(string(it)) }
        host.tap(string(R.string.filter_type2))
        host.tap(string(R.string.map_recharge_filter_apply))
        // A text reading 1 on screen is taken as the count of filters on.
        host.waitFor("one filter on") { host.texts().contains("1") }
        host.tap("showListServices")
        showsSoon("Via Irnerio 12", 30)
        // The list must report a single result for the Type 2 filter.
        assertTrue(host.shows("1 risultato"))
        // The CCS filter (plug type 5) lists the Via Ferrarese unit alone.
        host.back()
        host.tap("btnFilters")
        // Type 2 is tapped again to turn it off before CCS is turned on, so only one filter stays
        // on.
        host.tap(string(R.string.filter_type2))
        host.tap(string(R.string.filter_ccs))
        host.tap(string(R.string.map_recharge_filter_apply))
        host.tap("showListServices")
        showsSoon("Via Ferrarese 3", 30)
        // The CCS list must hold one result and must not show the Type 2 unit.
        assertTrue(host.shows("1 risultato") && !host.shows("Via Irnerio 12"))
    }

    @Test
    fun `the address search lists two addresses, says when nothing matches, and opens the map at a chosen one`() {
        services()
        host.tap("cardYourPosition")
        host.waitFor("the address search") { host.shows("inputSearch") }
        showsPosition()
        host.type("inputSearch", "Modena")
        showsSoon("Via Emilia Centro, Modena MO, Italia")
        assertTrue(host.shows("Modena"))
        host.type("inputSearch", "Xyzzy")
        // A query with no match must show the no-results text.
        showsSoon(string(R.string.map_address_search_no_results))
        host.type("inputSearch", "Piazza Maggiore")
        showsSoon("Piazza Maggiore, Bologna BO, Italia")
        host.tap("Piazza Maggiore, Bologna BO, Italia")
        // The map's service selector is taken as the sign that the map opened.
        host.waitFor("the map", 30) { host.shows("heraSelectorFilter") }
    }

    @Test
    fun `water quality shows a place's values and information, a saved address's values, and a place with no data`() {
        services()
        host.tap("cardWaterQuality")
        // The card opens on the address of the position.
        showsSoon("Via Dell'indipendenza 10, 40121 Bologna (bo)")
        host.tap("buttonNavigateToResults")
        showsSoon("Bologna Centro")
        showsSoon("28 °F")
        host.tap(string(R.string.service_water_quality_selector_information))
        showsSoon("Acque superficiali e di falda")
        host.back()
        // Tapping the selected location opens the chooser with the saved addresses.
        host.tap("containerSelectedLocation")
        showsSoon("Via Emilia 200, 41121 Modena (mo)")
        host.tap("Via Emilia 200, 41121 Modena (mo)")
        // The chosen address replaces the one shown before results are asked again.
        showsSoon("Via Emilia 200, 41121 Modena (mo)")
        host.tap("buttonNavigateToResults")
        showsSoon("Modena Città")
        showsSoon("35 °F")
        host.back()
        host.tap("containerSelectedLocation")
        host.type("inputSearch", "Trieste")
        showsSoon("Piazza Unità d'Italia, Trieste TS, Italia")
        host.tap("Piazza Unità d'Italia, Trieste TS, Italia")
        // The results button shows again once the searched place is chosen.
        host.waitFor("Trieste chosen") { host.shows("buttonNavigateToResults") }
        host.tap("buttonNavigateToResults")
        // A place with no data shows the no-content title instead of values.
        showsSoon(string(R.string.service_water_quality_no_content_title))
        host.back()
        // Back returns to the address screen, not past it.
        host.waitFor("the address screen") { host.shows("buttonNavigateToResults") }
    }

    @Test
    fun `the water leak sheet calls the emergency numbers, and ask the expert and interruption alerts open`() {
        services()
        host.tap("cardWaterLooseReport")
        showsSoon("800 000 001")
        // Both emergency buttons dial, each checked by its intent's action.
        assertEquals(Intent.ACTION_DIAL, tapForIntent("btnActionFirst")?.action)
        assertEquals(Intent.ACTION_DIAL, tapForIntent("btnActionSecond")?.action)
        // The handle bar closes the sheet, which must be gone before the cards beneath can be
        // tapped.
        host.tap("imageViewHandleBar")
        host.waitFor("the sheet closed") { !host.shows("btnActionFirst") }
        // Ask the expert hands the phone a view intent.
        assertEquals(Intent.ACTION_VIEW, tapForIntent("cardAskEspert")?.action)
        // Clears the queue so the next check sees only what the interruption card starts.
        shadowOf(host.activity).clearNextStartedActivities()
        host.tap("cardWaterInterruption")
        // Either outcome passes: an intent handed to the phone, or a new screen covering the card.
        host.waitFor("the interruption alerts") { startedIntent() != null || !host.shows("cardWaterInterruption") }
    }

    @Test
    fun `the savings calculator asks for litres, shows nothing for 0 and the savings for 3,5, and back leaves it`() {
        services()
        host.tap("cardWaterEconomy")
        host.waitFor("the calculator") { host.shows("btn_calcolo") }
        host.tap("btn_calcolo")
        // Tapping with an empty field shows the prompt for weekly litres.
        showsSoon("Inserisci i tuoi litri settimanali prima di proseguire")
        host.type("calcolo_acqua_input", "0")
        host.tap("btn_calcolo")
        // With 0, the result view must not show.
        assertFalse(host.shows("tvTBtPlatstica"))
        host.type("calcolo_acqua_input", "3.5")
        host.tap("btn_calcolo")
        // With 3.5, both savings figures must show.
        showsSoon("122")
        showsSoon("51")
        host.back()
        // Back leaves the calculator for the Services tab.
        host.waitFor("the Services tab") { host.shows("cardPointsHera") }
    }
}
