/*
 * Exercises Home and the screens it leads to, plus notifications, settings, referral and loyalty,
 * by tapping, typing and going back through the host as a user would. Each test first logs in or
 * signs up as a guest, then waits for visible text or for the navigation controller's current
 * destination before its next step. Assertions combine what is shown, the intents started and the
 * state written into the backend store. Some tests edit the store's collections or settings before
 * login, or while a screen is open, so that Home loads different data. Expected strings come from
 * the app's resources with their format arguments, so they track the resource text.
 */
package it.eldato.app.start

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.navigation.findNavController
import com.ey.androidutils.ui.fragment.webview.WebViewViewModel
import it.eldato.app.R
import it.eldato.backend.Json
import it.eldato.backend.asJ
import it.eldato.backend.list
import it.eldato.backend.maps
import it.eldato.backend.obj
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/**
 * The jobs of Home, notifications, settings, referral and loyalty, from the start, against the
 * backend stand-in and its data.json (profile 1001 of the demo account unless a test says otherwise).
 */
@RunWith(StartRunner::class)
class HomeJobsTest {

    private val host = StartHost()

    @Before
    fun startBackend() = host.startBackend()

    @After
    fun stop() = host.stop()

    /**
     * Formats with the activity's resources, so an expectation matches the text on screen exactly,
     * format arguments included.
     */
    private fun string(id: Int, vararg args: Any) = host.activity.getString(id, *args)

    /**
     * Null while the controller has no current destination, so a comparison with an id is false
     * until one is set.
     */
    private fun destination() = host.activity.findNavController(R.id.navHostFragment).currentDestination?.id

    /**
     * Waits on the destination id rather than on text, for screens whose content the test doesn't
     * check.
     */
    private fun reachDestination(what: String, id: Int) = host.waitFor(what) { destination() == id }

    /**
     * The order is required: login needs the access screen, and every later tap needs Home.
     */
    private fun home() {
        host.reachAccess()
        host.logIn("demo.user@example.com", "Demo2024!")
        host.reachHome()
    }

    /**
     * The text itself doubles as the wait's label.
     */
    private fun homeShows(text: String) {
        host.waitFor(text) { host.shows(text) }
    }

    /**
     * nextStartedActivity removes the intent it returns from the shadow's queue, so each call
     * reads one started activity in order, or null when none is left.
     */
    private fun startedIntent(): Intent? = shadowOf(host.activity).nextStartedActivity

    /** Home asks for the notification permission after a moment; the host answers yes. */
    private fun permissionAsked() = host.waitFor("the notification permission") {
        // Only the last permission request is checked; == true counts a missing request as not yet
        // asked.
        shadowOf(host.activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.POST_NOTIFICATIONS) == true
    }

    /**
     * Finds the profile by id in the store, then the configuration by id in its notificationConfig
     * list; first throws if either is absent, failing the test.
     */
    private fun notificationConfig(profileId: String, id: String) = host.backend!!.store.coll("profiles")
        .first { it["id"] == profileId }.obj("notificationConfig").maps("configurations").first { it["id"] == id }

    @Test
    fun `Home greets the user and shows profile 1001's card and every client widget`() {
        home()
        // The greeting and the navigating-as line are formatted with the profile holder's names
        // from the backend data.
        assertTrue(host.shows(string(R.string.home_header_greetings, "Mario")))
        assertTrue(host.shows(string(R.string.home_header_profile_navigating_as, "Mario R.")))
        // Banners, booking BK-0001, activation D-1, request REQ-1002, the 2G offer of C-ELE-001,
        // latest bill B-0005, other services, invite-a-friend and the self-reading card.
        listOf(
            "Autolettura aperta", "Consigli per risparmiare", "T000001", "Richiesta in verifica", "Offerte",
            "Contratto n° C-ELE-001", "€98.00", string(R.string.home_guest_otherservices_find_us_cta),
            "Invita un amico", string(R.string.home_widget_selfreading_title), string(R.string.home_widget_loyalty_action),
        ).forEach(::homeShows)
        // Checked after the widgets have loaded.
        permissionAsked()
    }

