/*
 * Drives the home-screen loyalty widget by asking LoyaltyInteractor for the loyalty status on
 * every resume and mapping the success or failure onto LiveData. That LiveData toggles between a
 * registration banner and a status card, then fills whichever one is visible. A tap on the status
 * card queries the status again, then opens the loyalty page in a Chrome custom tab, either
 * normally or in maintenance mode, or shows an error bottom sheet. A tap on the banner only tracks
 * an analytics event and fires a navigation event. The loading flag is raised around each
 * interactor call, and analytics events are tracked before the opening, registration and
 * error-sheet actions.
 */
package it.eldato.app.presentation.home.client.loyalty

import android.app.Application
import android.net.Uri

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.presentation.viewmodel.getString
import com.ey.androidutils.strings.fromHtmlToFormattedSpanned

import it.eldato.app.R
import it.eldato.app.business.loyalty.LoyaltyInteractor
import it.eldato.app.entity.analytics.event.dashboard.AnalyticsDashboardEvent
import it.eldato.app.entity.common.error.LoyaltyStatusException
import it.eldato.app.entity.loyalty.LoyaltyOpeningData
import it.eldato.app.entity.loyalty.LoyaltyProfileStatus
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.home.uistate.HomeLoyaltyCardUiState
import it.eldato.app.uikit.components.banner.loyalty.uiState.HeraLoyaltyProposalCardUiState
import it.eldato.app.uikit.components.bottomsheet.HeraBottomSheetDialogMessage
import it.eldato.app.uikit.components.card.loyalty.uiState.HeraLoyaltyLevelCardUiState

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Status fetching runs only through onResume, so the host must add this as a lifecycle observer;
 * otherwise the widget stays at its initial hidden state.
 */
