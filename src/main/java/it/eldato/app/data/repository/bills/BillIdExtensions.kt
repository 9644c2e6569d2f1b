package it.eldato.app.data.repository.bills

import it.eldato.app.entity.bill.BillId

/**
 * Implicit mapping of [BillId] to a single [String] value (to be used with request detail api)
 * @receiver [BillId]
 * @return [String]
 */
val BillId.idForRequestDetail: String
    get() {
        // Uses the whole bill value, unlike refund, installment and PDF ids, which take only the
        // first invoice id.
        return this.value
    }

/**
 * Implicit mapping of [BillId] to a single [String] value (to be used with request refund api)
 * @receiver [BillId]
 * @return [String]
 */
val BillId.idForRequestRefund: String
    get() {
        // Only the first invoice id is used; an empty list gives an empty string instead of
        // throwing.
        return this.invoiceIdList.firstOrNull().orEmpty()
    }

/**
 * Implicit mapping of [BillId] to a single [String] value (to be used with request installment plan api)
 * @receiver [BillId]
 * @return [String]
 */
val BillId.idForRequestInstallmentPlan: String
    get() {
        return this.invoiceIdList.firstOrNull().orEmpty()
    }


/**
 * Implicit mapping of [BillId] to a single [String] value (to be used with fetch payment modes api)
 * @receiver [BillId]
 * @return [String]
 */
val BillId.idForFetchAvailablePaymentModes: String
    get() {
        return this.value
    }

/**
 * Implicit mapping of [BillId] to a single [String] value (to be used with pdf download api)
 * @receiver [BillId]
 * @return [String]
 */
val BillId.idForPdfDownload: String
    get() {
        // Same first-invoice rule as refund; any further invoice ids are ignored.
        return this.invoiceIdList.firstOrNull().orEmpty()
    }

/**
 * Implicit mapping of [BillId] to a single [String] value (to be used with start payment flow api)
 * @receiver [BillId]
 * @return [String]
 */
val BillId.idForStartPaymentFlow: String
    get() {
        return this.value
    }

/**
 * Implicit mapping of [BillId] to a single [String] value (to be used with bill bank transfer data api)
 * @receiver [BillId]
 * @return [String]
 */
val BillId.idForGetBillBankTransferData: String
    get() {
        return this.value
    }
