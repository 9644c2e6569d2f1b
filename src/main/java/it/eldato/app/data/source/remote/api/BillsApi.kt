/*
 * Declares the bill endpoints as suspend functions, and the HTTP client builds each request from
 * the method annotations. It fills each {placeholder} in the companion's templates from the @Path
 * arguments and adds the @Query arguments as URL parameters. Templates that start with {apiMode}
 * take their first segment from the caller; the grouping, installment and refund endpoints are
 * fixed under "mw". Every call sends the same three header constants and returns the raw Response,
 * so the caller has to check status codes and error bodies.
 */
package it.eldato.app.data.source.remote.api

import it.eldato.app.data.source.remote.dto.bills.BillListResponse
import it.eldato.app.data.source.remote.dto.bills.deliverymethod.BillDeliveryMethodUpdateRequest
import it.eldato.app.data.source.remote.dto.bills.domiciliation.BillUpdatePaymentMethodRequest
import it.eldato.app.data.source.remote.dto.bills.electronicinvoice.BillGroupingElectronicInvoiceDataUpdateRequest
import it.eldato.app.data.source.remote.dto.bills.grouping.BillGroupingListResponse
import it.eldato.app.data.source.remote.dto.bills.installment.BillInstallmentListResponse
import it.eldato.app.data.source.remote.dto.bills.installment.BillInstallmentPlanRequestResultDto
import it.eldato.app.data.source.remote.dto.bills.payment.PaymentMethodListResponse
import it.eldato.app.data.source.remote.dto.bills.refund.BillRefundRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * API Definition for bills.
 */
interface BillsApi {

    companion object {
        /**
         * The fixed groupBy query is part of the template, so the dynamic parameters of
         * getBillList are added after it with "&".
         */
        const val BILL_LIST = "{apiMode}/v1/profile/{profileId}/bill/list?groupBy=PLICO"
        const val BILL_INSTALLMENT_LIST = "{apiMode}/v1/profile/{profileId}/bill/installment/list"
        const val BILL_PAYMENT_MODES = "{apiMode}/v1/profile/{profileId}/bill/payment/list?groupBy=PLICO"
        /**
         * Built at compile time from BILL_PAYMENT_MODES, giving
         * ".../bill/payment/list?groupBy=PLICO&billType=INSTALLMENT". Editing the base template
         * changes this path too.
         */
        const val INSTALLMENT_PAYMENT_MODES = "${BILL_PAYMENT_MODES}&billType=INSTALLMENT"
        /**
         * Unlike BILL_LIST, this endpoint is read as a single BillListResponse.Bill and not as a
         * list.
         */
        const val LATEST_BILL = "{apiMode}/v1/profile/{profileId}/bill/last"

        const val BILL_GROUPING_LIST = "{apiMode}/v1/profile/{profileId}/bill/grouping/list"
        /**
         * Switch and update both take a PUT with the same BillDeliveryMethodUpdateRequest body.
         * They differ only in the last path segment.
         */
        const val BILL_DELIVERY_METHOD_SWITCH = "mw/v1/profile/{profileId}/bill/grouping/{billGroupingId}/delivery/switch"
        const val BILL_DELIVERY_METHOD_UPDATE = "mw/v1/profile/{profileId}/bill/grouping/{billGroupingId}/delivery/update"
        /**
         * Sent as a POST, while the other grouping changes here use PUT.
         */
        const val BILL_GROUPING_UPDATE_PAYMENT_METHOD = "mw/v1/profile/{profileId}/bill/grouping/{billGroupingId}/domiciliation"
        const val BILL_GROUPING_ELECTRONIC_INVOICE_DATA_UPDATE = "mw/v1/profile/{profileId}/bill/grouping/{billGroupingId}/eiData/update"

        /**
         * These bill-level actions are keyed by billId, while the endpoints above are keyed by
         * billGroupingId.
         */
        const val BILL_INSTALLMENT = "mw/v1/profile/{profileId}/bill/{billId}/installment"
        const val BILL_REFUND = "mw/v1/profile/{profileId}/bill/{billId}/refund"

        // region path variables names

        const val PATH_API_MODE = "apiMode"
        const val PATH_PROFILE_ID = "profileId"
        const val PATH_BILL_GROUPING_ID = "billGroupingId"
        const val PATH_BILL_ID = "billId"

        // endregion

        // region query parameters names

        const val QUERY_CLIENT_CODE = "bp"
        /**
         * Has the same wire name as QUERY_INSTALLMENT_PLAN_ID, so the server sees a bill id and a
         * plan id under the same "id" key.
         */
        const val QUERY_BILL_ID = "id"
        /**
         * getBillList passes both emission bounds as Long millis, which are written as decimal
         * text. A null bound is left out of the query.
         */
        const val QUERY_EMISSION_DATE_FROM = "emissionDateFrom"
        const val QUERY_EMISSION_DATE_TO = "emissionDateTo"
        /**
         * getBillList binds this name to four parameters, and each non-null one adds a repeated
         * entry. For example, paymentStatus1 "A" and paymentStatus3 "B" with the others null give
         * "&paymentStatus=A&paymentStatus=B"; if all four are null, none is sent.
         */
        const val QUERY_PAYMENT_STATUS = "paymentStatus"
        const val QUERY_CONTRACT_ID = "contractId"
        const val QUERY_GROUPING_CONTRACTS_ID = "groupingContractsId"
        const val QUERY_BULLETIN_ID = "bulletinId"
        /**
         * getInstallmentPaymentModes sends the plan id as "id=...", the same key
         * getBillPaymentModes uses for the bill id.
         */
        const val QUERY_INSTALLMENT_PLAN_ID = "id"
        const val QUERY_POD_OR_PDR = "podOrPdr"
        /**
         * Sent as "true" or "false". enableReport has no default, so every caller of getBillList
         * has to pass it, and passing null leaves the parameter out.
         */
        const val QUERY_REPORT = "report"

        // endregion

        fun getPathForBillPdfDownload(profileId: String, billId: String): String {
            // Values go into the string unchanged. Profile "p1" and bill "b9" give
            // "mw/v1/profile/p1/bill/export/pdf/b9", and a path like this can be given to
            // checkBillPdfAvailability through @Url.
            return "mw/v1/profile/$profileId/bill/export/pdf/$billId"
        }

        /**
         * Matches getPathForBillPdfDownload except for the extra "/detail" segment before
         * "/export".
         */
        fun getPathForBillDetailPdfDownload(profileId: String, billId: String): String {
            return "mw/v1/profile/$profileId/bill/detail/export/pdf/$billId"
        }

        /**
         * Unlike the bill PDF paths, this one carries its inputs as query parameters, not path
         * segments. The emission date is written as its decimal Long, so 123 gives
         * "emissionDate=123".
         */
        fun getPathForInstallmentPlanPdfDownload(
            profileId: String,
            companyName: String,
            docType: String,
            emissionDateInMillis: Long,
            groupingContractsId: String
        ): String {
            // The arguments are joined in a fixed order (companyName, docType, emissionDate,
            // groupingContractsId), and the values are inserted as given.
            return "mw/v1/profile/$profileId/bill/installment/plan/export/pdf?companyName=$companyName" +
                    "&docType=$docType&emissionDate=$emissionDateInMillis&groupingContractsId=$groupingContractsId"
        }
    }