class WidgetLoyaltyViewModel @Inject constructor(
    application: Application,
    private val loyaltyInteractor: LoyaltyInteractor
) : HeraBaseViewModel(application), DefaultLifecycleObserver {

    /**
     * Both visibility flags start false, so neither the banner nor the card shows until the first
     * fetch has produced a result.
     */
    private val _showLoyaltyRegistration = MutableLiveData<Boolean>(false)
    val showLoyaltyRegistration: LiveData<Boolean> = _showLoyaltyRegistration

    private val _loyaltyRegistrationBannerUiState = MutableLiveData<HeraLoyaltyProposalCardUiState>()
    val loyaltyRegistrationBannerUiState: LiveData<HeraLoyaltyProposalCardUiState> = _loyaltyRegistrationBannerUiState

    private val _showFragmentLoyaltyCard = MutableLiveData<Boolean>(false)
    val showFragmentLoyaltyCard: LiveData<Boolean> = _showFragmentLoyaltyCard

    /**
     * Fired with no payload through call() when the registration banner is tapped.
     */
    private val _navigateToLoyaltyRegistration = MutableSingleLiveEventEmpty()
    val navigateToLoyaltyRegistration: LiveData<Unit> = _navigateToLoyaltyRegistration

    /**
     * Shared by three card looks: the enrolled level, maintenance and error. The card flag is set
     * true in exactly those three setup paths.
     */
    private val  _buttonLoyaltyStatusLevel = MutableLiveData<HeraLoyaltyLevelCardUiState>()
    val buttonLoyaltyStatusLevel: LiveData<HeraLoyaltyLevelCardUiState> = _buttonLoyaltyStatusLevel

    private val _showLoyaltyErrorBS = MutableSingleLiveEvent<HeraBottomSheetDialogMessage.Config>()
    val showLoyaltyErrorBS: LiveData<HeraBottomSheetDialogMessage.Config> = _showLoyaltyErrorBS

    /**
     * A fresh fetch runs on every resume, so coming back from the custom tab or the registration
     * screen refreshes the widget.
     */
    override fun onResume(owner: LifecycleOwner) {
        fetchLoyaltyStatus()
    }

    /**
     * Loading is cleared before the result is dispatched. Both onSuccess and onFailure are chained
     * on the same Result, but only the branch that matches the outcome runs.
     */
    private fun fetchLoyaltyStatus(): Job = viewModelScope.launch {
        setIsLoading(true)
        val result = loyaltyInteractor.requireStatus()
        setIsLoading(false)

        result.onSuccess { onFetchLoyaltyStatusSuccess(it) }
        result.onFailure { onFetchLoyaltyStatusFailure(it) }
    }

    /**
     * Disabled hides both views, Enrollable shows the banner with an action, and Enrolled shows
     * the card with the user's level.
     */
    private fun onFetchLoyaltyStatusSuccess(loyaltyProfileStatus: LoyaltyProfileStatus) {
        when (loyaltyProfileStatus) {
            is LoyaltyProfileStatus.Disabled -> setupLoyaltyStatusDisabled()
            is LoyaltyProfileStatus.Enrollable -> setupLoyaltyStatusEnrollable()
            is LoyaltyProfileStatus.Enrolled -> setupLoyaltyStatusEnrolled(loyaltyProfileStatus)
        }
    }

    /**
     * Maintenance shows the card in maintenance look, CannotEnroll shows the banner without an
     * action, and Failed hides everything like Disabled. Any other throwable shows the card in
     * error look, so a failed call can still leave a tappable card.
     */
    private fun onFetchLoyaltyStatusFailure(throwable: Throwable) {
        when (throwable) {
            is LoyaltyStatusException.Maintenance -> setupLoyaltyStatusMaintenance()
            is LoyaltyStatusException.CannotEnroll -> setupLoyaltyCannotEnroll()
            is LoyaltyStatusException.Failed -> setupLoyaltyStatusDisabled()
            else -> setupLoyaltyStatusError()
        }
    }


    private fun setupLoyaltyStatusDisabled() {
        _showLoyaltyRegistration.value = false
        _showFragmentLoyaltyCard.value = false
    }

    /**
     * The action on this banner is handled by actionClickRegistrationBanner.
     */
    private fun setupLoyaltyStatusEnrollable() {
        _showLoyaltyRegistration.value = true
        _showFragmentLoyaltyCard.value = false

        emitLoyaltyRegistrationBannerUiState(
            HeraLoyaltyProposalCardUiState.WithAction(
                imageContentDescription = getString(R.string.home_widget_loyalty_content_description),
                description = getString(R.string.home_widget_loyalty_description),
                actionText = getString(R.string.home_widget_loyalty_action),
            )
        )
    }

    /**
     * Reuses the maintenance description, whose HTML markup is turned into a formatted Spanned.
     * The card stays hidden.
     */
    private fun setupLoyaltyCannotEnroll() {
        _showLoyaltyRegistration.value = true
        _showFragmentLoyaltyCard.value = false

        emitLoyaltyRegistrationBannerUiState(
            HeraLoyaltyProposalCardUiState.WithoutAction(
                imageContentDescription = getString(R.string.home_widget_loyalty_content_description),
                description = getString(R.string.home_widget_loyalty_description_maintenance)
                    .fromHtmlToFormattedSpanned(),
            )
        )
    }

    private fun setupLoyaltyStatusEnrolled(loyaltyProfileStatusEnrolled: LoyaltyProfileStatus.Enrolled) {
        _showLoyaltyRegistration.value = false
        _showFragmentLoyaltyCard.value = true

        emitButtonLoyaltyStatusLevel(loyaltyProfileStatusEnrolled)

    }

    /**
     * Maintenance and error both keep the card visible so the user can still tap it and reach
     * actionClickLayoutStatus.
     */
    private fun setupLoyaltyStatusMaintenance() {
        _showLoyaltyRegistration.value = false
        _showFragmentLoyaltyCard.value = true

        emitButtonLoyaltyStatusMaintenance()
    }

    private fun setupLoyaltyStatusError(){
        _showLoyaltyRegistration.value = false
        _showFragmentLoyaltyCard.value = true

        emitButtonLoyaltyStatusError()
    }

    /**
     * Queries the status again instead of trusting what the widget shows. For example, if the card
     * showed a level but the call now fails with Maintenance, the page opens in maintenance mode.
     * A CannotEnroll failure here shows the error sheet instead.
     */
    fun actionClickLayoutStatus() {
        viewModelScope.launch {

            setIsLoading(true)
            val result = loyaltyInteractor.requireStatus()
            setIsLoading(false)

            result.onSuccess { tryOpenLoyalty(it) }
            result.onFailure { openLoyaltyMaintenanceModeOrEmitError(it) }
        }
    }

    /**
     * A successful Disabled or Enrollable status makes the tap do nothing.
     */
    private fun tryOpenLoyalty(loyaltyProfileStatus: LoyaltyProfileStatus) {
        if (loyaltyProfileStatus is LoyaltyProfileStatus.Enrolled) {
            openLoyalty()
        }
    }

    /**
     * Every failure other than Maintenance, including Failed and CannotEnroll, leads to the error
     * bottom sheet.
     */
    private fun openLoyaltyMaintenanceModeOrEmitError(throwable: Throwable) {
        val isMaintenance = throwable is LoyaltyStatusException.Maintenance

        if (isMaintenance) openLoyaltyInMaintenanceMode()
        else showLoyaltyErrorBS()
    }

    fun actionClickRegistrationBanner() {
        openLoyaltyRegistration()
    }

    /**
     * Only records the analytics event; no widget state changes.
     */
    fun actionClickUnderstoodMaintenance(){
        trackEvent(AnalyticsDashboardEvent.LoyaltyCannotAccessAcceptTap)
    }

    /**
     * The tap is tracked before the request, so it is recorded even when getOpeningData fails and
     * the generic error message is shown.
     */
    private fun openLoyalty(): Job = viewModelScope.launch {
        trackEvent(AnalyticsDashboardEvent.LoyaltyOpenTap)

        setIsLoading(true)

        val result = loyaltyInteractor.getOpeningData()

        setIsLoading(false)

        result.onSuccess {
            emitOpenLoyalty(it)
        }

        result.onFailure {
            emitErrorMessage(R.string.error_message_generic_error)
        }
    }

    /**
     * Mirrors openLoyalty but uses the maintenance-mode opening data and its own analytics event.
     * Both success paths end in the same custom-tab emission.
     */
    private fun openLoyaltyInMaintenanceMode(): Job = viewModelScope.launch {
        trackEvent(AnalyticsDashboardEvent.LoyaltyOpenMaintenanceModeTap)

        setIsLoading(true)
        val result = loyaltyInteractor.getOpeningDataMaintenanceMode()
        setIsLoading(false)

        result.onSuccess {
            emitOpenLoyalty(it)
        }

        result.onFailure {
            emitErrorMessage(R.string.error_message_generic_error)
        }

    }

    /**
     * Tracking comes before the navigation event so the subscription tap is always recorded.
     */
    private fun openLoyaltyRegistration() {
        trackEvent(AnalyticsDashboardEvent.LoyaltySubscriptionTap)
        emitNavigateToLoyaltyRegistration()
    }

    private fun showLoyaltyErrorBS() {
        trackEvent(AnalyticsDashboardEvent.LoyaltyCannotAccessTap)
        emitShowLoyaltyErrorBS()
    }

    /**
     * The opening data's url is parsed into a Uri and passed to the base view model's custom-tab
     * emitter.
     */
    private fun emitOpenLoyalty(loyaltyData: LoyaltyOpeningData) {
        emitChromeCustomTabIntent(Uri.parse(loyaltyData.url))
    }

    private fun emitNavigateToLoyaltyRegistration() {
        _navigateToLoyaltyRegistration.call()
    }

    /**
     * The enrolled status's level and the app resources are handed to
     * HomeLoyaltyCardUiState.buildLevel, which produces the card content.
     */
    private fun emitButtonLoyaltyStatusLevel(loyaltyProfileStatusEnrolled: LoyaltyProfileStatus.Enrolled) {
        _buttonLoyaltyStatusLevel.value = HomeLoyaltyCardUiState.buildLevel(
            res = resources,
            loyaltyLevel = loyaltyProfileStatusEnrolled.level
        )
    }

    private fun emitButtonLoyaltyStatusMaintenance() {
        _buttonLoyaltyStatusLevel.value = HomeLoyaltyCardUiState.buildMaintenance(resources)
    }

    private fun emitButtonLoyaltyStatusError() {
        _buttonLoyaltyStatusLevel.value = HomeLoyaltyCardUiState.buildError(resources)
    }

    /**
     * The only writer of the banner state, used by both the with-action and without-action banner
     * variants.
     */
    private fun emitLoyaltyRegistrationBannerUiState(uiState: HeraLoyaltyProposalCardUiState) {
        _loyaltyRegistrationBannerUiState.value = uiState
    }

    /**
     * Builds the sheet with the full loyalty logo, a title, a message and a single action label,
     * all read from string resources.
     */
    private fun emitShowLoyaltyErrorBS() {
        _showLoyaltyErrorBS.value = HeraBottomSheetDialogMessage.Config(
            topImageResId = R.drawable.img_loyalty_logo_full,
            title = getString(R.string.home_loyalty_status_bs_title),
            message = getString(R.string.home_loyalty_status_bs_message),
            firstActionLabel = getString(R.string.home_loyalty_status_bs_cta)
        )
    }

}
