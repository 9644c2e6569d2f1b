/*
 * Holds the body of an installment plan request response, together with the two HTTP codes that
 * the mapper uses to tell an automatically granted plan from one awaiting approval.
 */
package it.eldato.app.data.source.remote.dto.bills.installment

import com.squareup.moshi.Json

data class BillInstallmentPlanRequestResultDto(
    @Json(name = "requestId") val requestId: String,
    @Json(name = "type") val type: String,
    @Json(name = "docExpected") val docExpected: Boolean,
) {
    companion object {
        const val HTTP_CODE_AUTOMATIC = 200
        const val HTTP_CODE_TO_BE_APPROVED = 202
    }
}
