/*
 * Calls UI state builders directly with the Robolectric application's resources and domain values,
 * then compares fields with resource strings and drawable ids. There is no view model and no state
 * shared between tests. Each test covers one builder: period choices, the filter count, the
 * grouping detail cards and the payment method thank-you title.
 */
package it.eldato.app.presentation.bills

import android.app.Application
import it.eldato.app.R
import it.eldato.app.entity.bill.BillListFilterPayload.Period
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethod
import it.eldato.app.entity.bill.grouping.electronicinvoice.BillElectronicInvoiceData
import it.eldato.app.entity.bill.payment.PaymentMethod
import it.eldato.app.presentation.bills.grouping.detail.uiState.BillGroupingDetailUiState
import it.eldato.app.presentation.bills.list.uistate.BillListFilterPeriodUiState
import it.eldato.app.presentation.bills.list.uistate.BillListFilterStatusUiState
import it.eldato.app.presentation.bills.paymentMethod.uiState.BillPaymentMethodTYPUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Bill list filters, grouping detail cards and the payment method thank-you page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillsUiStateTest {

    /**
     * A getter, so every use reads the resources of the application Robolectric set up for the
     * current test.
     */
    private val res get() = RuntimeEnvironment.getApplication().resources

    @Test
    fun `the bill list offers four periods with the last year preselected and the custom one last`() {
        val periods = BillListFilterPeriodUiState.build(res)
        // The first three periods come in this fixed order, and the custom period is expected
        // last.
        assertEquals(listOf(Period.LastMonth, Period.LastThreeMonth, Period.LastYear), periods.take(3).map { it.period })
        assertTrue(periods.last().period is Period.Custom)
        // Only the third entry, the last year, is preselected.
        assertEquals(listOf(false, false, true, false), periods.map { it.isPreselected })
        // The label shown for an entry comes from its toString.
        assertEquals(res.getString(R.string.bill_list_filter_period_last_year), periods[2].toString())
    }

    @Test
    fun `the filter badge counts every set code and every enabled status`() {
        // A state built with all defaults counts no filters.
        assertEquals(0, BillListFilterStatusUiState().enabledFiltersCount)
        // The contract code is counted even though it is empty, so the count goes by presence: 1
        // for the code plus 2 enabled statuses gives 3.
        assertEquals(
            3,
            BillListFilterStatusUiState(contractId = "", paidStatusEnabled = true, unpaidStatusEnabled = true).enabledFiltersCount,
        )
    }

    @Test
    fun `the grouping detail shows the delivery address only where it can be changed`() {
        // No delivery method, or the Other method, produces no address card.
        assertNull(BillGroupingDetailUiState.buildAddressCardOrNull(res, null))
        assertNull(BillGroupingDetailUiState.buildAddressCardOrNull(res, BillDeliveryMethod.Other))
        // Paper delivery shows its postal address with the location icon, while the Pec case below
        // shows its address with the email icon.
        val paper = BillGroupingDetailUiState.buildAddressCardOrNull(res, BillDeliveryMethod.Paper("Via Roma 1"))!!
        assertEquals(listOf("Via Roma 1"), paper.subItemList.map { it.value })
        assertEquals(R.drawable.ic_location, paper.imageResId)
        val email = BillGroupingDetailUiState.buildAddressCardOrNull(res, BillDeliveryMethod.Pec("ada@example.com"))!!
        assertEquals(listOf("ada@example.com"), email.subItemList.map { it.value })
        assertEquals(R.drawable.ic_email, email.imageResId)
    }

    @Test
    fun `the electronic invoice card is left out without data and shows a dash for a blank code`() {
        // No electronic invoice data produces no card at all.
        assertNull(BillGroupingDetailUiState.buildElectronicInvoiceOrNull(res, null))
        // A blank code, here a single space, is shown as "-" in the first row, with the address in
        // the second.
        val card = BillGroupingDetailUiState.buildElectronicInvoiceOrNull(res, BillElectronicInvoiceData("pec@example.com", " "))!!
        assertEquals(listOf("-", "pec@example.com"), card.subItemList.map { it.value })
    }

    @Test
    fun `the payment method thank-you title follows the current method and the chosen mode`() {
        // Local helper that keeps only the title of the navigation arguments.
        fun title(current: PaymentMethod, selectedId: String?) =
            BillPaymentMethodTYPUiState.buildTypNavArgs(res, current, selectedId).title
        // Each case pairs a current method with a chosen mode. Direct debit moving to
        // click_and_pay gets the card update title. A bulletin gets the generic update title. No
        // method with direct_debit gets the enable title. No method and no choice gets an empty
        // title.
        assertEquals(
            res.getString(R.string.bill_payment_method_typ_update_cc_bs_title),
            title(PaymentMethod.BankDirectDebit(null), "click_and_pay"),
        )
        assertEquals(res.getString(R.string.bill_payment_method_typ_update_payment_method_bs_title), title(PaymentMethod.Bulletin, "click_and_pay"))
        assertEquals(res.getString(R.string.bill_payment_method_typ_enable_bank_direct_debit_bs_title), title(PaymentMethod.None, "direct_debit"))
        assertEquals("", title(PaymentMethod.None, null))
    }
}
