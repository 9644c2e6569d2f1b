package it.eldato.app.data.source.remote.dto.bills.grouping

import androidx.annotation.Keep
import com.squareup.moshi.Json
import it.eldato.app.data.source.remote.dto.bank.BankDirectDebitDataDto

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

        fun isDeliveryTypeMail() : Boolean {
            // The match is exact and case-sensitive, so "email" does not count as EMAIL.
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

            // The list can hold several types, so this and isDeliveryTypePaper() can both be true.
            // PAPER alone gives false.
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
         * Computed once at construction and declared in the body, so it is not part of equals,
         * hashCode or toString. An empty last name leaves a trailing space, as in "Anna ".
         */
        val contactName = "$firstName $lastName"
    }
}