    // region billing list management

    @GET(BILL_LIST)
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON, NEEDS_TOKEN)
    suspend fun getBillList(
        @Path(PATH_API_MODE) apiMode: String,
        @Path(PATH_PROFILE_ID) profileId: String,
        @Query(QUERY_CLIENT_CODE) clientCode: String,
        @Query(QUERY_BILL_ID) billId: String? = null,
        @Query(QUERY_POD_OR_PDR) podOrPdr: String? = null,
        @Query(QUERY_CONTRACT_ID) contractId: String? = null,
        @Query(QUERY_GROUPING_CONTRACTS_ID) groupingContractsId: String? = null,
        @Query(QUERY_EMISSION_DATE_FROM) emissionDateFromMillis: Long? = null,
        @Query(QUERY_EMISSION_DATE_TO) emissionDateToMillis: Long? = null,
        @Query(QUERY_PAYMENT_STATUS) paymentStatus1: String? = null,
        @Query(QUERY_PAYMENT_STATUS) paymentStatus2: String? = null,
        @Query(QUERY_PAYMENT_STATUS) paymentStatus3: String? = null,
        @Query(QUERY_PAYMENT_STATUS) paymentStatus4: String? = null,
        @Query(QUERY_REPORT) enableReport: Boolean?
    ): Response<BillListResponse>


    /**
     * Takes only the two path values; there are no filters, unlike getBillList.
     */
    @GET(BILL_INSTALLMENT_LIST)
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON, NEEDS_TOKEN)
    suspend fun getBillInstallmentList(
        @Path(PATH_API_MODE) apiMode: String,
        @Path(PATH_PROFILE_ID) profileId: String
    ): Response<BillInstallmentListResponse>

    /**
     * Returns only the most recent bill for the profile, using the same Bill model as the list
     * response.
     */
    @GET(LATEST_BILL)
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON, NEEDS_TOKEN)
    suspend fun getLatestBill(
        @Path(PATH_API_MODE) apiMode: String,
        @Path(PATH_PROFILE_ID) profileId: String
    ): Response<BillListResponse.Bill>

    @HEAD
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON, NEEDS_TOKEN)
    suspend fun checkBillPdfAvailability(
        @Url url: String
    ): Response<Void>

    // endregion

    // region bill payment

    @GET(BILL_PAYMENT_MODES)
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON, NEEDS_TOKEN)
    suspend fun getBillPaymentModes(
        @Path(PATH_API_MODE) apiMode: String,
        @Path(PATH_PROFILE_ID) profileId: String,
        @Query(QUERY_BULLETIN_ID) bulletinId: String,
        @Query(QUERY_BILL_ID) billId: String
    ): Response<PaymentMethodListResponse>

    /**
     * Uses the installment variant of the payment-list template. The plan id is sent under the
     * same "id" key that getBillPaymentModes uses for the bill id.
     */
    @GET(INSTALLMENT_PAYMENT_MODES)
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON, NEEDS_TOKEN)
    suspend fun getInstallmentPaymentModes(
        @Path(PATH_API_MODE) apiMode: String,
        @Path(PATH_PROFILE_ID) profileId: String,
        @Query(QUERY_BULLETIN_ID) bulletinId: String,
        @Query(QUERY_INSTALLMENT_PLAN_ID) installmentPlanId: String
    ): Response<PaymentMethodListResponse>

    // endregion

    // region billing grouping details

    @GET(BILL_GROUPING_LIST)
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON, NEEDS_TOKEN)
    suspend fun getBillGroupingList(
        @Path(PATH_API_MODE) apiMode: String,
        @Path(PATH_PROFILE_ID) profileId: String
    ): Response<BillGroupingListResponse>

    /**
     * Both this method and updateBillDeliveryMethod need a billGroupingId, so the caller must
     * first have a grouping, for example from getBillGroupingList.
     */
    @PUT(BILL_DELIVERY_METHOD_SWITCH)
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON, NEEDS_TOKEN)
    suspend fun switchBillDeliveryMethod(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_BILL_GROUPING_ID) billGroupingId: String,
        @Body requestBody: BillDeliveryMethodUpdateRequest
    ): Response<Unit>

    /**
     * The body type is the same as in switchBillDeliveryMethod; only the "/update" path segment
     * tells the server which action to take.
     */
    @PUT(BILL_DELIVERY_METHOD_UPDATE)
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON, NEEDS_TOKEN)
    suspend fun updateBillDeliveryMethod(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_BILL_GROUPING_ID) billGroupingId: String,
        @Body requestBody: BillDeliveryMethodUpdateRequest
    ): Response<Unit>

    /**
     * The body is a BillUpdatePaymentMethodRequest, and success returns an empty Response<Unit>,
     * so the caller reads only the status.
     */
    @POST(BILL_GROUPING_UPDATE_PAYMENT_METHOD)
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON, NEEDS_TOKEN)
    suspend fun updateBillPaymentMethod(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_BILL_GROUPING_ID) billGroupingId: String,
        @Body requestBody: BillUpdatePaymentMethodRequest
    ): Response<Unit>

    /**
     * Replaces the grouping's electronic invoice data with the request body. Like the other
     * grouping writes, only the status is returned.
     */
    @PUT(BILL_GROUPING_ELECTRONIC_INVOICE_DATA_UPDATE)
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON, NEEDS_TOKEN)
    suspend fun updateBillElectronicInvoiceData(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_BILL_GROUPING_ID) billGroupingId: String,
        @Body requestBody: BillGroupingElectronicInvoiceDataUpdateRequest
    ): Response<Unit>

    // endregion

    /**
     * Requests the start of the installment plan process for the given bill.
     */
    @POST(BILL_INSTALLMENT)
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON, NEEDS_TOKEN)
    suspend fun requestInstallmentPlan(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_BILL_ID) billId: String
    ): Response<BillInstallmentPlanRequestResultDto>

    /**
     * Posts the refund details in the body for the given billId. The result has no body to parse.
     */
    @POST(BILL_REFUND)
    @Headers(CONTENT_TYPE_APPLICATION_JSON, ACCEPT_APPLICATION_JSON, NEEDS_TOKEN)
    suspend fun requestBillRefund(
        @Path(PATH_PROFILE_ID) profileId: String,
        @Path(PATH_BILL_ID) billId: String,
        @Body requestBody: BillRefundRequest
    ): Response<Unit>
}