    @Test
    fun `the header opens Profile, and switching to profile 1002 reloads Home and the notifications`() {
        home()
        host.tap("buttonProfile")
        host.waitFor("the profile card") { host.shows("cardSelectProfile") }
        host.tap("cardSelectProfile")
        host.waitFor("the profile choice") { host.shows("Rossi Servizi Srl") }
        host.tap("Rossi Servizi Srl")
        // Gives the profile switch 2000 ms of the clock to finish before returning to Home.
        host.runFor(2000)
        host.tap("fragmentHome")
        homeShows(string(R.string.home_header_profile_navigating_as, "Rossi Servizi Srl"))
        // The booking ticket T000001 belongs to profile 1001, so its absence shows Home reloaded
        // for profile 1002.
        assertFalse(host.shows("T000001"))
        host.tap("notifications_graph")
        homeShows("Bolletta pagata")
        // Likewise the notifications list now holds profile 1002's messages and not profile
        // 1001's.
        assertFalse(host.shows("Autolettura aperta"))
    }

    @Test
    fun `the alert banner's button opens the self reading of C-ELE-001`() {
        home()
        homeShows("Comunica")
        host.tap("Comunica")
        // The banner's action goes straight to sending a meter reading; the header then names the
        // contract.
        reachDestination("the self reading", R.id.fragmentSupplyMeterReadingSend)
        homeShows(string(R.string.supply_header_contract_number, "C-ELE-001"))
    }

    @Test
    fun `the info banner opens its web page, and a closed banner goes`() {
        home()
        homeShows("Scopri")
        host.tap("Scopri")
        reachDestination("the web page", R.id.fragmentWebView)
        // The arguments are read through Bundle.get, which is deprecated; the cast below fails the
        // test if the data argument isn't a NavArgs.Url.
        @Suppress("DEPRECATION")
        val page = host.activity.findNavController(R.id.navHostFragment).currentBackStackEntry?.arguments?.get("data")
        // Only the URL's ending is compared, leaving its base out.
        assertTrue((page as WebViewViewModel.NavArgs.Url).url.endsWith("web/consigli"))
        host.back()
        homeShows("Autolettura aperta")
        host.tap("imageViewClose")
        // The wait's condition is the alert's title gone from Home after its close button is
        // tapped.
        host.waitFor("the alert banner closed") { !host.shows("Autolettura aperta") }
    }

    @Test
    fun `an overlay banner shows on Home and the feedback banner takes a like`() {
        // An overlay and a feedback banner for the clients, beside those of data.json.
        listOf(
            """{"audience": ["CLIENT"], "idBannerMKTC": "BN-OVL-1", "bannerType": "GENERIC_INFO", "titolo": "La nuova app",
                "corpo": "Scopri le novità.", "immagineOverlay": "{base}img/o.png", "posizione": ["HOME_OVERLAY"],
                "tipologiaLink": "WEBVIEW", "testoCta": "Scopri di più", "url": "{base}web/novita", "testoCtaChiusura": "Chiudi"}""",
            """{"audience": ["CLIENT"], "idBannerMKTC": "BN-FB-1", "bannerType": "FEEDBACK", "titolo": "Ti piace l'app?",
                "posizione": ["HOMEPAGE"], "abilitato": true}""",
        ).forEach { host.backend!!.store.add("banners", Json.parse(it).asJ()!!) }
        // Logging in after editing the store lets Home's first load include both added banners.
        home()
        homeShows("La nuova app")
        // Closing the overlay by its close text reveals the feedback banner below.
        host.tap("Chiudi")
        homeShows("Ti piace l'app?")
        host.tap("radioButtonFeedbackLike")
        // Only the button's checked state is asserted, nothing on the backend.
        assertTrue(host.activity.findViewById<android.widget.RadioButton>(R.id.radioButtonFeedbackLike).isChecked)
    }

    @Test
    fun `the booking widget downloads the ticket and opens booking BK-0001`() {
        home()
        homeShows(string(R.string.home_card_booking_cta))
        host.tap(string(R.string.home_card_booking_cta))
        // The download reports its success on Home before the booking card is opened.
        homeShows(string(R.string.support_reservations_download_ticket_success))
        host.tap("cardBooking")
        reachDestination("the booking detail", R.id.fragmentSupportBookingDetail)
        homeShows("Viale Berti Pichat, 2 - Bologna")
        homeShows("T000001")
        // The toolbar's title reads on the toolbar.
        val title = host.scroll(string(R.string.support_booking_detail_toolbar)) as TextView
        val toolbar = host.activity.findViewById<View>(R.id.toolbar).background as ColorDrawable
        // 4.5:1 is the WCAG AA minimum contrast for normal text; the cast requires the toolbar
        // background to be a plain ColorDrawable to read its color.
        assertTrue(ColorUtils.calculateContrast(title.currentTextColor, toolbar.color) >= 4.5)
    }

