/*
 * Turns the remote bill-grouping list, read by Moshi through the @Json names, into domain
 * BillGrouping entities. The list-level toEntity maps each grouping with the caller's Profile.
 * Each grouping's toEntity then builds its address, payment method, e-invoicing data, delivery
 * method and owner data through the helpers below. The delivery checks compare the deliveryTypes
 * strings exactly, so "email" in lowercase matches none of them.
 */
package it.eldato.app.data.source.remote.dto.bills.grouping

import androidx.annotation.Keep
import com.squareup.moshi.Json
import it.eldato.app.data.source.remote.dto.bank.BankDirectDebitDataDto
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

@Keep
data class BillGroupingListResponse(

    @Json(name = "list")
    val billGroupingList: List<BillGrouping>,
) {

    @Keep
    data class BillGrouping(

        @Json(name = "groupingContractsId")
        val id: String,

        @Json(name = "services")
        val serviceList: List<String>,

        @Json(name = "supplyAddress")
        val address: String,

        //Data
        @Json(name = "domiciliationData")
        val bankDirectDebitData: BankDirectDebitDataDto?,
        @Json(name = "domiciliationType")
        val bankDirectDebitType: String,

        //Delivery
        @Json(name = "deliveryEmail")
        val deliveryEmail: String,
        @Json(name = "deliveryAddress")
        val deliveryAddress: String,
        @Json(name = "deliveryTypes")
        val deliveryTypes: List<String>,

        //e-Invoice
        @Json(name = "eiPEC")
        val eInvoicePec: String,
        @Json(name = "eiOfficeId")
        val eInvoiceRecipientCode: String,
        @Json(name = "eiXmlType")
        val eInvoiceXmlType: String,
        @Json(name = "eiMode")
        val eInvoiceMode: String,

        @Json(name = "contractAccountHolder")
        val contractAccountHolder: ContractAccountHolder,

    ) {

        /**
         * True only if the exact string "EMAIL" is one of the entries; any other entries in the
         * list do not change the result.
         */
        fun isDeliveryTypeMail() : Boolean {
            return deliveryTypes.contains("EMAIL")
        }

        fun isDeliveryTypePec() : Boolean {
            return deliveryTypes.contains("PEC")
        }

        fun isDeliveryTypePaper() : Boolean {
            return deliveryTypes.contains("PAPER")
        }

        /*
        * Digital delivery types are PEC & Mail
        * */
        fun isDeliveryTypeDigital() : Boolean {
            val isDeliveryTypeMail = isDeliveryTypeMail()
            val isDeliveryTypePec = isDeliveryTypePec()

            return (isDeliveryTypeMail || isDeliveryTypePec)
        }

    }

    @Keep
    data class ContractAccountHolder(

        @Json(name = "firstName")
        val firstName: String,

        @Json(name = "lastName")
        val lastName: String,

        @Json(name = "cfPiva")
        val taxCodeOrVatNumber: String,

    ) {
        /**
         * Built once when the holder is created and kept outside the constructor, so it plays no
         * part in equals or copy; for example "Anna" and "Neri" give "Anna Neri".
         */
        val contactName = "$firstName $lastName"
    }
}

fun BillGroupingListResponse.toEntity(
    profile: Profile,
): List<BillGrouping> = billGroupingList.map { it.toEntity(profile) }

fun BillGroupingListResponse.BillGrouping.toEntity(profile: Profile) =
    BillGrouping(
        id = id,
        serviceList = serviceList.map { SupplyTypeDef.toEntity(it) },
        address = buildBillAddress(),
        paymentMethod = buildPaymentMethod(),
        eInvoicingData = buildBillEInvoicingDataOrNull(profile),
        billDeliveryMethod = buildBillDeliveryMethod(),
        ownerData = contractAccountHolder.toEntity(),
    )

/**
 * The id is the md5 of the address text, so two groupings with the same address string get the
 * same Address id.
 */
fun BillGroupingListResponse.BillGrouping.buildBillAddress() =
    BillGrouping.Address(
        id = address.md5(),
        value = address,
    )

fun BillGroupingListResponse.ContractAccountHolder.toEntity() =
    BillGrouping.OwnerData(
        firstName = firstName,
        lastName = lastName,
        taxCodeOrVatNumber = taxCodeOrVatNumber,
    )

fun BillGroupingListResponse.BillGrouping.buildBillDeliveryMethod(): BillDeliveryMethod =
    when {
        isDeliveryTypePaper() -> BillDeliveryMethod.Paper(address = deliveryAddress)
        isDeliveryTypePec() -> BillDeliveryMethod.Pec(email = deliveryEmail)
        isDeliveryTypeMail() -> BillDeliveryMethod.Email(email = deliveryEmail)
        else -> BillDeliveryMethod.Other
    }

fun BillGroupingListResponse.BillGrouping.buildBillEInvoicingDataOrNull(
    profile: Profile,
) = if (canShowElectronicInvoicing(deliveryTypes.map { BillDeliveryTypeDef.toEntity(it) }, profile = profile)) {
    BillElectronicInvoiceData(
        pec = eInvoicePec,
        recipientCode = eInvoiceRecipientCode,
    )
} else {
    null
}

fun BillGroupingListResponse.BillGrouping.buildPaymentMethod(): PaymentMethod =
    when (bankDirectDebitType) {
        "NONE" -> PaymentMethod.Bulletin
        "RID" -> PaymentMethod.BankDirectDebit(bankDirectDebitData = bankDirectDebitData?.toEntity())
        "SPOT" -> PaymentMethod.Spot(bankDirectDebitData = bankDirectDebitData?.toEntity())
        else -> PaymentMethod.None
    }
