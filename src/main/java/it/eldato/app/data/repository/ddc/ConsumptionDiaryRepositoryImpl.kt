/*
 * Serves consumption diary data from ConsumptionDiaryApi. The fetch methods each wrap one API call
 * in a cold Flow; the error is rethrown in most of them, while tips fall back to an empty list.
 * The suspend methods return Result instead. getContract looks up a contract using the current
 * profile's client code. getConsumptions chains that lookup, the supply contract detail and a
 * consumption request into one DDCConsumptionDetails. fetchPdfReport sends no request: it only
 * assembles what a downloader needs. The banner and contract paths expect the current profile to
 * be Profile.Plain.
 */
package it.eldato.app.data.repository.ddc

import android.content.Context
import android.util.Log

import com.ey.androidutils.network.runRequestCatching

import dagger.hilt.android.qualifiers.ApplicationContext

import it.eldato.app.data.R
import it.eldato.app.data.repository.session.InternalSessionRepositoryImpl
import it.eldato.app.data.source.remote.api.ConsumptionDiaryApi
import it.eldato.app.data.source.remote.api.headers.HeaderAuthorizationBearerToken
import it.eldato.app.dataaccess.repository.ddc.ConsumptionDiaryRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.dataaccess.repository.supply.SupplyRepository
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
import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.getSupplyType
import it.eldato.app.entity.supply.requirePodOrPdr

import java.time.LocalDate

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ConsumptionDiaryRepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val service: ConsumptionDiaryApi,
    private val sessionRepository: InternalSessionRepositoryImpl,
    private val currentProfileRepository: CurrentProfileRepository,
    private val supplyRepository: SupplyRepository,
) : ConsumptionDiaryRepository {
    override fun fetchPdfReport(podOrPdr: String, reportId: String): FileDownloadData {
        // The token is read when this method is called, so the returned header carries the session
        // token current at that moment.
        val token = sessionRepository.requireAuthenticatedSession().token.value

        // The path is appended directly to the base URL, so the resource must end with a slash.
        // podOrPdr and reportId are inserted without encoding, e.g. base +
        // "ddc/GetReportFile/ABC/42".
        val url = appContext.getString(R.string.base_api_url) + "ddc/GetReportFile/$podOrPdr/$reportId"

        val headers = mapOf("Authorization" to HeaderAuthorizationBearerToken.generate(token))
        // The download file name comes from a string resource formatted with reportId.
        val fileName = appContext.getString(R.string.report_repository_download_file_name, reportId)

        // Callers receive only the URL, headers and name; performing the download is left to
        // whoever consumes FileDownloadData.
        return FileDownloadData(url, headers, fileName)
    }

    override fun fetchConsumptionData(requestBody: RequestConsumptionDetails): Flow<List<ConsumptionDetailsDataLegacy>> {
        return flow {
            // The flow is cold, so the API call runs each time the flow is collected, not when
            // this method returns.
            emit(service.getConsumptionDataLegacy(requestBody))
        }.catch {
            throw it
        }
    }

    override fun fetchBannerData(requestBody: RequestBanner): Flow<BannerData> {
        return flow {
            // A failed profile lookup is rethrown by getOrThrow, and a profile of another subtype
            // fails the cast. Both errors reach the catch below, which logs them and rethrows.
            val profileId = (currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain).id
            // The current profile id replaces whatever profileID the caller put in the request.
            val updatedRequestBody = requestBody.copy(profileID = profileId)
            emit(service.getBannerData(updatedRequestBody))
        }.catch { error ->
            Log.e("DiarioRepository", "Errore fetching BannerData", error)
            throw error
        }
    }

    override fun fetchTipsData(requestBody: RequestTip): Flow<List<TipData>> {
        return flow {
            emit(service.getTipsData(requestBody))
        }.catch {
            // On failure the error is logged and an empty list is emitted instead
            Log.e("DiarioRepository", "Errore fetching TipsData", it)
            emit(listOf())
        }
    }

    override fun fetchReportsData(requestBody: RequestReports): Flow<List<ReportsData>> {
        return flow {
            emit(service.getReports(requestBody))
        }.catch {
            throw it
        }
    }

    override fun fetchOtherCustomersData(requestBody: RequestConsumptionSummary): Flow<ConsumptionSummaryData> {
        return flow {
            emit(service.getOtherCustomersData(requestBody))
        }.catch {
            throw it
        }
    }

    override fun fetchBpContractsData(requestBody: RequestBpContract): Flow<List<BpContractDDCData>> {
        return flow {
            emit(service.getContractsLegacy(requestBody))
        }.catch {
            throw it
        }
    }

    /**
     * The contract is requested by the profile's client code together with the contract id.
     */
    override suspend fun getContract(contractId: String): Result<BpContractDDCData> = runRequestCatching {
        val clientCode = (currentProfileRepository.getCurrentProfile().getOrThrow() as Profile.Plain).clientCode
        val requestBody = RequestBpContract(bpCode = clientCode, contractID = contractId)
        service.getContracts(requestBody)
    }.mapCatching {
        // An empty response makes first() throw; mapCatching turns that into a failed Result
        // rather than a crash.
        it.first()
    }

    override suspend fun getConsumptions(
        contractId: String,
        startDate: LocalDate?,
        endDate: LocalDate?
    ): Result<DDCConsumptionDetails> =
        runCatching {
            // Each getOrThrow inside runCatching stops the chain at the first failure and returns
            // it as the Result. If the contract lookup fails, no supply detail or consumption
            // request is made.
            val contract = getContract(contractId).getOrThrow()
            val contractDetail = supplyRepository.getSupplyContractDetail(contractId).getOrThrow()
            // The request combines the contract, the POD/PDR from the supply detail, and the
            // optional date range, passed through as given.
            val requestBody = RequestConsumptionDetails.build(
                contract = contract,
                podOrPdr = contractDetail.requirePodOrPdr(),
                startDate = startDate,
                endDate = endDate
            )
            val consumptions = runRequestCatching {
                service.getConsumptionData(requestBody = requestBody)
            }.getOrThrow()
            // The supply type comes from the supply detail, not from the contract.
            DDCConsumptionDetails(
                contract,
                contractDetail.getSupplyType(),
                consumptionToEntity(consumptions)
            )
        }

    private fun consumptionToEntity(data: List<ConsumptionDetailsDataLegacy>): List<DDCConsumptionDetails.Reading> {
        // Each legacy row maps to one Reading with its five values copied unchanged. An empty
        // response gives an empty readings list.
        return data.map {
            DDCConsumptionDetails.Reading(
                periodDate = it.periodDate,
                consumptionValue = it.consumptionValue,
                consumptionValuePY = it.consumptionValuePY,
                consumptionValuePerc = it.consumptionValuePerc,
                consumptionValuePercPY = it.consumptionValuePercPY
            )
        }
    }
}
