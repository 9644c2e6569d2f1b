/*
 * ViewModel for a consumption-diary reports screen. It exposes the loaded reports and the selected
 * year as state flows and reads its navigation arguments from the saved state. fetchReportsData
 * turns the interactor's report flow into a single suspend result. reportToDownload fetches a PDF
 * report, turns it into a download request and enqueues it with the system DownloadManager,
 * keeping the returned id in pdfIDs until pdfSuccess removes it.
 */
package it.eldato.app.presentation.consumptiondiarypostmvp.report

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.presentation.viewmodel.viewModelArgs
import it.eldato.app.FileDownloadManager
import it.eldato.app.business.ddc.ConsumptionDiaryInteractor
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.ddc.consumptiondiary.ReportsData
import it.eldato.app.entity.ddc.consumptiondiary.RequestReports
import it.eldato.app.entity.supply.SupplyType
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.time.LocalDate
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class ConsumptionDiaryReportViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val diaryInteractor: ConsumptionDiaryInteractor,
) : HeraBaseViewModel(application) {
    /**
     * Null means nothing has loaded yet, while an empty list is what both failure paths in
     * fetchReportsData store.
     */
    private val _reportsData = MutableStateFlow<List<ReportsData>?>(null)
    val reportsData: StateFlow<List<ReportsData>?> = _reportsData

    private val _selectedYear = MutableStateFlow<Int?>(null)
    val selectedYear: StateFlow<Int?> = _selectedYear

    val downloadManager =
        application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * Holds the ids returned by enqueue for downloads still pending, and pdfSuccess removes an id
     * by value.
     */
    val pdfIDs: MutableList<Long> = mutableListOf()

    /**
     * Resolved lazily from the saved-state handle, so it survives process recreation along with
     * the handle.
     */
    val contract: NavArgs by viewModelArgs<NavArgs>(savedStateHandle)

    override fun onResume(owner: LifecycleOwner) {
        trackScreenView(ZalleZaScreen.ConsumptionDiary.Reports)
    }

    @Parcelize
    data class NavArgs(
        val bpCode: String,
        val contractId: String,
        val podOrPdr: String,
        val type: SupplyType,
        val activationDate: LocalDate,
        val deactivationDate: LocalDate? = null,
    ) : Parcelable

    fun setYear(year: Int) {
        _selectedYear.value = year
    }

    fun pdfSuccess(pdfId: Long) {
        pdfIDs.remove(pdfId)
    }

    fun reportToDownload(report: ReportsData) {
        viewModelScope.launch {
            // The numeric report id is sent as text together with the report's own POD/PDR code.
            val file = diaryInteractor.fetchPdfReport(
                podOrPdr = report.podOrPdrCode,
                reportId = report.reportId.toString()
            )

            val request = FileDownloadManager.buildDownloadRequest(
                notificationTitle = "pdf download",
                notificationDescription = "in download",
                downloadData = file
            )

            // If enqueue throws, the failure is printed and reported, and no id is recorded.
            try {
                pdfIDs.add(downloadManager.enqueue(request))
            } catch (e: Throwable) {
                e.printStackTrace()
                emitErrorMessage(e)
            }
        }
    }

    // Hands the emitted reports to the suspended caller, or null if loading fails.
    suspend fun fetchReportsData(requestBody: RequestReports): List<ReportsData>? {
        // The caller stays suspended until a resume call below runs, while the loading itself runs
        // as a job in viewModelScope rather than in the caller's scope.
        return suspendCoroutine { continuation ->
            viewModelScope.launch {
                try {
                    // retry(1) re-collects once on a socket timeout, so two timeouts in a row
                    // reach catch, which emits an error, stores an empty list and returns null. A
                    // ConnectException is not retried.
                    diaryInteractor.fetchReportsData(requestBody)
                        .retry(1) { it is SocketTimeoutException }
                        .catch { ex ->
                            when (ex) {
                                is SocketTimeoutException, is ConnectException -> {
                                    emitErrorMessage(ex)
                                    _reportsData.value = emptyList()
                                    continuation.resume(null)
                                }
                                else -> throw ex
                            }
                        }
                        .collect { data ->
                            _reportsData.value = data
                            continuation.resume(data)
                        }
                } catch (ex: Throwable) {
                    // Errors other than timeouts and connection failures are rethrown by catch and
                    // end up here, which also yields an empty list and null but emits no error
                    // message.
                    _reportsData.value = emptyList()
                    continuation.resume(null)
                }
            }
        }
    }
}
