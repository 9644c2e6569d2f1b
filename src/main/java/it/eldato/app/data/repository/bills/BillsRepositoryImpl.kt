/*
 * Reads a profile's bills from the remote API, turns them into entities, and builds what the app
 * needs to open a bill or request a refund. Each public call first resolves the current profile
 * and wraps its whole sequence in runCatching, so a failure at any step comes back as a failed
 * Result instead of an exception. Single-bill operations start from findBillOrThrow, and network
 * calls run on the IO dispatcher. Opening a PDF also checks the bill configuration and asks the
 * server whether the file exists. Only then does it return download data carrying the session
 * token.
 */
package it.eldato.app.data.repository.bills

import it.eldato.app.data.coroutines.AppLifecycle
import android.content.Context
import androidx.lifecycle.Lifecycle
import com.ey.androidutils.network.runRequestCatching
import com.ey.utils.datetime.toMillis
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.data.R
import it.eldato.app.data.repository.BaseRepositoryImpl
import it.eldato.app.data.repository.session.InternalSessionRepository
import it.eldato.app.data.source.local.bills.BillConfiguration
import it.eldato.app.data.source.remote.api.BillsApi
import it.eldato.app.data.source.remote.api.headers.buildAuthorizationHeadersForFileDownload
import it.eldato.app.data.source.remote.dto.bills.BillListResponse
import it.eldato.app.data.source.remote.dto.bills.payment.buildAvailablePaymentModes
import it.eldato.app.data.source.remote.dto.bills.refund.toRequestDto
import it.eldato.app.data.source.remote.dto.bills.toEntity
import it.eldato.app.data.source.remote.dto.bills.toEntityList
import it.eldato.app.data.source.remote.dto.bills.toEntityWithPaymentReport
import it.eldato.app.dataaccess.repository.bills.BillsRepository
import it.eldato.app.dataaccess.repository.businessContinuity.BusinessContinuityRepository
import it.eldato.app.dataaccess.repository.profile.CurrentProfileRepository
import it.eldato.app.entity.bill.Bill
import it.eldato.app.entity.bill.BillId
import it.eldato.app.entity.bill.BillListFilterPayload
import it.eldato.app.entity.bill.BillListWithPaymentReport
import it.eldato.app.entity.bill.isEmissionDateLessThanMinimumReferenceDate
import it.eldato.app.entity.bill.isWithinEmissionDaysRange
import it.eldato.app.entity.bill.opening.BillOpeningData
import it.eldato.app.entity.bill.opening.BillOpeningPayload
import it.eldato.app.entity.bill.refund.BillRefundRequestPayload
import it.eldato.app.entity.bill.toDetailEntity
import it.eldato.app.entity.common.error.BillOpeningException
import it.eldato.app.entity.common.error.EntityNotFoundException
import it.eldato.app.entity.common.filedownload.FileDownloadData
import it.eldato.app.entity.profile.Profile
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Bills of the current profile. Lists are read with the API mode of the business-continuity
 * state; a bill is looked up through the list filtered by its id.
 */
