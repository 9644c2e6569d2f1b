package it.eldato.app.dataaccess.repository.ddc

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

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow

/**
 * The fetch methods return a Flow, and fetchPdfReport returns FileDownloadData directly, so
 * neither carries failure in its return type. getContract and getConsumptions use Result instead.
 * The FileDownloadData from fetchPdfReport is built from podOrPdr and reportId alone, with no
 * suspension. The other calls take a request body, or a contract id with a date range.
 */
interface ConsumptionDiaryRepository {
    /**
     * Fetches the banner data for the consumption diary.
     *
     * @param requestBody The request body containing the necessary parameters.
     * @return A [Flow] emitting the [BannerData].
     */
    fun fetchBannerData(requestBody: RequestBanner): Flow<BannerData>

    /**
     * Fetches the consumption details data for the consumption diary.
     *
     * @param requestBody The request body containing the consumption details data.
     * @return A [Flow] emitting a list of [ConsumptionDetailsDataLegacy].
     */
    fun fetchConsumptionData(
        requestBody: RequestConsumptionDetails,
    ): Flow<List<ConsumptionDetailsDataLegacy>>

    /**
     * Fetches the consumption summary data for other customers.
     *
     * @param requestBody The request body containing the consumption summary data.
     * @return A [Flow] emitting a [ConsumptionSummaryData].
     */
    fun fetchOtherCustomersData(
        requestBody: RequestConsumptionSummary,
    ): Flow<ConsumptionSummaryData>

    /**
     * Fetches the BP contracts data for the consumption diary.
     *
     * @param requestBody The request body containing the BP contracts data.
     * @return A [Flow] emitting a list of [BpContractDDCData].
     */
    fun fetchBpContractsData(
        requestBody: RequestBpContract,
    ): Flow<List<BpContractDDCData>>

    /**
     * Fetches the reports data for the consumption diary.
     *
     * @param requestBody The request body containing the reports data.
     * @return A [Flow] emitting a list of [ReportsData].
     */
    fun fetchReportsData(requestBody: RequestReports): Flow<List<ReportsData>>

    /**
     * Fetches the tips data for the consumption diary.
     *
     * @param requestBody The request body containing the tips data.
     * @return A [Flow] emitting a list of [TipData].
     */
    fun fetchTipsData(requestBody: RequestTip): Flow<List<TipData>>

    /**
     * Fetches the PDF report for the given podOrPdr and reportId.
     *
     * @param podOrPdr The podOrPdr of the report.
     * @param reportId The id of the report.
     * @return The [FileDownloadData] containing the PDF report.
     */
    fun fetchPdfReport(podOrPdr: String, reportId: String): FileDownloadData

    /**
     * Returns the BP contract with the given contractId
     */
    suspend fun getContract(contractId: String): Result<BpContractDDCData>

    /**
     * Returns all available ConsumptionDetails for the given contractId
     */
    suspend fun getConsumptions(
        contractId: String,
        startDate: LocalDate?,
        endDate: LocalDate?,
    ): Result<DDCConsumptionDetails>
}
