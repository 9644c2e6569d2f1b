/*
 * Drives the Support tab end to end, through a StartHost, against a backend that the host starts
 * before each test, with two client profiles, their supplies, requests, a booking, offices and the
 * assistance and report categories. Most tests go through one path: sign in, tap the support tab,
 * pick a card, then a profile in a sheet, then a category, then a contact option. The wizard
 * screens (request, callback, booking, report) advance with the same continue button, and first
 * check that an empty step is refused. Results are then checked in three places: the screen, the
 * backend's stored collections after the app's calls, and intents or downloads recorded by
 * Robolectric's shadows.
 */
package it.eldato.app.start

import android.app.DownloadManager
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.badge.BadgeDrawable
import it.eldato.app.R
import it.eldato.app.presentation.support.chat.SupportChatJSBridge
import it.eldato.app.uikit.components.fab.SupportFabView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The support jobs from the start, against the backend stand-in and its data.json:
 * profiles 1001 (Mario Rossi) and 1002 (Rossi Servizi Srl), their supplies, requests REQ-1001 and
 * REQ-1002, booking BK-0001, the offices, and the categories of assistance and reports.
 */
@RunWith(StartRunner::class)
class SupportJobsTest {

    /**
     * JUnit 4 makes a new instance per test, so each test has its own host and its own backend
     * data.
     */
    private val host = StartHost()

    /**
     * The backend is started before each test and stopped after it, failed or not.
     */
    @Before
    fun startBackend() = host.startBackend()

    @After
    fun stop() = host.stop()

    /**
     * Formats the resource string with the activity, so the text matches what the app shows; e.g.
     * support_request_support_requested_message with a number gives the callback confirmation.
     */
    private fun string(id: Int, vararg args: Any) = host.activity.getString(id, *args)

    /**
     * The tab has loaded once the assistance card shows. The default account has two profiles, and
     * the prospect tests pass their own credentials.
     */
    private fun reachSupport(username: String = "demo.user@example.com", password: String = "Demo2024!") {
        host.reachAccess()
        host.logIn(username, password)
        host.reachHome()
        host.waitForLoading()
        host.tap("support_graph")
        host.waitFor("the Support tab") { host.shows("card_assistance") }
    }

    /** A card of the Support tab, then the profile in its sheet, then a category. */
    private fun openCategory(card: String, profile: String, category: String) {
        // The card opens a sheet of profiles, picked by name, and the chosen profile's categories
        // follow.
        host.tap(card)
        host.waitFor("the profiles sheet") { host.shows(profile) }
        host.tap(profile)
        host.waitFor("the categories") { host.shows(category) }
        host.tap(category)
    }

    /**
     * The options are shown only after the category loads, so each tap waits for its label first.
     */
    private fun openOption(label: Int) {
        host.waitFor("the contact options") { host.shows(string(label)) }
        host.tap(string(label))
    }

    /**
     * The text doubles as the wait's description.
     */
    private fun waitForText(text: String) = host.waitFor(text) { host.shows(text) }

    /** Types as a user does, letter after letter, so that the suggestions follow. */
    private fun typeSlowly(id: String, text: String) = (3..text.length).forEach { host.type(id, text.take(it)) }

    /**
     * Looks the view up inside the given card, since several cards share ids such as textViewValue
     * and a bare lookup could return another card's.
     */
    private fun text(card: Int, view: Int) = host.activity.findViewById<View>(card).findViewById<TextView>(view).text.toString()

    /** What the backend stand-in holds of a collection after the app's calls. */
    private fun stored(collection: String) = host.backend!!.store.coll(collection)

    /**
     * Robolectric's nextStartedActivity removes the intent from the queue, so a second call
     * returns the next one, or null.
     */
    private fun nextStartedActivity(): Intent = shadowOf(host.activity).nextStartedActivity