class BillsRepositoryImpl @Inject constructor(
    @ApplicationContext private val appContext: Context,
    @AppLifecycle appLifecycle: Lifecycle,
    private val billsApi: BillsApi,
    private val currentProfileRepository: CurrentProfileRepository,
    private val sessionRepository: InternalSessionRepository,
    private val billConfigurationRepository: BillsConfigurationRepository,
    businessContinuityRepository: BusinessContinuityRepository,
) : BaseRepositoryImpl(businessContinuityRepository), BillsRepository {

    /**
     * Plain list without the payment report. A missing current profile or an invalid filter ends
     * as a failed Result before any entity is built.
     */
    override suspend fun getBillListForCurrentProfile(
        filter: BillListFilterPayload,
    ): Result<List<Bill.Plain>> = runCatching {
        val profile = currentProfileRepository.getCurrentProfile().getOrThrow()
        fetchBillList(profile, filter, enableReport = false).getOrThrow().toEntityList(profile)
    }

    override suspend fun getBillListWithPaymentStatusReportForCurrentProfile(
        filter: BillListFilterPayload,
    ): Result<BillListWithPaymentReport> = runCatching {
        val profile = currentProfileRepository.getCurrentProfile().getOrThrow()
        fetchBillList(profile, filter, enableReport = true).getOrThrow().toEntityWithPaymentReport(profile)
    }

    /**
     * Asks for the single latest bill under the current apiMode. A request failure is rethrown by
     * getOrThrow and caught by the outer runCatching.
     */
    override suspend fun getLatestBillForCurrentProfile(): Result<Bill> = runCatching {
        val profile = currentProfileRepository.getCurrentProfile().getOrThrow()
        withContext(Dispatchers.IO) {
            runRequestCatching { billsApi.getLatestBill(apiMode, profile.id) }
        }.getOrThrow().toEntity(profile)
    }

    /**
     * Payment modes are asked only for a bill that can be paid online; any other bill gets none.
     */
    override suspend fun getBillDetail(billId: BillId): Result<Bill.Detail> = runCatching {
        val bill = findBillOrThrow(billId)
        val bulletinId = bill.bulletinId
        // bulletinId is read into a local once, so the null check and the call use the same value.
        // A bill that can be paid but has no bulletin id also gets an empty list.
        val paymentModes = if (bill.canBePaid && bulletinId != null) {
            // Only the first payment method entry is used. An empty paymentMethodList makes
            // first() throw, so the whole detail call fails rather than showing a payable bill
            // with no modes.
            fetchBillPaymentModes(bulletinId, billId).getOrThrow()
                .paymentMethodList.first().buildAvailablePaymentModes()
        } else {
            emptyList()
        }
        bill.toDetailEntity(paymentModes)
    }

    override suspend fun openBill(payload: BillOpeningPayload): Result<BillOpeningData> = runCatching {
        val bill = findBillOrThrow(payload.billId)
        // The link payload fails with EntityNotFoundException when the bill has no link or a blank
        // one. Both PDF payloads go through the configuration and availability checks.
        when (payload) {
            is BillOpeningPayload.BollettaSmart -> BillOpeningData.BollettaSmart(
                bill.bollettaSmartLink?.takeIf { it.isNotBlank() }
                    ?: throw EntityNotFoundException("BollettaSmart link of bill ${payload.billId} not found"),
            )

            is BillOpeningPayload.Plain,
            is BillOpeningPayload.Detail,
            -> BillOpeningData.Pdf(buildPdfFileDownloadData(bill, payload))
        }
    }

    /**
     * The bill is fetched first only to put its groupingContractsId into the request body. An
     * unknown bill stops the call before any refund request is sent.
     */
    override suspend fun requestRefund(payload: BillRefundRequestPayload): Result<Unit> = runCatching {
        val profileId = currentProfileRepository.requireCurrentProfileId()
        val bill = findBillOrThrow(payload.billId)
        withContext(Dispatchers.IO) {
            runRequestCatching {
                billsApi.requestBillRefund(
                    profileId = profileId,
                    billId = payload.billId.idForRequestRefund,
                    requestBody = payload.toRequestDto(bill.groupingContractsId),
                )
            }
        }.getOrThrow()
    }

    /**
     * Nothing is held between calls.
     */
    override fun resetState() = Unit

    /**
     * The server list is filtered by the detail form of the id and then matched on full BillId
     * equality, so any other bill the query returns is skipped. No match gives
     * EntityNotFoundException.
     */
    private suspend fun findBillOrThrow(billId: BillId): Bill.Plain =
        getBillListForCurrentProfile(BillListFilterPayload(billId = billId.idForRequestDetail))
            .getOrThrow()
            .firstOrNull { it.id == billId }
            ?: throw EntityNotFoundException("Bill $billId not found")

    /**
     * Each payment status asked by the filter goes out as its own query value; with none of them
     * set, bills of every status come back.
     */
    private suspend fun fetchBillList(
        profile: Profile,
        filter: BillListFilterPayload,
        enableReport: Boolean,
    ): Result<BillListResponse> = withContext(Dispatchers.IO) {
        // An invalid filter fails here and no request is sent. A failed request is rethrown inside
        // mapCatching and becomes the returned failure.
        runCatching { filter.isValidOrThrow() }.mapCatching {
            runRequestCatching {
                // A blank bill id is sent as null, so it doesn't narrow the query, and a missing
                // period leaves both emission bounds null. For example, with isPaid and isUnpaid
                // set, the call carries paymentStatus1 = PAID and paymentStatus3 = UNPAID, and the
                // other two status parameters are null.
                billsApi.getBillList(
                    apiMode = apiMode,
                    profileId = profile.id,
                    clientCode = profile.clientCode,
                    billId = filter.billId?.takeIf { it.isNotBlank() },
                    podOrPdr = filter.podOrPdr,
                    contractId = filter.contractId,
                    groupingContractsId = filter.groupingContractsId,
                    emissionDateFromMillis = filter.period?.startDate?.toMillis(),
                    emissionDateToMillis = filter.period?.endDate?.toMillis(),
                    paymentStatus1 = "PAID".takeIf { filter.isPaid },
                    paymentStatus2 = "NOT_TO_PAY".takeIf { filter.isNotPayable },
                    paymentStatus3 = "UNPAID".takeIf { filter.isUnpaid },
                    paymentStatus4 = "EXPIRED".takeIf { filter.isExpired },
                    enableReport = enableReport,
                )
            }.getOrThrow()
        }
    }

    /**
     * Returns the raw Result, so getBillDetail decides when to throw. The bill is identified by
     * its payment-modes form of the id.
     */
    private suspend fun fetchBillPaymentModes(bulletinId: String, billId: BillId) = withContext(Dispatchers.IO) {
        val profileId = currentProfileRepository.requireCurrentProfileId()
        runRequestCatching {
            billsApi.getBillPaymentModes(
                apiMode = apiMode,
                profileId = profileId,
                bulletinId = bulletinId,
                billId = billId.idForFetchAvailablePaymentModes,
            )
        }
    }

    /**
     * A bill emitted before the configured minimum date can't be downloaded; a PDF the server
     * doesn't hold yet gets the message for bills emitted in the last days or for older ones.
     * Both messages come from the bill configuration.
     */
    private suspend fun buildPdfFileDownloadData(bill: Bill.Plain, payload: BillOpeningPayload): FileDownloadData {
        // Profile and configuration are loaded on each opening. A failure of either aborts the
        // opening with that error.
        val profile = currentProfileRepository.getCurrentProfile().getOrThrow()
        val configuration = billConfigurationRepository.getBillConfiguration(profile).getOrThrow()
        // The date check comes before any network call, so a bill older than the minimum date
        // fails without the availability request.
        if (bill.isEmissionDateLessThanMinimumReferenceDate(configuration.minimumReferenceDate)) {
            throw BillOpeningException(
                configuration.getMessageTextByType(BillConfiguration.Type.EMISSION_DATE_LESS_THAN_LAST_VALID_DATE)
            )
        }
        val path = when (payload) {
            is BillOpeningPayload.Detail -> BillsApi.getPathForBillDetailPdfDownload(profile.id, payload.billId.idForPdfDownload)
            else -> BillsApi.getPathForBillPdfDownload(profile.id, payload.billId.idForPdfDownload)
        }
        // Absolute URL built from the base API string resource. It is used both for the
        // availability check and for the download itself.
        val url = "${appContext.getString(R.string.base_api_url)}$path"
        // Availability means only that this response succeeded. A non-success code counts as a
        // missing PDF, while an exception from the call propagates as the failure.
        val isPdfAvailable = withContext(Dispatchers.IO) { billsApi.checkBillPdfAvailability(url).isSuccessful }
        if (!isPdfAvailable) {
            // Today's date picks between the two missing-PDF messages: a bill within the
            // emission-days range gets one text, an older bill the other.
            val messageType = if (bill.isWithinEmissionDaysRange(LocalDate.now())) {
                BillConfiguration.Type.EMISSION_DATE_LESS_THAN_5_DAYS
            } else {
                BillConfiguration.Type.EMISSION_DATE_MORE_THAN_5_DAYS
            }
            throw BillOpeningException(configuration.getMessageTextByType(messageType))
        }
        // The download carries the authenticated session's access token in its headers and a file
        // name formatted with the PDF id.
        return FileDownloadData(
            url = url,
            headerParams = buildAuthorizationHeadersForFileDownload(
                sessionRepository.requireAuthenticatedSession().token.value
            ),
            filename = appContext.getString(R.string.bill_repository_download_file_name, payload.billId.idForPdfDownload),
        )
    }
}
