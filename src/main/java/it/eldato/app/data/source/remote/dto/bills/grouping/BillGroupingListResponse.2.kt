package it.eldato.app.data.source.remote.dto.bills.grouping

import com.ey.utils.strings.md5

import it.eldato.app.data.source.remote.dto.bank.toEntity
import it.eldato.app.data.source.remote.dto.common.definitions.bill.BillDeliveryTypeDef
import it.eldato.app.data.source.remote.dto.common.definitions.supply.SupplyTypeDef
import it.eldato.app.entity.bill.canShowElectronicInvoicing
import it.eldato.app.entity.bill.grouping.BillGrouping
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethod
import it.eldato.app.entity.bill.grouping.electronicinvoice.BillElectronicInvoiceData
import it.eldato.app.entity.bill.payment.PaymentMethod
import it.eldato.app.entity.profile.Profile

fun BillGroupingListResponse.toEntity(
    profile: Profile,
): List<BillGrouping> = billGroupingList.map { it.toEntity(profile) }

fun BillGroupingListResponse.BillGrouping.toEntity(profile: Profile) =
    BillGrouping(
        groupingContractId = id,
        serviceList = serviceList.map { SupplyTypeDef.toEntity(it) },
        address = buildBillAddress(),
        paymentMethod = buildPaymentMethod(),
        eInvoiceData = buildBillEInvoicingDataOrNull(profile),
        deliveryMethod = buildBillDeliveryMethod(),
        ownerContractData = contractAccountHolder.toEntity(),
    )

/**
 * The id is the MD5 of the address text, so groupings with identical address strings get the same
 * address id.
 */
fun BillGroupingListResponse.BillGrouping.buildBillAddress() =
    BillGrouping.Address(
        id = address.md5(),
        address = address,
    )

fun BillGroupingListResponse.ContractAccountHolder.toEntity() =
    BillGrouping.OwnerData(
        firstName = firstName,
        lastName = lastName,
        taxCodeOrVatNumber = taxCodeOrVatNumber,
    )

/**
 * Checks run in this order, so if several flags are set, paper wins over PEC and PEC wins over
 * email. If none is set, the result is Other.
 */
fun BillGroupingListResponse.BillGrouping.buildBillDeliveryMethod(): BillDeliveryMethod =
    when {
        isDeliveryTypePaper -> BillDeliveryMethod.Paper(address = deliveryAddress)
        isDeliveryTypePec -> BillDeliveryMethod.Pec(email = deliveryEmail)
        isDeliveryTypeMail -> BillDeliveryMethod.Email(email = deliveryEmail)
        else -> BillDeliveryMethod.Other
    }

/**
 * E-invoicing data is built only when the grouping's delivery types allow it for this profile.
 * Otherwise the result is null.
 */
fun BillGroupingListResponse.BillGrouping.buildBillEInvoicingDataOrNull(
    profile: Profile,
) = if (deliveryTypes.map { BillDeliveryTypeDef.toEntity(it) }.canShowElectronicInvoicing(profile = profile)) {
    BillElectronicInvoiceData(
        pec = eInvoicePec,
        sdiCode = eInvoiceRecipientCode,
    )
} else {
    null
}

/**
 * "NONE" means a payment bulletin, while any unrecognised code becomes None. For RID and SPOT the
 * bank data can still be null.
 */
fun BillGroupingListResponse.BillGrouping.buildPaymentMethod(): PaymentMethod =
    when (bankDirectDebitType) {
        "NONE" -> PaymentMethod.Bulletin
        "RID" -> PaymentMethod.BankDirectDebit(data = bankDirectDebitData?.toEntity())
        "SPOT" -> PaymentMethod.Spot(data = bankDirectDebitData?.toEntity())
        else -> PaymentMethod.None
    }
