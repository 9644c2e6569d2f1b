/*
 * Describes how a bill is opened: by a web address, or as PDF download data.
 */
package it.eldato.app.entity.bill.opening

import it.eldato.app.entity.common.filedownload.FileDownloadData

sealed interface BillOpeningData {
    data class BollettaSmart(val url: String) : BillOpeningData
    data class Pdf(val fileDownloadData: FileDownloadData) : BillOpeningData
}
