/*
 * Retrieves installment plans for the current profile's bills by calling BillsApi and combining
 * the result with the profile's bill list. It also builds installment details with payment modes,
 * and the data needed to download a plan's PDF. Network calls run on Dispatchers.IO inside
 * runRequestCatching. Lookups by plan id or bulletin number fetch the full list again through
 * getInstallmentPlanList and search it in memory. Each call resolves the current profile id first,
 * so a failure to get the profile becomes a failed Result, and no state is kept between calls.
 */
package it.eldato.app.data.repository.bills

import android.content.Context
import com.ey.androidutils.network.ErrorBodyHandler
import com.ey.androidutils.network.runRequestCatching
import com.ey.utils.datetime.toMillis
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.data.R
import it.eldato.app.data.json.parsing.JsonParser
import it.eldato.app.data.repository.BaseRepositoryImpl
import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.source.remote.api.BillsApi
import it.eldato.app.data.source.remote.api.headers.buildAuthorizationHeadersForFileDownload
import it.eldato.app.data.source.remote.dto.bills.installment.toEntity
import it.eldato.app.data.source.remote.dto.bills.payment.PaymentMethodListResponse
import it.eldato.app.data.source.remote.dto.bills.payment.buildAvailablePaymentModes
import it.eldato.app.data.source.remote.dto.common.base.GenericErrorResponse
import it.eldato.app.dataaccess.repository.bills.BillsInstallmentPlanRepository
import it.eldato.app.dataaccess.repository.bills.BillsRepository
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlan
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanId
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanListFilterPayload
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlanRequestResult
import it.eldato.app.entity.bill.installmentPlan.applyFilter
import it.eldato.app.entity.bill.installmentPlan.sortedInstallmentPlan
import it.eldato.app.entity.bill.installmentPlan.toDetail
import it.eldato.app.entity.common.error.EntityNotFoundException
import it.eldato.app.entity.common.error.RequestAlreadyProcessedException
import it.eldato.app.entity.common.filedownload.FileDownloadData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Dependencies come from Hilt; businessContinuityRepository is only handed to BaseRepositoryImpl,
 * and apiMode, used by two of the calls below, is not declared in this class.
 */
