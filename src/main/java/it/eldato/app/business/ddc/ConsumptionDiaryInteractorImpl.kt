/*
 * Serves the consumption diary features by delegating to several injected repositories. Almost
 * every method forwards its arguments unchanged to a single repository and returns that
 * repository's Flow, Result or file data as is. Only the e-mail lookup combines repositories: the
 * supply contract detail yields a grouping id, that id selects a bill grouping, and the grouping's
 * delivery method may carry an address. The current profile is read only when no usable address is
 * found there. The class keeps no state beyond its repositories, so its methods can be called in
 * any order.
 */
package it.eldato.app.business.ddc

import android.net.Uri
import it.eldato.app.dataaccess.repository.bills.grouping.BillsGroupingRepository
import it.eldato.app.dataaccess.repository.ddc.ConsumptionDiaryRepository
import it.eldato.app.dataaccess.repository.partnersession.PartnerContentRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.dataaccess.repository.supply.SupplyConsumptionsRepository
import it.eldato.app.dataaccess.repository.supply.SupplyRepository
import it.eldato.app.entity.bill.grouping.deliverymethod.BillDeliveryMethod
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
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Three repositories (supply, bills grouping and current profile) are used only by the e-mail
 * lookup. The diary repository backs the fetch and consumption calls, the partner content
 * repository backs activation and diary data, and the supply consumptions repository backs the CSV
 * export.
 */
class ConsumptionDiaryInteractorImpl @Inject constructor(
    private val consumptionDiaryRepository: ConsumptionDiaryRepository,
    private val supplyConsumptionsRepository: SupplyConsumptionsRepository,
    private val partnerContentRepository: PartnerContentRepository,
    private val supplyRepository: SupplyRepository,
    private val billsGroupingRepository: BillsGroupingRepository,
    private val currentProfileRepository: CurrentProfileRepository,
) : ConsumptionDiaryInteractor {
    // Prefers the digital bill delivery e-mail, falls back to the profile contact e-mail
    override suspend fun getConsumptionDiaryEmail(contractNumber: String): Result<String> = try {
        // Each getOrThrow turns a failed Result into an exception, so the first failing lookup
        // skips every later call and ends in the catch below.
        val supply = supplyRepository.getSupplyContractDetail(contractNumber).getOrThrow()
        val billDeliveryMethod = billsGroupingRepository.getBillGrouping(supply.groupingId).getOrThrow()
            .billDeliveryMethod
        // The safe cast gives null for any delivery method other than Digital, so non-digital
        // delivery is treated the same as a missing address.
        val email = (billDeliveryMethod as? BillDeliveryMethod.Digital)?.email
        // A blank address such as spaces counts as missing and also falls through to the profile
        // lookup.
        val userEmail = if (!email.isNullOrBlank()) {
            Result.success(email)
        } else {
            val profile = currentProfileRepository.getCurrentProfileDetail().getOrThrow()
            // The profile address is returned as is, without a blank check.
            Result.success(profile.contacts.email)
        }
        userEmail
    } catch (e: Throwable) {
        // Any exception thrown in the try block is returned as a failed Result and is not rethrown
        // to the caller.
        Result.failure(e)
    }

    override suspend fun activateConsumptionDiary(
        payload: VasConsumptionDiaryActivationPayload,
    ) = partnerContentRepository.activateConsumptionDiary(payload)

    override suspend fun getConsumptionDiaryData(contractNumber: String) =
        partnerContentRepository.getConsumptionDiaryData(contractNumber)

    override fun fetchConsumptionData(requestBody: RequestConsumptionDetails): Flow<List<ConsumptionDetailsDataLegacy>> =
        consumptionDiaryRepository.fetchConsumptionData(requestBody)

    override fun fetchBannerData(requestBody: RequestBanner): Flow<BannerData> =
        consumptionDiaryRepository.fetchBannerData(requestBody)

    override fun fetchTipsData(requestBody: RequestTip): Flow<List<TipData>> =
        consumptionDiaryRepository.fetchTipsData(requestBody)

    override fun fetchOtherCustomersData(requestBody: RequestConsumptionSummary): Flow<ConsumptionSummaryData> =
        consumptionDiaryRepository.fetchOtherCustomersData(requestBody)

    override fun fetchReportsData(requestBody: RequestReports): Flow<List<ReportsData>> =
        consumptionDiaryRepository.fetchReportsData(requestBody)

    /**
     * Unlike the other fetch methods, this one is not suspending and returns the download data
     * directly rather than in a Flow.
     */
    override fun fetchPdfReport(podOrPdr: String, reportId: String): FileDownloadData =
        consumptionDiaryRepository.fetchPdfReport(podOrPdr, reportId)

    override fun fetchBpContractsData(requestBody: RequestBpContract): Flow<List<BpContractDDCData>> =
        consumptionDiaryRepository.fetchBpContractsData(requestBody)

    override suspend fun getContract(contractId: String): Result<BpContractDDCData> =
        consumptionDiaryRepository.getContract(contractId)

    /**
     * Null start or end dates are passed through unchanged, so the repository decides what an open
     * range means.
     */
    override suspend fun getConsumptions(
        contractId: String,
        startDate: LocalDate?,
        endDate: LocalDate?,
    ): Result<DDCConsumptionDetails> =
        consumptionDiaryRepository.getConsumptions(contractId, startDate, endDate)

    /**
     * The CSV export takes the same request type as fetchConsumptionData but is served by the
     * supply consumptions repository.
     */
    override suspend fun downloadConsumptionDetailsCSVFile(payload: RequestConsumptionDetails): Result<Uri> =
        supplyConsumptionsRepository.downloadConsumptionDetailsCSVFile(payload)
}
