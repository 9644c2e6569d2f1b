/*
 * Runs the journeys of bills, payments, installments, refunds, groupings and documents end to end
 * through the whole app, with a local backend that StartHost starts before each test and stops
 * after it. Each test logs in with the demo account and then finds views by id name or by visible
 * text, taps and types, and waits until a condition on the screen holds. The helpers build on one
 * another: home logs in, billList and seeAllBills open the bill list, bill narrows that list to
 * one invoice and opens its detail, and grouping opens a grouping's detail. Expected amounts,
 * codes and counts are the ones held in the backend's data file for the two demo profiles. Payment
 * tests read the payment page's post data and replay its done URL instead of rendering a web page.
 */
package it.eldato.app.start

import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import it.eldato.app.R
import it.eldato.app.presentation.bills.payment.BillPaymentExecuteViewModel
import it.eldato.app.ui.bills.payment.BillPaymentExecuteFragment
import it.eldato.app.uikit.components.card.bill.selection.HeraBillSelectionCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URL
import java.net.URLDecoder
import java.time.LocalDate

/**
 * The jobs of bills, payments, installments, refunds, groupings and documents, from the start, against
 * the backend stand-in (stubs/backend/data.json: profile 1001's bills B-0001..B-0006, its installment
 * plan IP-0001 and groupings G-001..G-004; profile 1002's bills and grouping G-101).
 */
@RunWith(StartRunner::class)
class BillsJobsTest {

    /**
     * One host per test instance; JUnit creates a new instance for each test, so no backend or
     * activity carries over from one test to the next.
     */
    private val host = StartHost()

    @Before
    fun startBackend() = host.startBackend()

    @After
    fun stop() = host.stop()

    /**
     * Strings are read from the running activity, so they match the resources and locale the app
     * is showing.
     */
    private fun string(id: Int, vararg args: Any) = host.activity.getString(id, *args)

    /**
     * True when any shown text contains part as a substring, so texts that add words around the
     * expected part still match.
     */
    private fun showsText(part: String) = host.texts().any { part in it }

    private fun waitForText(part: String) = host.waitFor(part) { showsText(part) }

    private fun tapText(id: Int) = host.tap(string(id))

    private fun home() {
        // The order matters: the access screen has to be reached before logging in, and the login
        // has to finish before Home.
        host.reachAccess()
        host.logIn("demo.user@example.com", "Demo2024!")
        host.reachHome()
    }

    /** Home's "See all bills", under the latest bill (B-0005, €98.00). */
    private fun billList() {
        home()
        seeAllBills()
    }

    /** Home's widgets settle, then "See all bills" is tapped clear of the sticky widget at the bottom. */
    private fun seeAllBills(latest: String = "€98.00") {
        host.waitFor("the latest bill") { host.shows("cardBill") }
        // Two seconds of run time let Home's widgets finish loading, so the layout does not shift
        // between the scroll and the tap.
        host.runFor(2000)
        // Scrolling the bill card into view moves its show-more link out from under the sticky
        // widget at the bottom.
        host.scroll("cardBill")
        tapText(R.string.home_widget_latest_bill_show_more)
        // The wait needs both the latest bill's amount and the filters button, so that the list
        // has loaded its data and not only its screen. The other profile's test passes its own
        // latest amount.
        host.waitFor("the bill list") { latest in host.texts() && host.shows("buttonFilters") }
    }

    /** A bill of the list, searched by its invoice id, and its detail. */
    private fun bill(invoiceId: String, amount: String) {
        billList()
        host.type("textInputSearch", invoiceId)
        // The search counts as done only when the expected amount shows and exactly one text holds
        // a euro sign, which means a single bill is left in the list.
        host.waitFor("bill $invoiceId") { amount in host.texts() && host.texts().count { "€" in it } == 1 }
        host.tap("card")
        // The detail is recognised by its invoice id together with the pay card.
        host.waitFor("its detail") { showsText(invoiceId) && host.shows("cardPayBill") }
    }

    /** Screens whose only entry is a card of the Supplies tab, reached directly through the navigation controller. */
    private fun navigate(destination: Int) {
        // Skips the Supplies tab by navigating the activity's nav host controller straight to the
        // destination id.
        Navigation.findNavController(host.activity, R.id.navHostFragment).navigate(destination)
        // Half a second lets the navigation transaction and the screen's first load run.
        host.runFor(500)
    }