    @Test
    fun `the three cards, a profile's categories, their stacked contact options and a sent request`() {
        reachSupport()
        // The other two cards stand beside the assistance card for a client with profiles.
        assertTrue(host.shows("card_report") && host.shows("card_reservations"))
        openCategory("card_assistance", "Mario Rossi", "Bollette e pagamenti")
        host.waitFor("the contact options") { host.shows(string(R.string.support_option_card_send_request_action_button)) }
        // The options are cards one below the other (F1).
        val cards = host.activity.findViewById<ViewGroup>(R.id.container)
        // Each card's top must be at or below the bottom of the one before, so they stack without
        // overlap. childCount > 1 keeps a single card from passing trivially.
        assertTrue(cards.childCount > 1 && (1 until cards.childCount).all { cards.getChildAt(it).top >= cards.getChildAt(it - 1).bottom })
        openOption(R.string.support_option_card_send_request_action_button)
        // Each card has its own title, and the first contract is taken (F2, F3).
        host.waitFor("the contract") { host.shows("Gas - C-GAS-001") }
        // The contract card's label is the contract title, not the generic label of another card.
        assertEquals(string(R.string.support_request_send_contract_card_title), text(R.id.cardContract, R.id.textViewLabel))
        host.tap("buttonContinueCompiling")
        host.waitFor("the phone step") { host.shows("3331234567") }
        // The contract picked on the first step is still shown on the phone step.
        assertEquals("Gas - C-GAS-001", text(R.id.cardContract, R.id.textViewValue))
        // Tapping a number picks it for the request.
        host.tap("3331234567")
        host.tap("buttonContinueCompiling")
        // Sent with an empty description, to raise the mandatory-field error before the real send.
        host.tap("buttonSendRequest")
        waitForText(string(R.string.input_text_error_mandatory_field))
        host.type("textFieldDescription", "Vorrei chiarimenti sulla bolletta")
        host.tap("buttonSendRequest")
        waitForText(string(R.string.support_request_request_sent_title))
        // The stored request carries the description, then the chosen phone in parentheses; the
        // map's string form is searched so the field that holds them doesn't matter.
        assertTrue(stored("requests").any { it["contractId"] == "C-GAS-001" && "$it".contains("Vorrei chiarimenti sulla bolletta (tel. 3331234567)") })
        // Back from the thank-you page leads to the contact options, not to the form just sent.
        host.back()
        host.waitFor("the contact options") { host.shows(string(R.string.support_option_card_send_request_action_button)) }
        assertFalse(host.shows("textFieldDescription"))
    }

    @Test
    fun `WhatsApp opens the chat with the support number and call me back is requested on a chosen number`() {
        reachSupport()
        openCategory("card_assistance", "Mario Rossi", "Bollette e pagamenti")
        openOption(R.string.support_option_card_whatsapp_action_button)
        host.waitFor("WhatsApp") { shadowOf(host.activity).peekNextStartedActivity() != null }
        // The start of the URI holds the support number as the phone parameter.
        assertTrue(nextStartedActivity().data.toString().startsWith("https://api.whatsapp.com/send?phone=+390510000000&"))
        host.tap(string(R.string.support_option_card_recall_action_button))
        host.waitFor("the numbers") { host.shows("3331234567") }
        host.tap("3331234567")
        host.tap("buttonSendRequest")
        waitForText(string(R.string.support_request_support_requested_message, "3331234567"))
        // List equality means exactly one callback was stored, for profile 1001 and the chosen
        // number.
        assertEquals(listOf("1001" to "3331234567"), stored("callbacks").map { it["profileId"] to it["phoneNumber"] })
    }

    @Test
    fun `the chat opens, back minimizes it, a message while minimized badges the button, and the button resumes it`() {
        reachSupport()
        openCategory("card_assistance", "Mario Rossi", "Bollette e pagamenti")
        openOption(R.string.support_option_card_chat_action_button)
        // The support button is hidden while the chat is open and shows again once it is
        // minimized.
        host.waitFor("the chat") { host.shows("supportChatFragmentContainer") && !host.shows("fabSupport") }
        host.back()
        host.waitFor("the support button") { host.shows("fabSupport") }
        val fab = host.activity.findViewById<SupportFabView>(R.id.fabSupport)
        // unreadBadge is private and read by reflection, so renaming that field breaks this test.
        val badge = SupportFabView::class.java.getDeclaredField("unreadBadge").apply { isAccessible = true }.get(fab) as BadgeDrawable
        assertFalse(badge.isVisible)
        // The chat page's message of a new agent message, which Robolectric's WebView does not run.
        val page = host.activity.findViewById<ViewGroup>(R.id.supportChatFragmentContainer).let(::webViewIn)
        (shadowOf(page).getJavascriptInterface(SupportChatJSBridge.NAME) as SupportChatJSBridge).postMessage("NEW-MESSAGE", null)
        host.waitFor("the unread badge") { badge.isVisible }
        host.tap("fabSupport")
        host.waitFor("the chat again") { !host.shows("fabSupport") }
        // Resuming the chat clears the unread badge.
        assertFalse(badge.isVisible)
    }

