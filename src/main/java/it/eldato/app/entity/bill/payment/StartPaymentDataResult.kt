package it.eldato.app.entity.bill.payment

/**
 * How a started payment goes on: the gateway page to post to, or nothing more to do.
 */
sealed interface StartPaymentDataResult {

    /**
     * The gateway page at url, opened by posting the form-encoded postData.
     */
    class Success(
        val url: String,
        val postData: ByteArray,
    ) : StartPaymentDataResult

    /**
     * The payment was made with the saved card; no gateway page is needed.
     */
    data object ClickAndPaySuccess : StartPaymentDataResult
}
