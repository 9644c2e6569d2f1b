/*
 * Parses hand-built JSON into BillListResponse and BillInstallmentListResponse with fromJson, then
 * checks the mapping to Bill entities and installment plans for one private profile. The bill
 * helper starts from a full set of default fields and lets each case override or add keys, so each
 * bill differs only in what it tests; response wraps the bills in a list with an optional report.
 * The first test reads payment status, action and installment state per bill. The second feeds
 * mapped bills into the installment mapping, which gives each plan the services of the bill
 * carrying its installmentId.
 */
package it.eldato.app.data.source.remote.dto.bills

import it.eldato.app.data.json.fromJson
import it.eldato.app.data.source.remote.dto.bills.installment.BillInstallmentListResponse
import it.eldato.app.data.source.remote.dto.bills.installment.toEntity
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.BillListWithPaymentReport
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanId
import it.eldato.app.entity.bill.payment.PaymentStatus
import it.eldato.app.entity.profile.Profile
import java.time.LocalDate
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BillMappingTest {

    private val profile = Profile.Plain.Private("P1", "1000", true, true, "Ada", "Rossi", "RSSDAA80A01A944X")

    /**
     * Values are raw JSON fragments: strings carry their own escaped quotes, while null, booleans
     * and numbers go in bare.
     */
    private fun bill(id: String, status: String, vararg fields: Pair<String, String>): String {
        // The default services hold one GAS line and one ELECTRIC line listed twice; after
        // deduplication they total 30 + 50 = 80.
        val json = linkedMapOf(
            "billIdRefs" to "\"$id\"", "bulletinNumber" to "\"B$id\"", "emissionDate" to "1709290800000",
            "expireDate" to "1711966800000", "installmentParent" to "false", "groupingContractsId" to "\"G1\"",
            "paymentStatus" to "\"$status\"", "paymentType" to "\"Bollettino\"", "deliveryTypes" to "[\"EMAIL\"]",
            "deliveryEmail" to "\"ada@example.com\"", "underthreshold" to "false", "onlinePaymentEnabled" to "true",
            "bankTransferEnabled" to "true", "pagoPaEnabled" to "true", "refundEnabled" to "false", "amount" to "80.0",
            "residual" to "80.0", "tari" to "false",
            "companyServices" to """[{"billIdRef": "0042", "type": "GAS", "amount": 30.0},
                {"billIdRef": "0041", "type": "ELECTRIC", "amount": 50.0}, {"billIdRef": "0041", "type": "ELECTRIC", "amount": 50.0}]""",
        )
        // linkedMapOf keeps key order; a repeated key replaces its default in place, for example
        // bulletinNumber to null, and new keys are appended.
        json.putAll(fields)
        // Produces one JSON object such as {"billIdRefs": "1", ...}.
        return json.entries.joinToString(",", "{", "}") { "\"${it.key}\": ${it.value}" }
    }

    /**
     * report defaults to the JSON literal null; the !! fails the test if parsing yields null.
     */
    private fun response(vararg bills: String, report: String = "null") =
        "{\"list\": [${bills.joinToString(",")}], \"report\": $report}".fromJson<BillListResponse>()!!

    @Test
    fun `bills map payment status, payment action and installment plan status`() {
        // One bill per case: paid with date and time, unpaid with installments enabled, expired
        // with no bulletin, TARI installment parent, and not-to-pay with refund and paper
        // delivery.
        val result = response(
            bill("1", "PAID", "paymentDate" to "\"20240305\"", "paymentTime" to "\"101500\""),
            bill("2", "UNPAID", "installmentEnabled" to "true"),
            bill("3", "EXPIRED", "bulletinNumber" to "null", "installmentEnabled" to "false"),
            bill("4", "UNPAID", "tari" to "true", "installmentParent" to "true", "installmentId" to "\"IP1\""),
            bill("5", "NOT_TO_PAY", "onlinePaymentEnabled" to "false", "refundEnabled" to "true", "deliveryTypes" to "[\"PAPER\"]", "deliveryAddress" to "\"Via Roma 1\""),
            report = """{"status": "EXPIRING", "billNumber": 2}""",
        ).toEntityWithPaymentReport(profile)
        val bills = result.billList

        val paid = bills[0].paymentStatus as PaymentStatus.Paid
        // paymentDate "20240305" and paymentTime "101500" are read as yyyyMMdd and HHmmss, giving
        // 2024-03-05 and 10:15.
        assertEquals(LocalDate.of(2024, 3, 5), paid.paidOnDate)
        assertEquals(LocalTime.of(10, 15), paid.paidOnTime)
        // A paid bill offers no action.
        assertEquals(null, bills[0].getPaymentAction())

        assertTrue(bills[1].canBePaid)
        assertEquals(Bill.PaymentAction.PAY_NOW, bills[1].getPaymentAction())
        // installmentEnabled true on an unpaid bill that is not an installment parent gives
        // Activable.
        assertEquals(Bill.InstallmentPlanStatus.Activable, bills[1].installmentPlanStatus)
        // services are deduplicated and ordered electricity first
        assertEquals(listOf("41", "42"), bills[1].serviceList.map { (it as Bill.Service.Supply).billIdRefToDisplay })

        // no bulletin, nothing to pay online
        assertTrue(bills[2].paymentStatus is PaymentStatus.Expired)
        // onlinePaymentEnabled stays true from the defaults; only the null bulletin makes this
        // bill unpayable.
        assertFalse(bills[2].canBePaid)
        // installmentEnabled false gives NotActivable, unlike the Activable case above.
        assertEquals(Bill.InstallmentPlanStatus.NotActivable, bills[2].installmentPlanStatus)

        // tari true selects the TARI information action in place of PAY_NOW.
        assertEquals(Bill.PaymentAction.HOW_TO_PAY_TARI_INFO, bills[3].getPaymentAction())
        // installmentParent true with an installmentId gives Active, carrying the id built from
        // "IP1".
        assertEquals(
            InstallmentPlanId.build("IP1"),
            (bills[3].installmentPlanStatus as Bill.InstallmentPlanStatus.Active).installmentPlanId,
        )

        assertTrue(bills[4].paymentStatus is PaymentStatus.NotPayable)
        // NOT_TO_PAY maps to NotPayable, and with refundEnabled true the action is REQUEST_REFUND.
        assertEquals(Bill.PaymentAction.REQUEST_REFUND, bills[4].getPaymentAction())
        // With PAPER delivery, deliveryAddress becomes a physical address in place of the default
        // email.
        assertEquals(Bill.DeliveryAddress.Physical("Via Roma 1"), bills[4].deliveryAddress)
        // This bill sets no installmentEnabled and is not a parent; its status is Unknown.
        assertEquals(Bill.InstallmentPlanStatus.Unknown, bills[4].installmentPlanStatus)

        // Report status EXPIRING with billNumber 2 gives Expiring(2), while a response whose
        // report is null gives NoReport.
        assertEquals(BillListWithPaymentReport.PaymentReport.Expiring(2), result.paymentReport)
        assertEquals(BillListWithPaymentReport.PaymentReport.NoReport, response(bill("6", "PAID")).toEntityWithPaymentReport(profile).paymentReport)
    }

    @Test
    fun `installments are grouped into plans with the services of their bills`() {
        // Bills mapped without the report, for the installment mapping to look up services.
        val bills = response(
            bill("1", "UNPAID", "installmentParent" to "true", "installmentId" to "\"IP1\""),
            bill("2", "UNPAID"),
        ).toEntityList(profile)
        // Builds one installment; the status string fills both customerTranscoding and the macro
        // status name.
        fun installment(plan: String, number: Int, status: String, expire: Long) = """
            {"bulletinNumber": "BN$number", "payableId": "PAY$number", "groupingContractsId": "G1", "installmentPlan": "$plan",
             "installmentProgressiveNumber": $number, "invoiceNumberList": ["0001"], "amount": 10.0, "residual": 10.0,
             "installmentType": "R", "bankTransferEnabled": true, "companyName": "Eldato", "domicilied": false,
             "emissionDate": 1709290800000, "expireDate": $expire, "insidePagoPaDelay": false, "onlinePaymentEnabled": true,
             "pagoPaEnabled": true, "paymentStatusTranscoding": {"cmsId": "c", "customerTranscoding": "$status",
             "macroStatus": {"description": "", "name": "$status"}, "onlinePaymentEnabled": true, "transcoding": "t"}}
        """
        // Installments arrive out of order and across two plans: IP1 number 2, IP2 number 1, then
        // IP1 number 1.
        val plans = """{"list": [${installment("IP1", 2, "UNPAID", 1714558800000)}, ${installment("IP2", 1, "PAID", 1711966800000)},
            ${installment("IP1", 1, "EXPIRED", 1711966800000)}]}""".fromJson<BillInstallmentListResponse>()!!.toEntity(bills)

        // One plan per distinct installmentPlan value.
        assertEquals(listOf("IP1", "IP2"), plans.map { it.id.value })
        val plan = plans[0]
        // Within a plan the installments come out as 1, 2, although the input listed number 2
        // first.
        assertEquals(listOf(1, 2), plan.installmentList.map { it.installmentProgressiveNumber })
        // Both installments list "0001"; the displayed list holds it once, without the leading
        // zeros.
        assertEquals(listOf("1"), plan.invoiceNumberListToDisplay)
        // Services come from bill 1, whose installmentId is IP1: 30 + 50 = 80 after deduplication.
        assertEquals(80.0, plan.serviceList.sumOf { it.amount }, 0.0)
        // totalAmount sums the installment amounts, 10 + 10 = 20, not the bill amounts.
        assertEquals(20.0, plan.totalAmount, 0.0)
        assertEquals(2, plan.latestInstallment?.installmentProgressiveNumber)
        // The EXPIRED installment is payable too.
        assertTrue(plan.installmentList.all { it.canBePaid })
        // IP2 matches no bill, so it has no services; its single installment is PAID and cannot be
        // paid.
        assertTrue(plans[1].serviceList.isEmpty())
        assertFalse(plans[1].installmentList.single().canBePaid)
    }
}
