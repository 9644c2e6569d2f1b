/*
 * Maps the request-result DTO to an entity whose subtype is chosen by the HTTP status code, not by
 * any body field.
 */
@file:JvmName("BillInstallmentPlanRequestResultDtoKt")

package it.eldato.app.data.source.remote.dto.bills.installment

import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanRequestResult

@Throws(IllegalArgumentException::class)
fun BillInstallmentPlanRequestResultDto.toEntity(httpResponseCode: Int): InstallmentPlanRequestResult =
    when (httpResponseCode) {
        BillInstallmentPlanRequestResultDto.HTTP_CODE_AUTOMATIC ->
            InstallmentPlanRequestResult.Automatic(requestId = requestId, type = type, docExpected = docExpected)
        BillInstallmentPlanRequestResultDto.HTTP_CODE_TO_BE_APPROVED ->
            InstallmentPlanRequestResult.ToBeApproved(requestId = requestId, type = type, docExpected = docExpected)
        else -> throw IllegalArgumentException("Unhandled http code $httpResponseCode")
    }