    @Test
    fun `the activation and requests widgets open a supply, their lists, and a request its detail`() {
        home()
        homeShows("Richiesta in verifica")
        host.tap("Richiesta in verifica")
        reachDestination("the supply detail", R.id.fragmentSupplyDetail)
        // The request number R-2001 in the header shows the detail opened for the activation's
        // request.
        homeShows(string(R.string.supply_header_request_number, "R-2001"))
        // The activation steps show below the header as the detail opens.
        assertTrue(host.activity.findViewById<View>(R.id.heraCardActivationSteps).getGlobalVisibleRect(Rect()))
        // Each screen is left with back, so the next widget is tapped on Home.
        host.back()
        host.tap(string(R.string.home_widget_supply_activating_show_all))
        reachDestination("the supply list", R.id.fragmentSupplyList)
        host.back()
        homeShows(string(R.string.home_widget_requests_show_more))
        host.tap(string(R.string.home_widget_requests_show_more))
        reachDestination("the requests", R.id.fragmentSupportReservationList)
        host.back()
        homeShows("Offerte")
        host.tap("Offerte")
        reachDestination("request REQ-1002", R.id.fragmentSupportRequestDetail)
        homeShows("Informazioni sull'offerta Luce Smart 2G")
    }

    @Test
    fun `the 2G offer card shows no hours while its bands are yet to start, and opens the offer of C-ELE-001`() {
        // Shifts the first default band's start to tomorrow, e.g. today plus one day, so no band
        // has started yet.
        val configs = host.backend!!.store.coll("supplies").first { it["id"] == "C-ELE-001" }.obj("h2g").list("defaultConfigs")
        configs[0].asJ()!!["startDateConfig"] = "${LocalDate.now().plusDays(1)}"
        // Appends the same object again, so the card gets two bands, both starting tomorrow.
        configs += configs[0]
        home()
        homeShows("Contratto n° C-ELE-001")
        // A band without hours would render its missing times as "null - null"; that text must not
        // appear.
        assertFalse(host.shows("null - null"))
        host.tap("Contratto n° C-ELE-001")
        reachDestination("the offer", R.id.bandDiscountDetail)
    }

    @Test
    fun `the latest bill opens bill F2025-000401, and See all bills the list`() {
        home()
        homeShows("€98.00")
        host.tap("cardBill")
        // The bill number in the detail shows the card opened the latest bill.
        host.waitFor("the bill detail") { host.shows("F2025-000401") }
        host.back()
        homeShows(string(R.string.home_widget_latest_bill_show_more))
        host.tap(string(R.string.home_widget_latest_bill_show_more))
        reachDestination("the bills", R.id.fragmentBillList)
    }

    @Test
    fun `other services find us on the map and open the waste and water apps' store pages`() {
        home()
        homeShows(string(R.string.home_guest_otherservices_find_us_cta))
        host.tap(string(R.string.home_guest_otherservices_rifiutologo_cta))
        // Each store-page tap starts an external ACTION_VIEW intent, taken off the queue right
        // after, so the two intents stay apart.
        assertEquals(Intent.ACTION_VIEW, startedIntent()?.action)
        host.tap(string(R.string.home_guest_otherservices_acquologo_cta))
        assertEquals(Intent.ACTION_VIEW, startedIntent()?.action)
        host.tap(string(R.string.home_guest_otherservices_find_us_cta))
        // Only leaving Home is checked, not which map screen opened.
        host.waitFor("the services map") { destination() != R.id.fragmentHome }
    }

    @Test
    fun `the self-reading card lets the user choose a supply and send its reading`() {
        home()
        homeShows(string(R.string.home_widget_selfreading_title))
        host.tap("heraCardStickySelfReading")
        homeShows(string(R.string.home_widget_selfreading_bs_title))
        // The sheet lists the supplies by type; choosing the electric one leads to the reading of
        // C-ELE-001.
        host.tap("Electricity")
        reachDestination("the self reading", R.id.fragmentSupplyMeterReadingSend)
        homeShows(string(R.string.supply_header_contract_number, "C-ELE-001"))
    }