    /**
     * The data URI of the next activity the app started, such as a browser opened for a link; it
     * is null when the app started nothing.
     */
    private fun lastOpened(): String? = shadowOf(host.activity).nextStartedActivity?.data?.toString()

    /** The bill list's filter sheet: [change] on it, then apply. */
    private fun filters(change: () -> Unit) {
        // Any change runs between opening the sheet and applying it; a lambda that taps reset
        // first starts its choice from no filters at all.
        host.tap("buttonFilters")
        change()
        host.tap("buttonApplyFilters")
    }

    private fun choose(dropdown: String, item: String) {
        // The dropdown has to be open before its item can be tapped.
        host.tap(dropdown)
        host.tap(item)
    }

    /** The payment page's request, as the app opened it. */
    private fun paymentPage(): Pair<BillPaymentExecuteFragment, String> {
        // Waits for the payment fragment to appear, then gives its view model a second to fill in
        // the payment data read below.
        host.waitFor("the payment page") { executeFragment() != null }
        host.runFor(1000)
        val fragment = executeFragment()!!
        // The post data bytes are turned into a string with the platform's default charset. The
        // fragment is returned as well, so that its WebView can be found.
        return fragment to String(ViewModelProvider(fragment)[BillPaymentExecuteViewModel::class.java].paymentData.value!!.postData)
    }

    /**
     * Searches only the nav host's child fragments, and returns null when no payment fragment is
     * among them; the card payment test asserts that null once the bill shows as paid.
     */
    private fun executeFragment() = host.activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!
        .childFragmentManager.fragments.filterIsInstance<BillPaymentExecuteFragment>().firstOrNull()

    /** A grouping of the list (G-001..G-004, in this order) and its detail. */
    private fun grouping(code: String) {
        navigate(R.id.fragmentBillGroupingList)
        host.waitFor("the groupings") { code in host.texts() }
        host.tap(code)
        host.waitFor("grouping $code") { code in host.texts() && host.shows("cardDigitalBill") }
    }

    /**
     * The payment page's "Paga" link, followed as the phone's browser would (the host shows no web
     * page): the gateway marks the payment done and the page goes to the app's done address.
     */
    private fun payOnThePaymentPage() {
        val (fragment, postData) = paymentPage()
        // The done address is the URLDONE field of the form-encoded post data, cut off at the next
        // ampersand and URL-decoded; for example, %3A becomes a colon.
        val done = URLDecoder.decode(postData.substringAfter("URLDONE=").substringBefore('&'), "UTF-8")
        // Fetching the done address tells the backend that the payment is done, as a gateway
        // would, before the app itself learns of it.
        URL(done).readText()
        val webView = views(fragment.requireView()).filterIsInstance<WebView>().single()
        // The page's only WebView has the done URL passed to its client as a main-frame request,
        // so the app's own client decides where to go, as it would when a browser navigates there.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(done))
        host.runFor(500)
    }

