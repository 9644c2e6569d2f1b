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
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.analytics.event.supply.AnalyticsSupplyLandingEvent
import it.eldato.app.entity.bill.installmentPlan.InstallmentPlan
import it.eldato.app.entity.bill.installmentPlan.getLatestWithOutstandingPaymentsOrNull
import it.eldato.app.entity.profile.Profile
import it.eldato.app.presentation.bills.installmentPlan.detail.InstallmentPlanDetailViewModel
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.supplies.main.uiState.SupplyClientUiState
import it.eldato.app.uikit.components.card.bill.installment.uiState.HeraInstallmentCardUiState
import javax.inject.Inject
import kotlinx.coroutines.launch

class SupplyClientNextInstallmentViewModel @Inject constructor(
    application: Application,
    private val profileInteractor: ProfileInteractor,
    private val billsInstallmentPlanInteractor: BillsInstallmentPlanInteractor
) : HeraBaseViewModel(application), DefaultLifecycleObserver {

    // region Variables
    /**
     * Holds currently ui state for the [HeraInstallmentCardUiState] to render and set it as latest installment plan.
     */
    private val _nextInstallmentCardUiState = MutableLiveData<HeraInstallmentCardUiState>()
    val nextInstallmentCardUiState: LiveData<HeraInstallmentCardUiState> = _nextInstallmentCardUiState

    /**
     * Holds directions that ask to navigate to a specific screen.
     */
    private val _actionNavigateTo = MutableSingleLiveEvent<Direction>()
    val actionNavigateTo: LiveData<Direction> = _actionNavigateTo

    private val onCurrentProfileChange: LiveData<Profile> = profileInteractor.onCurrentProfileChange.asLiveData()
    // endregion

    // region Init
    init {
        // The fetch runs at construction, and again whenever the current profile changes while
        // resumed.
        fetchInstallmentPlanList()
    }

    override fun onResume(owner: LifecycleOwner) {
        onCurrentProfileChange.observe(owner) { fetchInstallmentPlanList() }
    }

    override fun onPause(owner: LifecycleOwner) {
        onCurrentProfileChange.removeObservers(owner)
    }
    // endregion

    // region Actions
    /**
     * Called when the user taps on the latest installment plan card.
     */
    fun actionLatestInstallmentTap() {
        // Tracking runs before the id check, so a tap is tracked even when no navigation follows.
        trackEvent(AnalyticsSupplyLandingEvent.OpenLatestInstallmentPlans)
        emitActionNavigateToInstallmentPlanDetail()
    }
    // endregion

    // region Privates
    private fun fetchInstallmentPlanList() = viewModelScope.launch {
        // An initial card state is emitted before the request, so observers get a value without
        // waiting for the network result.
        emitNextInstallmentCardIfNeeded(null)
        // On failure the card keeps the state emitted above, and only an error message is added.
        billsInstallmentPlanInteractor.getInstallmentPlanList()
            .onSuccess { onFetchInstallmentPlanListSuccess(it) }
            .exceptionOrNull()?.let { emitErrorMessage(it) }
    }

    private fun onFetchInstallmentPlanListSuccess(
        installmentPlanList: List<InstallmentPlan>
    ) {
        // If no plan is selected here, null reaches the builder, the same input used for the
        // initial state.
        emitNextInstallmentCardIfNeeded(installmentPlanList.getLatestWithOutstandingPaymentsOrNull())
    }
    // endregion

    // region Emitters
    /**
     * Helper that emits the data for [nextInstallmentCardUiState].
     */
    private fun emitNextInstallmentCardIfNeeded(
        installmentPlan: InstallmentPlan?
    ) {
        _nextInstallmentCardUiState.value = SupplyClientUiState.buildNextInstallmentCardOrNull(
            resources,
            installmentPlan
        )
    }

    /**
     * Helper that emits the directions for [actionNavigateTo] to the [InstallmentPlanDetailViewModel].
     */
    private fun emitActionNavigateToInstallmentPlanDetail() {
        // Navigation uses the id of the card being shown. With no card or no id, the tap causes no
        // navigation.
        nextInstallmentCardUiState.value?.id?.let {
            _actionNavigateTo.value = Direction.ToInstallmentPlanDetail(InstallmentPlanDetailViewModel.NavArgs(it))
        }
    }
    // endregion

    // region Directions
    /**
     * Navigation directions that can be notified in the [actionNavigateTo].
     */
    sealed interface Direction {
        /**
         * Direction to [InstallmentPlanDetailViewModel].
         * @param navArgs Nav args needed to get the latest installment plan.
         */
        data class ToInstallmentPlanDetail(val navArgs: InstallmentPlanDetailViewModel.NavArgs) : Direction
    }
    // endregion
}