    @Test
    fun `the chat moves up over the keyboard and back down when the keyboard closes`() {
        reachSupport()
        openCategory("card_assistance", "Mario Rossi", "Bollette e pagamenti")
        openOption(R.string.support_option_card_chat_action_button)
        host.waitFor("the chat") { host.shows("supportChatFragmentContainer") && !host.shows("fabSupport") }
        // The container's first child is the view that is moved by the keyboard's inset.
        val chat = host.activity.findViewById<ViewGroup>(R.id.supportChatFragmentContainer).getChildAt(0)
        // Sends insets where only the keyboard (ime) type has a bottom of height pixels.
        fun keyboard(height: Int) = ViewCompat.dispatchApplyWindowInsets(
            chat, WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, height)).build(),
        )
        keyboard(300)
        // The chat moves up by the whole keyboard height, e.g. 300 gives -300.
        host.waitFor("the chat above the keyboard", 3) { chat.translationY == -300f }
        keyboard(0)
        // A zero keyboard inset brings the translation back to 0.
        host.waitFor("the chat back down", 3) { chat.translationY == 0f }
    }

    /**
     * Searches depth first. A child that is neither a WebView nor a ViewGroup fails the cast, and
     * runCatching turns that into null. If no WebView is found, firstNotNullOf throws, and the
     * test fails.
     */
    private fun webViewIn(view: View): WebView = view as? WebView
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { webViewIn(view.getChildAt(it)) }.getOrNull() }

    /** The Bologna office, its first free day and 09:30, up to the contact step. */
    private fun bookBolognaUntilContact() {
        // Picks the office, then moves on to the dates step.
        host.tap("inputOfficeSelect")
        host.tap("Bologna - Viale Berti Pichat, 2")
        host.tap("buttonContinueCompiling")
        host.waitFor("the dates") { host.shows("inputDateSelect") }
        host.tap("inputDateSelect")
        // A date text is a number, a word and four digits; the wait ends once the calendar lists
        // one.
        host.waitFor("the first free day") { host.texts().any { Regex("\\d+ \\w+ \\d{4}").matches(it) } }
        // The first such text is the first free day on the calendar.
        host.tap(host.texts().first { Regex("\\d+ \\w+ \\d{4}").matches(it) })
        host.tap("buttonContinueCompiling")
        // The time slots load for that day, so 09:30 is waited for before it is tapped.
        waitForText("09:30")
        host.tap("09:30")
        host.tap("buttonContinueCompiling")
        host.waitFor("the contact step") { host.shows("checkboxEmail") }
    }

    @Test
    fun `an office is booked step by step, with its ticket and a calendar reminder`() {
        reachSupport()
        openCategory("card_assistance", "Mario Rossi", "Bollette e pagamenti")
        openOption(R.string.support_option_card_booking_action_button)
        host.waitFor("the office step") { host.shows("inputOfficeSelect") }
        // Continuing without an office raises the mandatory-field error.
        host.tap("buttonContinueCompiling")
        waitForText(string(R.string.input_text_error_mandatory_field))
        bookBolognaUntilContact()
        host.tap("checkboxEmail")
        host.tap("buttonReserve")
        host.waitFor("the booking") { host.shows("textViewTicketNumber") }
        assertTrue(host.texts().any { it.contains("Sportello clienti Bologna") })
        // A new booking, apart from the existing BK-0001, stored with the office's agency code and
        // the account's email.
        assertTrue(stored("bookings").any { it["agencyIdExt"] == "AG-BO" && it["email"] == "demo.user@example.com" && it["id"] != "BK-0001" })
        host.tap("buttonSeeTicket")
        waitForText(string(R.string.support_reservations_download_ticket_success))
        host.tap("buttonAddToCalendar")
        // The calendar reminder leaves the app as an insert intent.
        assertEquals(Intent.ACTION_INSERT, nextStartedActivity().action)
    }

    @Test
    fun `changing the office after the time is picked asks for a time instead of booking the old one`() {
        reachSupport()
        openCategory("card_assistance", "Mario Rossi", "Bollette e pagamenti")
        openOption(R.string.support_option_card_booking_action_button)
        host.waitFor("the office step") { host.shows("inputOfficeSelect") }
        bookBolognaUntilContact()
        // The edit icon on the contact step offers to change the office.
        host.tap("imageViewModify")
        host.tap(string(R.string.support_office_change_office_button))
        host.waitFor("the office step again") { host.shows("inputOfficeSelect") && !host.shows(string(R.string.support_office_change_office_button)) }
        host.tap("inputOfficeSelect")
        // The first tap after the sheet closes can go to giving the screen its focus back.
        if (!host.shows("Modena - Via Razzaboni, 80")) host.tap("inputOfficeSelect")
        host.tap("Modena - Via Razzaboni, 80")
        host.tap("buttonContinueCompiling")
        // The new office reloads its dates, so the test waits for loading before looking for them.
        host.waitForLoading()
        host.waitFor("the dates") { host.shows("inputDateSelect") }
        // Continues without picking a date or a time, so the earlier time must not be carried
        // over.
        host.tap("buttonContinueCompiling")
        host.waitFor("the time step") { host.shows("selectorTime") }
        host.tap("buttonContinueCompiling")
        host.waitFor("the contact step") { host.shows("checkboxEmail") }
        host.tap("checkboxEmail")
        host.tap("buttonReserve")
        // The reserve is refused for the missing time instead of booking the Bologna slot.
        waitForText(string(R.string.input_text_error_mandatory_field))
        // No booking for the Modena agency may be stored, apart from one with id BK-0000.
        assertFalse(stored("bookings").any { it["agencyIdExt"] == "AG-MO" && it["id"] != "BK-0000" })
    }

    @Test
    fun `report categories open the water loss and bulky waste sheets, and a report is made at a picked address`() {
        reachSupport()
        openCategory("card_report", "Mario Rossi", "Perdite idriche")
        // The water loss category opens a sheet with its own action button, not the contact
        // options.
        host.waitFor("the water loss sheet") { host.shows("btnActionFirst") }
        host.back()
        // Back returns to the categories, where the next category is tapped by name.
        host.tap("Ritiro ingombranti")
        waitForText(string(R.string.support_withdrawal_bottomsheet_title))
        host.back()
        // Network faults lead to the contact options, where the report is made.
        host.tap("Guasti sulla rete")
        openOption(R.string.support_option_card_make_report_action_button)
        host.waitFor("the address step") { host.shows("inputCity") }
        // The empty address step raises the mandatory-field error.
        host.tap("buttonContinueCompiling")
        waitForText(string(R.string.input_text_error_mandatory_field))
        // The suggestion for the city appears only while typing, so it is tapped only after
        // typeSlowly.
        typeSlowly("inputCity", "Bolo")
        host.tap("Bologna")
        typeSlowly("inputStreet", "Via d")
        host.tap("Via Dell'indipendenza")
        host.type("inputHouseNumber", "5")
        host.tap("buttonContinueCompiling")
        host.waitFor("the phone step") { host.shows("3331234567") }
        host.tap("3331234567")
        host.tap("buttonContinueCompiling")
        host.type("textFieldDescription", "Lampione spento")
        host.tap("buttonSendRequest")
        waitForText(string(R.string.support_make_report_typ_title))
        // The stored text holds the description, then " - " and the street, which is matched
        // without regard to case.
        assertTrue(stored("requests").any { "$it".contains("Lampione spento - ") && "$it".contains("indipendenza", ignoreCase = true) })
    }

    @Test
    fun `the abandoned waste city check asks for a city, goes back from an unserved city's page to the categories, then opens the request for the served city`() {
        reachSupport()
        openCategory("card_report", "Mario Rossi", "Rifiuti abbandonati")
        host.waitFor("the city sheet") { host.shows("buttonVerifyCity") }
        host.tap("buttonVerifyCity")
        // An empty city raises the error and leaves the sheet open.
        waitForText(string(R.string.input_text_error_mandatory_field))
        assertTrue(host.shows("buttonVerifyCity"))
        typeSlowly("textInputCity", "Ferrara")
        host.tap("Ferrara")
        host.tap("buttonVerifyCity")
        // That city is not served, so its page follows instead of the form.
        waitForText(string(R.string.support_typ_city_not_covered_title))
        // Back from that page returns to the categories and closes the city sheet.
        host.back()
        host.waitFor("the categories") { host.shows("Ritiro ingombranti") }
        assertFalse(host.shows("buttonVerifyCity"))
        host.tap("Rifiuti abbandonati")
        host.waitFor("the city sheet") { host.shows("buttonVerifyCity") }
        typeSlowly("textInputCity", "Bologna")
        host.tap("Bologna")
        host.tap("buttonVerifyCity")
        host.waitFor("the request form") { host.shows("cardCity") }
        // The form shows the served city with its province.
        assertEquals("Bologna (BO)", text(R.id.cardCity, R.id.textViewValue))
    }

    // Native graphics: the filter's label takes its real width, beside the count.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `the requests list filters by type and status and opens two requests`() {
        reachSupport()
        host.tap("card_reservations")
        waitForText("Offerte")
        // That resource string's title shows over the grouped list.
        assertTrue(host.shows(string(R.string.support_reservations_empty_toolbar_title)))
        // Offers is a group, and tapping it lists its request.
        host.tap("Offerte")
        waitForText("REQ-1002")
        host.back()
        // Bookings filter by their own statuses.
        filterByType(string(R.string.support_reservations_request_type_label_booking))
        host.tap("checkbox_confirmed")
        host.tap("buttonApplyFilters")
        // The sheet is closed and the offers group is filtered out.
        host.waitFor("the confirmed bookings") { !host.shows("buttonApplyFilters") && !host.shows("Offerte") }
        assertTrue(host.shows(string(R.string.support_reservations_request_type_label_booking)))
        val badge = host.scroll("chip_button_filter").findViewById<View>(R.id.textViewBadge)
        // The badge's visible width must equal its width, so the count is not cut by its label.
        assertTrue(badge.isShown && Rect().let { badge.getGlobalVisibleRect(it) && it.width() == badge.width })
        // Choosing another type hides bookings and shows the contract change request.
        filterByType("Modifiche contrattuali")
        host.tap("buttonApplyFilters")
        host.waitFor("the filtered list") { !host.shows("buttonApplyFilters") }
        host.tap("Modifiche contrattuali")
        waitForText("REQ-1001")
        assertTrue(host.shows("Cambio potenza contatore"))
        // The period alone counts once.
        host.back()
        host.tap("chip_button_filter")
        // Reset clears the earlier type and status, so the period stays as the only filter.
        host.tap("buttonResetFilters")
        host.tap("textInputPeriod")
        host.tap(string(R.string.support_reservations_list_filter_period_1_month))
        host.tap("buttonApplyFilters")
        host.waitFor("the filtered list") { !host.shows("buttonApplyFilters") }
        // One active filter gives a badge of 1.
        assertEquals("1", text(R.id.chip_button_filter, R.id.textViewBadge))
    }

    /**
     * Leaves the sheet open, so the caller can add a status or apply it.
     */
    private fun filterByType(type: String) {
        host.tap("chip_button_filter")
        host.tap("textInputRequestType")
        host.tap(type)
    }

    @Test
    fun `a booking's detail downloads its ticket and cancels it`() {
        reachSupport()
        host.tap("card_reservations")
        waitForText(string(R.string.support_reservations_request_type_label_booking))
        host.tap(string(R.string.support_reservations_request_type_label_booking))
        // The booking's ticket code shows on its detail.
        waitForText("T000001")
        host.tap("buttonFooter")
        waitForText(string(R.string.support_reservations_download_ticket_success))
        // The ticket is fetched by the booking's number, its ticket code.
        val downloads = shadowOf(host.activity.getSystemService(DownloadManager::class.java))
        // The latest request in the download queue, at index requestCount - 1, must fetch the
        // ticket by that code.
        assertTrue(shadowOf(downloads.getRequest(downloads.requestCount - 1L)).uri.toString().endsWith("/booking/ticket/T000001"))
        host.tap("buttonDeleteBooking")
        // Cancelling needs the confirmation in the sheet.
        host.tap(string(R.string.support_booking_delete_bottomsheet_button_delete))
        waitForText(string(R.string.support_reservations_card_status_cancelled_label))
        // The store records the cancellation on BK-0001 itself.
        assertEquals("CANCELED", stored("bookings").first { it["id"] == "BK-0001" }["state"])
    }

    @Test
    fun `the second profile's subcategory offers its own contract`() {
        reachSupport()
        // The second profile has its own categories; its first one lists subcategories.
        openCategory("card_assistance", "Rossi Servizi Srl", "Forniture e contratti")
        host.waitFor("the subcategories") { host.shows("Letture e consumi") }
        host.tap("Modifiche contrattuali")
        openOption(R.string.support_option_card_send_request_action_button)
        // Only this profile's gas contract is offered.
        host.waitFor("the contract of profile 1002") { host.shows("Gas - 3000000101") }
    }

    @Test
    fun `a prospect asks to be called back on a typed number`() {
        reachSupport("prospect.user@example.com", "Prospect2024!")
        // A prospect has no profiles, so the card leads straight to the categories, without a
        // profile sheet.
        host.tap("card_assistance")
        host.waitFor("the categories") { host.shows("Bollette e pagamenti") }
        host.tap("Bollette e pagamenti")
        openOption(R.string.support_option_card_recall_action_button)
        // With no numbers on file, a typed number field replaces the list.
        host.waitFor("the number field") { host.shows("inputOtherPhone") }
        host.type("inputOtherPhone", "3401234567")
        host.tap("buttonSendRequest")
        waitForText(string(R.string.support_request_support_requested_message, "3401234567"))
        // The single stored callback has "prospect" as its profile id.
        assertEquals(listOf("prospect" to "3401234567"), stored("callbacks").map { it["profileId"] to it["phoneNumber"] })
    }

    @Test
    fun `a prospect sends a request for a service of the chosen category`() {
        reachSupport("prospect.user@example.com", "Prospect2024!")
        host.tap("card_assistance")
        host.waitFor("the categories") { host.shows("Forniture e contratti") }
        host.tap("Forniture e contratti")
        host.waitFor("the subcategories") { host.shows("Letture e consumi") }
        host.tap("Letture e consumi")
        openOption(R.string.support_option_card_send_request_action_button)
        // A prospect has no contract, so it picks the service instead.
        host.waitFor("the services") { host.shows("inputServiceSelect") }
        host.tap("inputServiceSelect")
        host.tap(string(R.string.supply_gas))
        host.tap("buttonContinueCompiling")
        // The phone is typed, because a prospect has none to pick.
        host.waitFor("the phone step") { host.shows("textInputOtherPhone") }
        host.type("textInputOtherPhone", "3401234567")
        host.tap("buttonContinueCompiling")
        host.type("textFieldDescription", "Lettura del contatore")
        host.tap("buttonSendRequest")
        waitForText(string(R.string.support_request_request_sent_title))
    }

    @Test
    fun `a guest is asked to register`() {
        host.reachAccess()
        // A guest signs up with a type and an address instead of logging in.
        host.tap("buttonGuestAccess")
        host.waitFor("the guest sign-up") { host.shows("cardsGrid") }
        host.tap(string(R.string.registration_anagraphic_user_type_residential))
        typeSlowly("textinputCity", "Bolo")
        host.tap("Bologna")
        typeSlowly("textinputAddress", "Via d")
        host.tap("Via Dell'indipendenza")
        host.type("textinputHouseNumber", "5")
        host.tap("buttonNext")
        // Home shows the guest title once the sign-up is done.
        waitForText(string(R.string.home_header_profile_title_guest))
        host.runFor(2000) // the tab bar settles in before the user taps it
        host.tap("support_graph")
        host.waitFor("the Support tab") { host.shows("card_assistance") }
        // A guest has no reservations card.
        assertFalse(host.shows("card_reservations"))
        host.tap("card_assistance")
        // The guest's tap on assistance opens the sheet that asks it to register.
        waitForText(string(R.string.support_main_page_bottomsheet_guest_title))
    }
}
