package it.eldato.app.data.source.remote.dto.bills.payment.banktransfer

import com.squareup.moshi.Json

/**
 * Data transfer object that holds data about bank transfer information for an user.
 */
data class BillBankTransferResponse(

    @Json(name = "beneficiary")
    val beneficiary: String,

    @Json(name = "iban")
    val iban: String,

    @Json(name = "totalAmount")
    val totalAmount: Double,

    @Json(name = "bankTransferId")
    val bankTransferId: String,

    @Json(name = "csn")
    val profileId: String
)