    @Test
    fun `loyalty sign-up, after a wrong attempt, shows the level card that opens the loyalty page`() {
        home()
        homeShows(string(R.string.home_widget_loyalty_action))
        host.tap(string(R.string.home_widget_loyalty_action))
        host.waitFor("the consents") { host.shows("buttonConfirm") }
        host.tap("buttonConfirm")
        // Confirming with the consent switch still off gives the privacy error first.
        homeShows(string(R.string.loyalty_consents_privacy_error))
        host.tap(string(R.string.loyalty_consents_read_link))
        homeShows("Accetto il regolamento del programma fedeltà.")
        // After reading the rules, back returns to the consents with the switch still off.
        host.back()
        // Turning the consent switch on lets the next confirmation go through.
        host.tap("switchMaterial")
        host.tap("buttonConfirm")
        // After sign-up the loyalty page opens as an external intent whose URI contains
        // partner/loyalty.
        host.waitFor("the loyalty page") { startedIntent()?.dataString?.contains("partner/loyalty") == true }
        // The level card is formatted with the level name and the points, here ARGENTO and 1250.
        homeShows(string(R.string.home_header_loyalty_card_level, "ARGENTO", 1250))
        val level = host.scroll(string(R.string.home_header_loyalty_card_level, "ARGENTO", 1250))
        // Shown and sized above zero rules out a card present in the view tree but collapsed.
        assertTrue(level.isShown && level.width > 0 && level.height > 0)
        host.tap("fragmentLoyaltyRegistered")
        host.waitFor("the loyalty page again") { startedIntent()?.dataString?.contains("partner/loyalty") == true }
    }

    @Test
    fun `the loyalty deep link leads to the sign-up, and in maintenance the offer has no action`() {
        home()
        homeShows(string(R.string.home_widget_loyalty_action))
        // A link opened outside the app reaches it (singleTask) as a new intent.
        host.open(Intent(Intent.ACTION_VIEW, Uri.parse("eldato://loyalty")))
        reachDestination("the loyalty sign-up", R.id.fragmentLoyaltyConsents)
        // Maintenance is switched on while the sign-up is open, so Home shows the loyalty widget
        // in that state on return.
        host.backend!!.store.settings["loyaltyMaintenance"] = true
        host.back()
        homeShows(string(R.string.home_widget_loyalty_description_maintenance))
        assertFalse(host.shows(string(R.string.home_widget_loyalty_action)))
    }

    @Test
    fun `referral shows profile 1001's code and profile 1002's not-eligible page`() {
        home()
        host.tap("buttonProfile")
        host.waitFor("the profile") { host.shows("buttonReferral") }
        host.tap("buttonReferral")
        homeShows("Rossi Servizi Srl")
        // The referral page first asks for a profile: profile 1001 gets its code AMICO12345.
        host.tap("Mario Rossi")
        homeShows("AMICO12345")
        host.back()
        host.tap("buttonReferral")
        homeShows("Rossi Servizi Srl")
        host.tap("Rossi Servizi Srl")
        // Profile 1002 gets the not-eligible page instead, and its own code must not show.
        homeShows(string(R.string.referral_detail_page_not_eligible_title))
        assertFalse(host.shows("AMICO67890"))
    }

    @Test
    fun `notifications open in a sheet, filter by profile and lead to the referral`() {
        home()
        host.tap("notifications_graph")
        homeShows("Autolettura aperta")
        host.tap("Autolettura aperta")
        homeShows(string(R.string.notification_bs_first_action_label))
        // Opening the notification marks N-2 read in the store; the wait ends once its isRead is
        // true.
        host.waitFor("N-2 read") { host.backend!!.store.coll("notifications").first { it["id"] == "N-2" }["isRead"] == true }
        host.back()
        // The profile chip filters the list: first to profile 1002's notifications, then back to
        // profile 1001's, whose referral notification leads to its code.
        host.tap("chipDropdownProfile")
        homeShows("Rossi Servizi Srl")
        host.tap("Rossi Servizi Srl")
        homeShows("Bolletta pagata")
        host.tap("chipDropdownProfile")
        homeShows("M. Rossi")
        host.tap("M. Rossi")
        homeShows("Invita un amico")
        host.tap("Invita un amico")
        homeShows("AMICO12345")
    }