    /**
     * Lists a view and all of its descendants depth-first, with the view itself first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * A GET request for the main frame, with a gesture and no headers, the way a link followed by
     * the user looks.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    // Native graphics: text takes its real width, so a crowded label or a clipped value shows.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `the bill list from Home filters by a custom period and by status, and the filters reset`() {
        billList()
        // The dotted line runs below a payment type on two lines.
        val payment = host.scroll("Domiciliazione bancaria")
        // The top of the dotted line must not be above the bottom of the payment label, so a label
        // that wraps onto two lines never runs into it.
        assertTrue((payment.parent as View).findViewById<View>(R.id.viewDottedLine).top >= payment.bottom)
        host.tap("chipDropdownPeriodFilter")
        tapText(R.string.bill_list_filter_period_custom)
        host.waitFor("the calendar") { host.shows(string(R.string.bill_list_filter_period_custom_bs_title)) }
        // The range is computed from today's date, so the test never depends on the bills' fixed
        // dates lining up with a given calendar.
        val today = LocalDate.now()
        // Picks the start 12 days back, then the end on today; day decides whether each cell
        // belongs to this month or to the one before.
        day(today.minusDays(12), today)
        day(today, today)
        tapText(R.string.bill_list_filter_period_custom_bs_apply_button)
        // Only the latest bill falls within the last 12 days, and the older 196.75 bill has to
        // drop out of the list.
        host.waitFor("the bills of the last 12 days") { "€98.00" in host.texts() && "€196.75" !in host.texts() }
        filters { host.tap("checkboxPaymentStatusPaid") }
        host.waitFor("no paid bill in these days") { host.shows(string(R.string.bill_list_empty_state_title)) }
        // The filter count stands after the button's label.
        val button = host.scroll("buttonFilters")
        // With a filter active, the badge's left edge must be at or beyond the right edge of the
        // label.
        assertTrue(button.findViewById<View>(R.id.textViewBadge).left >= button.findViewById<View>(R.id.textViewText).right)
        filters { host.tap("buttonResetFilters") }
        host.waitFor("the bills of the last 12 days again") { "€98.00" in host.texts() && !host.shows(string(R.string.bill_list_empty_state_title)) }
    }

    @Test
    fun `the contract, grouping and POD filters of the bill list`() {
        billList()
        // Each filter must show one bill and hide another. From the second filter on, reset runs
        // first inside the sheet, so filters never stack up.
        filters { choose("textInputContractId", "C-H2O-001") }
        host.waitFor("the water bill") { "€64.20" in host.texts() && "€98.00" !in host.texts() }
        filters { host.tap("buttonResetFilters"); choose("textInputGroupingId", "G-004") }
        host.waitFor("the TARI bill") { "€98.00" in host.texts() && "€64.20" !in host.texts() }
        filters { host.tap("buttonResetFilters"); choose("textInputPdrOrPodCode", "TLR-000777") }
        host.waitFor("the heating bill") { "€420.00" in host.texts() && "€98.00" !in host.texts() }
    }

    /** The calendar's cell of [date], a day of this month or of the last: the calendar lists the months up to today's. */
    private fun day(date: LocalDate, today: LocalDate) {
        // The calendar sheet is a separate window root, so the search covers every root view known
        // to the window manager and not only the activity's window.
        val windows = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }
        val cells = windows.flatMap(::views).filter { it.isShown }.filter { (it as? TextView)?.text?.toString() == date.dayOfMonth.toString() }
        // The months are listed up to today's month, so the last matching cell belongs to this
        // month and the one before it to the previous month. For example, the 3rd of last month is
        // the second cell from the end.
        host.tap(cells[cells.size - 1 - (if (date.month == today.month) 0 else 1)])
        host.runFor(500)
    }

    @Test
    fun `a bill id too short shows an error, a full one finds its bill`() {
        billList()
        // A partial invoice id must give the generic error instead of search results.
        host.type("textInputSearch", "F2025")
        waitForText(string(R.string.error_message_generic_error))
        host.type("textInputSearch", "F2025-000201")
        host.waitFor("bill B-0003") { "€64.20" in host.texts() && "€98.00" !in host.texts() }
    }

    @Test
    fun `the other profile's bills`() {
        home()
        // The profile is switched on the profile screen, and going back to Home then shows that
        // profile's data.
        host.tap("buttonProfile")
        host.waitFor("the profile") { host.shows("cardSelectProfile") }
        host.tap("cardSelectProfile")
        host.tap("Rossi Servizi Srl")
        host.back()
        seeAllBills("€540.10")
        // The first profile's latest amount must not appear in the other profile's list.
        assertFalse("€98.00" in host.texts())
    }

    @Test
    fun `a single-invoice bill's detail, its PDF and the guide to read it`() {
        bill("F2025-000201", "€64.20")
        tapText(R.string.bill_detail_open_bill_button)
        // The notification string is formatted with an empty argument and trimmed, which leaves
        // its fixed leading words; the shown message is matched on those words, whatever the file
        // name.
        host.waitFor("the download message") { host.texts().any { it.startsWith(string(R.string.bill_detail_download_bill_started_notification_message, "").trim()) } }
        tapText(R.string.bill_detail_read_bill_help_link_button)
        host.runFor(500)
        // The guide button must open exactly the guide URL held in the app's resources.
        assertEquals(string(R.string.bill_detail_read_bill_guide_url), lastOpened())
    }

    @Test
    fun `the payment methods, and an online card payment that ends on the paid bill, not on the payment`() {
        bill("F2025-000101", "€196.75")
        tapText(R.string.bill_detail_payment_status_card_action_pay_now_button)
        host.waitFor("the payment methods") { host.shows(string(R.string.bill_select_payment_method_bank_transfer)) }
        // pagoPA is offered as well as the bank transfer.
        assertTrue(host.shows(string(R.string.bill_select_payment_method_pago_pa)))
        tapText(R.string.bill_select_payment_method_visa)
        payOnThePaymentPage()
        host.waitFor("the thank-you page") { host.shows("buttonAction") }
        host.tap("buttonAction")
        host.waitFor("the paid bill") { host.shows(string(R.string.bill_detail_payment_status_card_bill_paid)) }
        // Once the thank-you action has run, the payment fragment must be gone from the nav host
        // and not merely covered by the detail.
        assertTrue(executeFragment() == null)
    }

    @Test
    fun `pagoPA opens its payment page`() {
        bill("F2025-000101", "€196.75")
        tapText(R.string.bill_detail_payment_status_card_action_pay_now_button)
        tapText(R.string.bill_select_payment_method_pago_pa)
        host.tap("buttonActionFirst")
        val postData = paymentPage().second
        // The bill's 196.75 euros is sent in cents, as AMOUNT=19675.
        assertTrue(postData.contains("AMOUNT=19675"))
    }

    @Test
    fun `a bank transfer for one bill, then for several`() {
        bill("F2025-000101", "€196.75")
        tapText(R.string.bill_detail_payment_status_card_action_pay_now_button)
        tapText(R.string.bill_select_payment_method_bank_transfer)
        host.tap("buttonActionFirst")
        host.waitFor("the transfer data of B-0002") { "€196.75" in host.texts() && "IT62A0200802435000100012345" in host.texts() }
        host.tap("buttonBack")
        tapText(R.string.bill_select_payment_method_bank_transfer)
        host.tap("buttonActionSecond")
        // The multi-bill selection opens with the latest unpaid bill already ticked.
        host.waitFor("the unpaid bills, the first one ticked") { host.shows("buttonConfirm") && "€98.00" in host.texts() }
        tick("Water")
        // Ticking the water bill adds its 64.20 to the 98.00 already ticked, which gives a total
        // of 162.20.
        host.waitFor("two bills ticked") { "€162.20" in host.texts() }
        host.tap("buttonConfirm")
        // The transfer reference joins the ids of both bills.
        host.waitFor("the transfer data of B-0005 and B-0003") { "€162.20" in host.texts() && showsText("B-0003-B-0005") }
    }

    /** The check box of the bill selection card titled [title]. */
    private fun tick(title: String) {
        // Scrolling first gets the card laid out; then the single selection card that holds a text
        // equal to title is found, and its single check box is tapped.
        host.scroll(title)
        val card = views(host.activity.window.decorView).filterIsInstance<HeraBillSelectionCard>()
            .single { card -> views(card).any { (it as? TextView)?.text?.toString() == title } }
        host.tap(views(card).filterIsInstance<CompoundButton>().single())
        host.runFor(500)
    }

    @Test
    fun `TARI how to pay, its link and its payment notice`() {
        home()
        // Home's latest bill card opens the latest bill, which is a TARI notice for this profile.
        host.tap("cardBill")
        host.waitFor("the TARI bill") { showsText("F2025-000401") }
        // A TARI notice has no reading guide: no empty help card.
        assertFalse(host.shows("cardHelpReadBill"))
        tapText(R.string.bill_detail_payment_status_card_action_how_to_pay_button)
        host.tap("buttonActionLink")
        host.runFor(500)
        // The how-to-pay link must open an http address outside the app.
        assertTrue(lastOpened()!!.startsWith("http"))
        tapText(R.string.bill_detail_open_bill_environment_tari_payment_notice_button)
        host.waitFor("the download message") { host.texts().any { it.startsWith(string(R.string.bill_detail_download_payment_notice_started_notification_message, "").trim()) } }
    }

    @Test
    fun `the smart bill opens its page`() {
        bill("F2025-000101", "€196.75")
        tapText(R.string.bill_detail_open_bolletta_smart_button)
        host.runFor(1000)
        // The smart bill must be opened at the backend's own smart-bill page.
        assertEquals("http://127.0.0.1:8080/web/bolletta-smart", lastOpened())
    }

    @Test
    fun `an installment plan request, whose thank-you page goes back to the bill, not to the sent form`() {
        bill("F2025-000201", "€64.20")
        tapText(R.string.bill_detail_installment_card_button)
        host.tap("buttonRequestInstallment")
        waitForText(string(R.string.bill_request_installment_typ_approved_title))
        // Going back from the thank-you page must land on the bill, which now offers the
        // installment plan button instead of the request form.
        host.back()
        host.waitFor("the bill, now in installments") { host.shows(string(R.string.bill_detail_payment_status_card_action_installment_plan_button)) }
        assertFalse(host.shows("buttonRequestInstallment"))
        // The bill's plan is no longer activable: its request card is gone.
        assertFalse(host.shows(string(R.string.bill_detail_installment_card_button)))
    }

    @Test
    fun `the installment list, its filter sheet, a plan's detail and its PDF`() {
        home()
        navigate(R.id.fragmentInstallmentPlanList)
        host.waitFor("plan IP-0001") { "€420.00" in host.texts() }
        host.tap("buttonFilters")
        // Filtering on expired installments only gives an empty list, because the plan has none,
        // so the empty state shows.
        host.tap("checkboxPaymentStatusExpired")
        host.tap("buttonApplyFilters")
        host.waitFor("no expired installment") { host.shows(string(R.string.bill_installment_list_empty_state_title)) }
        host.tap("buttonFilters")
        // Resetting and applying brings the plan back before its card is tapped.
        host.tap("buttonResetFilters")
        host.tap("buttonApplyFilters")
        host.tap("card")
        host.waitFor("the plan's detail") { host.shows("buttonOpenInstallmentPlan") }
        host.tap("buttonOpenInstallmentPlan")
        waitForText(string(R.string.bill_installment_plan_download_notification_message))
    }

    @Test
    fun `an installment plan from its bill, and an installment paid by Click and Pay`() {
        bill("F2025-000301", "€420.00")
        tapText(R.string.bill_detail_payment_status_card_action_installment_plan_button)
        host.waitFor("plan IP-0001") { host.shows("buttonOpenInstallmentPlan") }
        tapText(R.string.bill_installment_plan_detail_pay_now_button)
        host.waitFor("Click and Pay") { host.shows("cardClickAndPay") }
        host.tap("cardClickAndPay")
        host.tap("buttonActionFirst")
        payOnThePaymentPage()
        host.waitFor("the thank-you page") { host.shows("buttonAction") }
        host.tap("buttonAction")
        // Back on the plan, two installments have to read as paid, the one just paid included.
        host.waitFor("two installments paid") { host.texts().count { it == "Pagata" } == 2 }
    }

    @Test
    fun `a refund request, first with no IBAN, then with a valid one`() {
        bill("F2024-000901", "-€35.00")
        tapText(R.string.bill_detail_payment_status_card_action_request_refund_button)
        host.tap("buttonActionFirst")
        host.tap("buttonRequest")
        // Sending with no IBAN must give the mandatory-field error before a valid IBAN is typed
        // in.
        waitForText(string(R.string.input_text_error_mandatory_field))
        host.type("inputIban", "IT60X0542811101000000123456")
        host.tap("buttonRequest")
        host.tap("buttonContinue")
        waitForText(string(R.string.bill_request_refund_request_sent))
        host.back()
        host.waitFor("the bill") { host.shows("cardPayBill") }
        // After a refund has been requested, the bill no longer offers the refund action.
        assertFalse(host.shows(string(R.string.bill_detail_payment_status_card_action_request_refund_button)))
    }

    @Test
    fun `the groupings, their address filter and a grouping's detail`() {
        home()
        navigate(R.id.fragmentBillGroupingList)
        host.waitFor("the groupings") { "G-004" in host.texts() }
        // The address filter must keep both G-001 and G-004, which share that address.
        choose("dropdownFilter", "Via dell'Indipendenza 10, 40121 Bologna (BO)")
        host.waitFor("the groupings of the address") { "G-001" in host.texts() && "G-004" in host.texts() }
        host.tap("G-003")
        host.waitFor("grouping G-003") { "G-003" in host.texts() && host.shows("cardPaymentMethod") }
    }

    @Test
    fun `the digital bill activated for a paper grouping`() {
        home()
        grouping("G-002")
        tapText(R.string.bill_grouping_detail_digital_bill_activate_button)
        host.type("textInputEmail", "mario.rossi@example.com")
        host.type("textinputEmailConfirmation", "mario.rossi@example.com")
        host.tap("buttonProceed")
        host.tap("buttonActionFirst")
        waitForText(string(R.string.bill_delivery_method_digital_activate_typ_title))
        host.tap("buttonAction")
        host.waitFor("the grouping, not the sent form") { host.shows("cardDigitalBill") }
        // The email form must not be left on screen after the thank-you action.
        assertFalse(host.shows("textinputEmailConfirmation"))
    }

    @Test
    fun `paper delivery to one of the addresses`() {
        home()
        grouping("G-001")
        tapText(R.string.bill_grouping_detail_digital_bill_deactivate_button)
        host.waitFor("the paper delivery") { host.shows("buttonAddAddress") }
        // The address as the delivery screen formats it, with a different case from the groupings
        // filter.
        host.tap("Via Dell'indipendenza 10, 40121 Bologna (bo)")
        host.tap("buttonConfirm")
        host.tap("buttonActionFirst")
        waitForText(string(R.string.deactivate_digital_bill_typ_title))
        host.tap("buttonAction")
        host.waitFor("the grouping, not the sent form") { host.shows("cardDigitalBill") }
        assertFalse(host.shows("buttonAddAddress"))
    }

    @Test
    fun `the payment method changed to direct debit`() {
        home()
        grouping("G-002")
        tapText(R.string.bill_grouping_detail_payments_modify_button)
        tapText(R.string.bill_payment_method_payment_mode_bank_direct_debit)
        host.tap("buttonContinue")
        host.waitFor("the account data") { host.shows("inputIban") }
        // The form's steps in order: the holder, the chosen mode, then the account data and its send button.
        val tops = listOf(R.id.cardContractHolder, R.id.cardPaymentMode, R.id.cardAccountData)
            .map { id -> IntArray(2).also(host.activity.findViewById<View>(id)::getLocationOnScreen)[1] }
        assertEquals(tops.sorted(), tops)
        host.type("inputIban", "IT60X0542811101000000123456")
        host.tap("buttonContinue")
        host.waitFor("the recap") { host.shows("buttonActionFirst") }
        host.tap("buttonActionFirst")
        waitForText(string(R.string.bill_payment_method_typ_enable_bank_direct_debit_bs_title))
        host.back()
        host.waitFor("the grouping, not the sent form") { host.shows("cardDigitalBill") }
        assertFalse(host.shows("inputIban"))
    }

    @Test
    fun `the electronic invoice data of the company's grouping`() {
        home()
        host.tap("buttonProfile")
        host.waitFor("the profile") { host.shows("cardSelectProfile") }
        host.tap("cardSelectProfile")
        host.tap("Rossi Servizi Srl")
        // Two seconds let Home reload for the company profile before the grouping list is opened.
        host.runFor(2000)
        grouping("G-101")
        tapText(R.string.bill_grouping_detail_payments_electronic_invoice_modify_button)
        // The form counts as loaded once a value it holds is shown, and only then is the
        // confirmation typed.
        host.waitFor("the electronic invoice data") { "0000000" in host.texts() }
        host.type("textinput_pec_address_confirmation", "rossiservizi@pec.example.com")
        host.tap("buttonProceed")
        waitForText(string(R.string.bill_electronic_invoice_data_update_typ_title))
        host.tap("buttonAction")
        host.waitFor("the grouping, not the sent form") { host.shows("cardDigitalBill") }
        assertFalse(host.shows("buttonProceed"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `the documents - contracts, estimations, a communication and a ceased contract`() {
        home()
        navigate(R.id.documents_graph)
        host.waitFor("the contracts") { host.shows("contractCard") }
        // The request date in the card's header shows whole.
        val date = host.scroll("textViewHeaderValue") as TextView
        // A single line, with a visible rect as wide as the view, means the date is neither
        // wrapped nor clipped.
        assertTrue(date.lineCount == 1 && Rect().also { date.getGlobalVisibleRect(it) }.width() == date.width)
        host.tap("contractCard")
        host.waitFor("the contract's detail") { host.shows("cardAction") && showsText("Documento di identit") }
        host.back()
        tapText(R.string.documents_archive_estimations)
        host.waitFor("the estimations") { host.shows("contractCard") }
        host.tap("contractCard")
        host.waitFor("the estimation's detail") { host.shows("cardAction") && showsText("Preventivo firmato") }
        host.back()
        // Scrolled into view first, because the archive's entries can run below the screen.
        host.scroll(string(R.string.documents_archive_comunications))
        tapText(R.string.documents_archive_comunications)
        host.tap("documentCard")
        waitForText(string(R.string.document_download_notification_message))
        host.scroll(string(R.string.documents_archive_ceased_contracts))
        tapText(R.string.documents_archive_ceased_contracts)
        host.tap("documentCard")
        waitForText(string(R.string.document_download_notification_message))
    }

    @Test
    fun `the document upload opens`() {
        home()
        navigate(R.id.documents_graph)
        host.waitFor("the contracts") { host.shows("contractCard") }
        tapText(R.string.documents_contracts_upload_button)
        host.waitFor("the upload") { host.shows("buttonUploadFile") }
        // The upload screen must show its file button's label as well as the button itself.
        assertTrue(host.shows(string(R.string.document_upload_file_button)))
    }
}
