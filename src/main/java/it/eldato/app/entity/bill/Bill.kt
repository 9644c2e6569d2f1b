package it.eldato.app.entity.bill

import it.eldato.app.entity.bill.payment.BillPaymentMethod
import it.eldato.app.entity.bill.payment.PaymentMode
import it.eldato.app.entity.bill.payment.PaymentStatus
import java.time.LocalDate

/**
 * Copies every field of the plain bill unchanged. Only availablePaymentModes is new.
 */
fun Bill.Plain.toDetailEntity(availablePaymentModes: List<PaymentMode>) =
    Bill.Detail(
        id = id,
        bulletinId = bulletinId,
        groupingContractsId = groupingContractsId,
        emissionDate = emissionDate,
        expirationDate = expirationDate,
        paymentStatus = paymentStatus,
        paymentMethod = paymentMethod,
        amount = amount,
        residualAmount = residualAmount,
        deliveryTypes = deliveryTypes,
        deliveryAddress = deliveryAddress,
        supplyAddress = supplyAddress,
        serviceList = serviceList,
        isUnderThreshold = isUnderThreshold,
        canBePaid = canBePaid,
        hasCredit = hasCredit,
        canShowElectronicInvoicing = canShowElectronicInvoicing,
        messageToDisplay = messageToDisplay,
        isEnvironmentTari = isEnvironmentTari,
        installmentPlanStatus = installmentPlanStatus,
        bollettaSmartLink = bollettaSmartLink,
        availablePaymentModes = availablePaymentModes,
    )

/**
 * Relies on the incoming order. It returns fewer than two bills when the list is shorter.
 */
fun <T : Bill> List<T>.filterHighlighted() = take(2)

fun <T : Bill> List<T>.filterPayable() = filter(Bill::canBePaid)

fun List<Bill.Service>.sorted() = this.sortedWith(serviceListSortingComparator)

/**
 * Orders electricity, gas, heating, water and environment, then other services. sortedWith is
 * stable, so ties keep their original order.
 */
private val serviceListSortingComparator =
    Comparator<Bill.Service> { o1, o2 ->
        val serviceIndex1 = o1.getSortingIndex()
        val serviceIndex2 = o2.getSortingIndex()
        when {
            serviceIndex1 < serviceIndex2 -> -1
            serviceIndex1 > serviceIndex2 -> 1
            else -> 0
        }
    }

private fun Bill.Service.getSortingIndex() =
    when (val service = this) {
        is Bill.Service.Supply ->
            when (service.type) {
                Bill.Service.Supply.Type.ELECTRICITY -> 1
                Bill.Service.Supply.Type.GAS -> 2
                Bill.Service.Supply.Type.HEATING -> 3
                Bill.Service.Supply.Type.WATER -> 4
                Bill.Service.Supply.Type.ENVIRONMENT -> 5
            }
        is Bill.Service.Other -> 6
    }

/**
 * Checks if the emission date of the bill is less than or equal to the minimum reference date.
 *
 * @param minimumReferenceDate The minimum date to compare with the bill's emission date.
 * @return `true` if the emission date is less than or equal to the minimum reference date, `false` otherwise.
 */
fun Bill.Plain.isEmissionDateLessThanMinimumReferenceDate(minimumReferenceDate: LocalDate) = emissionDate <= minimumReferenceDate

/**
 * The range is inclusive at both ends and covers six days. For today the 10th, bills emitted from
 * the 5th to the 10th match.
 */
fun Bill.Plain.isWithinEmissionDaysRange(today: LocalDate) = emissionDate in today.minusDays(5)..today