internal class BillsInstallmentPlanRepositoryImpl @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
    private val jsonParser: JsonParser,
    private val billsApi: BillsApi,
    private val currentProfileRepository: CurrentProfileRepository,
    private val billsRepository: BillsRepository,
    private val sessionRepository: InternalSessionRepository,
    businessContinuityRepository: BusinessContinuityRepository,
) : BaseRepositoryImpl(businessContinuityRepository), BillsInstallmentPlanRepository {

    override suspend fun requestInstallmentPlan(billId: BillId): Result<InstallmentPlanRequestResult> {
        return withContext(Dispatchers.IO) {
            // The response code is needed to build the entity
            var responseCode = 0
            // The custom handler inspects the error body so that one specific error code becomes
            // RequestAlreadyProcessedException.
            runRequestCatching(
                errorHandler = requestInstallmentPlanErrorHandler()
            ) {
                // getOrThrow inside the request block makes a missing profile fail the returned
                // Result.
                val currentProfileId = currentProfileRepository.getCurrentProfile().getOrThrow().id
                // also stores the HTTP code before the response leaves the block; mapCatching runs
                // only on success, so toEntity always receives the code that was set here and
                // never the initial 0.
                billsApi.requestInstallmentPlan(
                    profileId = currentProfileId,
                    billId = billId.idForRequestInstallmentPlan
                ).also { responseCode = it.code() }
            }.mapCatching { it.toEntity(responseCode) }
        }
    }

    private fun requestInstallmentPlanErrorHandler(): ErrorBodyHandler = ErrorBodyHandler { _, errorBody ->
        val errorBodyString = errorBody?.string().orEmpty()
        // Only errorCode 910 throws; any other code, or a parse that yields null, returns from the
        // handler without throwing.
        jsonParser.buildAdapter(GenericErrorResponse::class.java).fromJson(errorBodyString)?.let { errorResponse ->
            when (errorResponse.errorCode) {
                910 -> throw RequestAlreadyProcessedException()
            }
        }
    }

    override suspend fun getInstallmentPlanList(
        filter: InstallmentPlanListFilterPayload?
    ): Result<List<InstallmentPlan>> {
        return withContext(Dispatchers.IO) {
            // The installment list is requested first and the bill list only afterwards in
            // mapCatching, so a failure of either call fails the whole Result.
            runRequestCatching {
                val currentProfile = currentProfileRepository.getCurrentProfile().getOrThrow()
                billsApi.getBillInstallmentList(
                    apiMode,
                    currentProfile.id
                )
            }.mapCatching { rawResultList ->
                rawResultList.run {
                    // Plans are built against the current profile's bills, then filtered by the
                    // nullable filter and sorted, so callers always get sorted output.
                    toEntity(
                        billList = billsRepository.getBillListForCurrentProfile().getOrThrow()
                    )
                }.applyFilter(filter).sortedInstallmentPlan()
            }
        }
    }

    override suspend fun getInstallmentPlan(
        installmentPlanId: InstallmentPlanId
    ): Result<InstallmentPlan> {
        return runCatching {
            // Searches the complete list, so each lookup repeats both network requests; no
            // matching id turns into EntityNotFoundException inside a failed Result.
            getInstallmentPlanList().getOrThrow().find { it.id == installmentPlanId }
                ?: throw EntityNotFoundException("Installment plan with id: $installmentPlanId not found")
        }
    }

    override suspend fun getInstallment(bulletinId: String): Result<InstallmentPlan.Installment.Detail> {
        return runCatching {
            // Takes the first plan in sorted order that contains the bulletin number, so if two
            // plans share one, the earlier plan wins.
            val installmentPlan = getInstallmentPlanList().getOrThrow().find { plan ->
                plan.installmentList.any { it.bulletinNumber == bulletinId }
            } ?: throw EntityNotFoundException(InstallmentPlan::class)
            val installment = installmentPlan.installmentList.find {
                it.bulletinNumber == bulletinId
            } ?: throw EntityNotFoundException(InstallmentPlan.Installment::class)
            // Payment modes are requested per bulletin and plan, and only after both are found
            // locally.
            val availablePaymentModes = fetchInstallmentPlanPaymentModes(bulletinId, installmentPlan.id).getOrThrow()
            // first() throws NoSuchElementException on an empty paymentMethodList, which
            // runCatching turns into a failure.
            installment.toDetail(
                paymentModes = availablePaymentModes.paymentMethodList.first().buildAvailablePaymentModes()
            )
        }
    }

    override suspend fun getPdfInstallmentPlanDownloadData(
        installmentPlanId: InstallmentPlanId
    ): Result<FileDownloadData> {
        return runCatching {
            val currentProfileId = currentProfileRepository.getCurrentProfile().getOrThrow().id
            // The plan is loaded through the full list to get companyName, emissionDate and
            // groupingContractsId for the path.
            val installmentPlan = getInstallmentPlan(installmentPlanId).getOrThrow()

            // docType is fixed here, and the emission date is passed as epoch millis.
            val installmentPlanRelativeDownloadUrl = BillsApi.getPathForInstallmentPlanPdfDownload(
                profileId = currentProfileId,
                companyName = installmentPlan.companyName,
                docType = "Comunicazioni",
                emissionDateInMillis = installmentPlan.emissionDate.toMillis(),
                groupingContractsId = installmentPlan.groupingContractsId
            )
            // The absolute URL is the base_api_url resource with the relative path appended
            // directly, with no separator added.
            val downloadLinkBase = appContext.getString(R.string.base_api_url)
            val downloadUrl = "$downloadLinkBase$installmentPlanRelativeDownloadUrl"

            // The token is put into headerParams because the returned FileDownloadData carries
            // everything the download needs.
            val authToken = sessionRepository.requireAuthenticatedSession().token
            val authHeaders = buildAuthorizationHeadersForFileDownload(authToken.value)
            FileDownloadData(
                url = downloadUrl,
                headerParams = authHeaders,
                filename = appContext.getString(
                    R.string.bill_repository_installment_plan_download_file_name,
                    installmentPlanId
                )
            )
        }
    }

    /**
     * Fetch installment plan payment modes for given installment plan
     */
    private suspend fun fetchInstallmentPlanPaymentModes(
        bulletinId: String,
        installmentPlanId: InstallmentPlanId
    ): Result<PaymentMethodListResponse> = withContext(Dispatchers.IO) {
        // Follows the same pattern as the other requests: resolve the profile, then call the API
        // with the unwrapped plan id value.
        runRequestCatching {
            val currentProfileId = currentProfileRepository.getCurrentProfile().getOrThrow().id
            billsApi.getInstallmentPaymentModes(
                apiMode = apiMode,
                profileId = currentProfileId,
                bulletinId = bulletinId,
                installmentPlanId = installmentPlanId.value
            )
        }
    }

    /**
     * Nothing is cached in this class, so there is nothing to clear.
     */
    override fun resetState() = Unit
}
