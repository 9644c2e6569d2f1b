/*
 * Declares the bill payment calls: fetching bank transfer data for a set of bills, and fetching
 * the data needed to start a payment for a single bill or for an installment plan. All
 * start-payment calls, including click-and-pay, use the same bulletin payment path. They differ
 * only in their query parameters and in the response type they parse. Each call returns the raw
 * Response for the caller to check.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.bills.payment.BillPaymentClickAndPayResponse
import it.eldato.app.data.source.remote.dto.bills.payment.BillStartPaymentDataResponse
import it.eldato.app.data.source.remote.dto.bills.payment.banktransfer.BillBankTransferResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * API definition for bills payment operations.
 */
interface BillsPaymentApi {

    companion object {
        const val BILL_BANK_TRANSFER = "mw/v1/profile/{profileId}/bill/bank/transfer/{billIdList}"
        /**
         * This is the same template as GET_INSTALLMENT_PLAN_PAYMENT_URL. getBillStartPaymentData
         * and performClickAndPayPayment both call it; performClickAndPayPayment defaults mode to
         * "SPOT" and parses a click-and-pay response.
         */
        const val GET_BILL_PAYMENT_URL = "mw/v1/profile/{profileId}/bill/{bulletinId}/payment"
        const val GET_INSTALLMENT_PLAN_PAYMENT_URL = "mw/v1/profile/{profileId}/bill/{bulletinId}/payment"

        // region path variables names

        const val PATH_PROFILE_ID = "profileId"
        const val PATH_BILL_ID_LIST = "billIdList"
        const val PATH_BULLETIN_ID = "bulletinId"

        // endregion

        // region query parameters names

        const val QUERY_BILL_ID = "id"
        /**
         * Shares the wire name "id" with QUERY_BILL_ID, so on the shared path an installment
         * request differs only by its extra parentId parameter.
         */
        const val QUERY_INSTALLMENT_PLAN_ID = "id"
        const val QUERY_PAYMENT_MODE = "mode"
        const val QUERY_PARENT_ID = "parentId"

        // endregion
    }

    /**
     * Requests the bank transfer data for the given bills.
     */
    @GET(BILL_BANK_TRANSFER)
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON, NEEDS_TOKEN)
    suspend fun getBillBankTransferData(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_BILL_ID_LIST) billIdList: String,
    ): Response<BillBankTransferResponse>

    /**
     * Requests the start bill payment data.
     */
    @GET(GET_BILL_PAYMENT_URL)
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON, NEEDS_TOKEN)
    suspend fun getBillStartPaymentData(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_BULLETIN_ID) bulletinId: String,
        @Query(QUERY_BILL_ID) billId: String,
        @Query(QUERY_PAYMENT_MODE) mode: String
    ): Response<BillStartPaymentDataResponse>

    /**
     * For example, bulletin "B1", plan "P2", parent "X" and mode "M" request
     * "mw/v1/profile/{profileId}/bill/B1/payment?id=P2&parentId=X&mode=M".
     */
    @GET(GET_INSTALLMENT_PLAN_PAYMENT_URL)
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON, NEEDS_TOKEN)
    suspend fun getInstallmentStartPaymentData(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_BULLETIN_ID) bulletinId: String,
        @Query(QUERY_INSTALLMENT_PLAN_ID) installmentPlanId: String,
        @Query(QUERY_PARENT_ID) parentId: String,
        @Query(QUERY_PAYMENT_MODE) mode: String
    ): Response<BillStartPaymentDataResponse>

    /**
     * Performs the "click-and-pay" payment.
     * It uses "SPOT" as default payment mode.
     */
    @GET(GET_BILL_PAYMENT_URL)
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON, NEEDS_TOKEN)
    suspend fun performClickAndPayPayment(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_BULLETIN_ID) bulletinId: String,
        @Query(QUERY_BILL_ID) billId: String,
        @Query(QUERY_PAYMENT_MODE) mode: String = "SPOT"
    ): Response<BillPaymentClickAndPayResponse>

}
