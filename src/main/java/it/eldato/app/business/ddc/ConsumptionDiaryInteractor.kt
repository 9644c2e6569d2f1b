/*
 * Declares the consumption diary operations the business layer offers: reading and activating the
 * diary for a contract, fetching contract and consumption details, streaming summary, banner, tip,
 * contract, consumption and report data, and downloading report and CSV files. The one-shot
 * operations are suspend functions returning Result, so failures come back as values rather than
 * thrown exceptions. The fetch methods return a Flow instead, which does no work until it is
 * collected. fetchPdfReport fits neither pattern: it returns FileDownloadData directly, without
 * suspending or wrapping in Result.
 */
package it.eldato.app.business.ddc

import android.net.Uri
import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.ddc.consumptiondiary.BannerData
import it.eldato.app.entity.ddc.consumptiondiary.BpContractDDCData
import it.eldato.app.entity.ddc.consumptiondiary.ConsumptionDetailsDataLegacy
import it.eldato.app.entity.ddc.consumptiondiary.ConsumptionSummaryData
import it.eldato.app.entity.ddc.consumptiondiary.DDCConsumptionDetails
import it.eldato.app.entity.ddc.consumptiondiary.ReportsData
import it.eldato.app.entity.ddc.consumptiondiary.RequestBanner
import it.eldato.app.entity.ddc.consumptiondiary.RequestBpContract
import it.eldato.app.entity.ddc.consumptiondiary.RequestConsumptionDetails
import it.eldato.app.entity.ddc.consumptiondiary.RequestConsumptionSummary
import it.eldato.app.entity.ddc.consumptiondiary.RequestReports
import it.eldato.app.entity.ddc.consumptiondiary.RequestTip
import it.eldato.app.entity.ddc.consumptiondiary.TipData
import it.eldato.app.entity.supply.vasproduct.VasConsumptionDiaryActivationPayload
import it.eldato.app.entity.supply.vasproduct.VasProductData
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface ConsumptionDiaryInteractor {

    suspend fun getConsumptionDiaryData(
        contractNumber: String
    ): Result<VasProductData.ConsumptionDiary>

    suspend fun activateConsumptionDiary(
        payload: VasConsumptionDiaryActivationPayload
    ): Result<Unit>

    suspend fun getConsumptionDiaryEmail(contractNumber: String): Result<String>

    suspend fun getContract(
        contractId: String,
    ): Result<BpContractDDCData>

    /**
     * Both date bounds are nullable, and the interface leaves it to the implementation to decide
     * what a missing start or end means.
     */
    suspend fun getConsumptions(
        contractId: String,
        startDate: LocalDate?,
        endDate: LocalDate?,
    ): Result<DDCConsumptionDetails>

    fun fetchOtherCustomersData(requestBody: RequestConsumptionSummary): Flow<ConsumptionSummaryData>

    fun fetchBannerData(requestBody: RequestBanner): Flow<BannerData>

    fun fetchTipsData(requestBody: RequestTip): Flow<List<TipData>>

    fun fetchBpContractsData(requestBody: RequestBpContract): Flow<List<BpContractDDCData>>

    fun fetchConsumptionData(requestBody: RequestConsumptionDetails): Flow<List<ConsumptionDetailsDataLegacy>>

    fun fetchReportsData(requestBody: RequestReports): Flow<List<ReportsData>>

    fun fetchPdfReport(podOrPdr: String, reportId: String): FileDownloadData

    /**
     * Takes the same request type as fetchConsumptionData and yields the Uri of the produced CSV
     * file inside a Result.
     */
    suspend fun downloadConsumptionDetailsCSVFile(payload: RequestConsumptionDetails): Result<Uri>

}
