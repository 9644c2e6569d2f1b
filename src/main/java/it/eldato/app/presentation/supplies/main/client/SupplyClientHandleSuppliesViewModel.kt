/*
 * Backs a screen of supply cards (documents archive, installment plans, bill management) and the
 * navigation away from it. The documents and bills cards are built once at creation. The
 * installment plans card is shown or cleared depending on whether a fetched plan list is empty.
 * Each user action logs an analytics event, asks an interactor whether the destination may open,
 * then posts either a Direction or an error message. The view model must also be registered as a
 * lifecycle observer, because profile changes are only heard between resume and pause, and each
 * one starts a new plan fetch.
 */
package it.eldato.app.presentation.supplies.main.client

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import it.eldato.app.business.bills.BillsInstallmentPlanInteractor
import it.eldato.app.business.bills.BillsInteractor
import it.eldato.app.business.documents.DocumentsInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyLandingEvent
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlan
import it.eldato.app.entity.businessContinuity.BusinessContinuityResult
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.supplies.main.uiState.SupplyClientUiState
import it.eldato.app.uikit.components.card.detail.uiState.HeraDetailCardUiState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SupplyClientHandleSuppliesViewModel @Inject constructor(
    app: Application,
    private val profileInteractor: ProfileInteractor,
    private val documentsInteractor: DocumentsInteractor,
    private val billsInteractor: BillsInteractor,
    private val billsInstallmentPlanInteractor: BillsInstallmentPlanInteractor,
) : HeraBaseViewModel(app), DefaultLifecycleObserver {

    private val _documentsArchiveCardUiState = MutableLiveData<HeraDetailCardUiState>()
    val documentsArchiveCardUiState: LiveData<HeraDetailCardUiState> = _documentsArchiveCardUiState

    private val _installmentPlansCardUiState = MutableLiveData<HeraDetailCardUiState>()
    val installmentPlansCardUiState: LiveData<HeraDetailCardUiState> = _installmentPlansCardUiState

    private val _billsManagementCardUiState = MutableLiveData<HeraDetailCardUiState>()
    val billsManagementCardUiState: LiveData<HeraDetailCardUiState> = _billsManagementCardUiState

    private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()
    val actionNavigateTo: LiveData<Direction> = _actionNavigateTo

    /**
     * Converted from the profile interactor's flow. As LiveData, it hands a newly added observer
     * the last profile it holds, so each resume after a profile has arrived starts one more fetch
     * straight away.
     */
    private val onCurrentProfileChange: LiveData<Profile> = profileInteractor.onCurrentProfileChange.asLiveData()

    private var fetchInstallmentPlanListJob: Job? = null

    /**
     * The two static cards get their value synchronously here, while the installment plans card
     * has no value until the first fetch completes.
     */
    init {
        emitDocumentsArchiveCardUiState()
        emitManageBillsCardUiState()
        fetchInstallmentPlanList()
    }

    // Reload the installment plans whenever the current profile changes while resumed
    override fun onResume(owner: LifecycleOwner) {
        // A new observer lambda is attached on every resume. onPause removes all observers tied to
        // the owner, so observers do not pile up across resume cycles.
        onCurrentProfileChange.observe(owner) { fetchInstallmentPlanList() }
    }

    override fun onPause(owner: LifecycleOwner) {
        onCurrentProfileChange.removeObservers(owner)
    }

    /**
     * All three actions follow the same order. The analytics event is tracked first, so it is
     * logged even when the check fails. A failure goes to emitBusinessContinuityErrorMessage and
     * posts no Direction.
     */
    fun actionOpenInstallmentPlans() = viewModelScope.launch {
        trackEvent(AnalyticsSupplyLandingEvent.OpenInstallmentPlans)
        billsInteractor.canOpenInstallmentPlanList()
            .onSuccess { emitNavigateToInstallmentPlans() }
            .onFailure { error -> emitBusinessContinuityErrorMessage(error) }
    }

    fun actionOpenDocumentsArchive() = viewModelScope.launch {
        trackEvent(AnalyticsSupplyLandingEvent.OpenDocumentsArchive)
        documentsInteractor.canOpenDocumentsArchive()
            .onSuccess { emitNavigateToDocuments() }
            .onFailure { error -> emitBusinessContinuityErrorMessage(error) }
    }

    fun actionManageBills() = viewModelScope.launch {
        trackEvent(AnalyticsSupplyLandingEvent.ManageBills)
        billsInteractor.canOpenBillManagement()
            .onSuccess { emitNavigateToManageBills() }
            .onFailure { error -> emitBusinessContinuityErrorMessage(error) }
    }

    /**
     * Each call launches its own coroutine and cancels the previous fetch, so only the latest
     * fetch sets the card.
     */
    private fun fetchInstallmentPlanList() = viewModelScope.launch {
        // On failure the card keeps whatever value it had before; the error is only passed to
        // emitErrorMessage.
        billsInstallmentPlanInteractor.getInstallmentPlanList()
            .onSuccess { onFetchInstallmentPlanListSuccess(it) }
            .onFailure { emitErrorMessage(it) }
    }.also { job ->
        fetchInstallmentPlanListJob?.cancel()
        fetchInstallmentPlanListJob = job
    }

    private fun onFetchInstallmentPlanListSuccess(installmentPlanList: List<InstallmentPlan>) {
        emitInstallmentPlansCardIfNeeded(installmentPlanList)
    }

    private fun emitInstallmentPlansCardIfNeeded(installmentPlanList: List<InstallmentPlan>) {
        // For example, a list of two plans rebuilds the card from resources, while an empty list
        // sets the card state to null so observers receive no card.
        if (installmentPlanList.isNotEmpty()) emitInstallmentPlansCardUiState() else emitHideInstallmentPlansCardUiState()
    }

    private fun emitDocumentsArchiveCardUiState() {
        // Built from the view model's resources, so the card text follows the app's current
        // configuration at creation time.
        _documentsArchiveCardUiState.value = SupplyClientUiState.buildDocumentsArchiveCardUiState(resources)
    }

    private fun emitInstallmentPlansCardUiState() {
        _installmentPlansCardUiState.value = SupplyClientUiState.buildInstallmentPlansCardUiState(resources)
    }

    private fun emitHideInstallmentPlansCardUiState() {
        // The null value is delivered to observers of installmentPlansCardUiState like any other
        // state change.
        _installmentPlansCardUiState.value = null
    }

    private fun emitManageBillsCardUiState() {
        _billsManagementCardUiState.value = SupplyClientUiState.buildManageBillsCardUiState(resources)
    }

    private fun emitNavigateToInstallmentPlans() {
        _actionNavigateTo.value = Direction.ToInstallmentPlans
    }

    private fun emitNavigateToDocuments() {
        _actionNavigateTo.value = Direction.ToDocumentsArchive
    }

    private fun emitNavigateToManageBills() {
        _actionNavigateTo.value = Direction.ToManageBills
    }

    /**
     * Destinations posted through actionNavigateTo. Each is a singleton data object, so observers
     * can match them exhaustively with when.
     */
    sealed interface Direction {
        data object ToInstallmentPlans : Direction
        data object ToDocumentsArchive : Direction
        data object ToManageBills : Direction
    }
}