    @Test
    fun `the list header's settings button opens notification management, a change saved and another left unsaved`() {
        home()
        host.tap("notifications_graph")
        homeShows("Autolettura aperta")
        host.tap("btnManageNotifications")
        reachDestination("notification management", R.id.fragmentNotificationManage)
        homeShows("Nuova bolletta")
        // Unticking the channel and saving turns off the whole BILL_ISSUED configuration of
        // profile 1001.
        host.tap("checkboxChannel")
        host.tap("btnSaveChanges")
        homeShows(string(R.string.notification_manage_success_message_update_changes))
        assertEquals(false, notificationConfig("1001", "BILL_ISSUED")["enabled"])
        // The user's push choice (on) is sent with it.
        assertEquals(true, notificationConfig("1001", "BILL_ISSUED").maps("channels").first { it["type"] == "PUSH" }["enabled"])
        // Saving leads back to the list; reopened, a change left unsaved asks first.
        host.tap("btnManageNotifications")
        homeShows("Nuova bolletta")
        host.tap("checkboxChannel")
        host.back()
        // Back with an unsaved change opens the confirmation sheet instead of leaving.
        homeShows(string(R.string.notification_manage_bs_title))
    }

    @Test
    fun `settings open location, the biometric login's credentials and the licences`() {
        home()
        host.tap("buttonProfile")
        host.waitFor("the profile") { host.shows("buttonSettings") }
        host.tap("buttonSettings")
        homeShows(string(R.string.settings_list_label_geolocation))
        host.tap(string(R.string.settings_list_label_geolocation))
        reachDestination("location", R.id.fragmentGeolocation)
        // Location permission isn't granted here, so the screen shows the permission-off message.
        homeShows(string(R.string.settings_geolocation_permission_off_message))
        host.back()
        host.tap(string(R.string.settings_list_label_fingerprint))
        homeShows(string(R.string.settings_biometric_switch_title))
        // Switching it on asks for the password of the account (the biometric prompt can't finish here).
        host.tap("switchMaterial")
        // The password prompt names the account's email.
        homeShows("demo.user@example.com")
        host.back()
        host.back()
        host.tap("textViewLicenses")
        // The licences open an activity outside the navigation graph, matched by its class name
        // containing OssLicenses.
        assertTrue(startedIntent()?.component?.className.orEmpty().contains("OssLicenses"))
    }

    @Test
    fun `a prospect sees their Home, no notifications and the notification settings`() {
        host.reachAccess()
        host.logIn("prospect.user@example.com", "Prospect2024!")
        host.reachHome()
        homeShows(string(R.string.home_header_profile_title_prospect))
        permissionAsked()
        host.tap("notifications_graph")
        // The prospect account has no notifications, so the empty state shows; the management
        // header uses the guest and prospect label.
        homeShows(string(R.string.notifications_list_empty_title))
        host.tap("btnManageNotifications")
        homeShows(string(R.string.notification_manage_header_label_guest_prospect))
    }

    @Test
    fun `a guest at Via dell'Indipendenza 10 sees their Home, no notifications and the notification settings`() {
        host.reachAccess()
        host.tap("buttonGuestAccess")
        host.waitFor("the guest sign-up") { host.shows("cardsGrid") }
        host.tap(string(R.string.registration_anagraphic_user_type_residential))
        // The city field skips its first search.
        listOf("Bo", "Bolo").forEach { host.type("textinputCity", it) }
        homeShows("Bologna")
        host.tap("Bologna")
        // The address is typed in two steps, as the city is.
        listOf("Via", "Via dell").forEach { host.type("textinputAddress", it) }
        homeShows("Via Dell'indipendenza")
        host.tap("Via Dell'indipendenza")
        host.type("textinputHouseNumber", "10")
        // With the house number the address is complete; Next creates the guest and lands on their
        // Home.
        host.tap("buttonNext")
        homeShows(string(R.string.home_header_profile_title_guest))
        permissionAsked()
        host.tap("notifications_graph")
        // A new guest has no notifications, so the same empty state and header as for a prospect
        // are expected.
        homeShows(string(R.string.notifications_list_empty_title))
        host.tap("btnManageNotifications")
        homeShows(string(R.string.notification_manage_header_label_guest_prospect))
    }
}
