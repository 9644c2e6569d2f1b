package it.eldato.app.business.bills

import it.eldato.app.dataaccess.repository.bills.BillsRepository
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.dataaccess.repository.supply.SupplyRepository
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.BillListFilterPayload
import it.eldato.app.entity.bill.payment.BillPaymentMethod
import it.eldato.app.entity.bill.payment.PaymentStatus
import java.lang.reflect.Proxy
import java.time.LocalDate
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Payable bills are the outstanding ones that can be paid; paying several at once needs two.
 */
class BillsInteractorImplTest {

    private inline fun <reified T : Any> unimplemented(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    private fun bill(id: String, canBePaid: Boolean) = Bill.Plain(
        BillId.build(id), null, "G1", LocalDate.now(), LocalDate.now(), PaymentStatus.Unpaid("Da pagare"),
        BillPaymentMethod.Bulletin("Bollettino"), 10.0, 10.0, emptyList(), Bill.DeliveryAddress.Email("a@b.it"), null,
        emptyList(), false, canBePaid, false, false, null, false, Bill.InstallmentPlanStatus.Unknown, null,
    )

    private val filters = mutableListOf<BillListFilterPayload>()

    private fun interactor(vararg bills: Bill.Plain) = BillsInteractorImpl(
        object : BillsRepository by unimplemented() {
            override suspend fun getBillListForCurrentProfile(filter: BillListFilterPayload) =
                Result.success(bills.toList()).also { filters += filter }
        },
        unimplemented<SupplyRepository>(),
        unimplemented<BusinessContinuityRepository>(),
    )

    @Test
    fun `payable bills are asked as outstanding and kept only when they can be paid`() = runTest {
        val payable = interactor(bill("A", true), bill("B", false), bill("C", true))
            .getPayableBillListForCurrentProfile().getOrThrow()

        assertEquals(listOf("A", "C"), payable.map { it.id.toString() })
        assertEquals(BillListFilterPayload(isUnpaid = true, isExpired = true), filters.single())
    }

    @Test
    fun `several bills can be paid together only when at least two are payable`() = runTest {
        assertFalse(interactor(bill("A", true), bill("B", false)).canPayMultipleBillsForCurrentProfile().getOrThrow())
        assertTrue(interactor(bill("A", true), bill("C", true)).canPayMultipleBillsForCurrentProfile().getOrThrow())
    }
}
