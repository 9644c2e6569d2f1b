/*
 * Selects a bill for PDF download, as either a Plain or a Detail variant, each carrying just the
 * bill id.
 */
package it.eldato.app.entity.bill.download

import it.eldato.app.entity.bill.BillId

sealed interface BillPdfDownloadDataPayload {
    val billId: BillId

    data class Plain(
        override val billId: BillId
    ) : BillPdfDownloadDataPayload

    data class Detail(
        override val billId: BillId
    ) : BillPdfDownloadDataPayload
}
