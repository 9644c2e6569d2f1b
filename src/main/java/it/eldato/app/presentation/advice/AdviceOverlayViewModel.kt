/*
 * Fetches the most important advice overlay from AlertInteractor and publishes it as a one-shot
 * event on the LiveData for its kind: photo, card or alert. A fetch starts on resume and on each
 * profile change; the first runs at once and each later one waits three seconds. A new fetch
 * cancels the pending one, and pausing cancels it too. The link, primary, secondary and dismiss
 * actions track an analytics event for the last fetched overlay and mark the banner consumed or
 * ignored, then schedule a delayed refetch if the screen is still resumed.
 */
package it.eldato.app.presentation.advice

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.utils.coroutines.validateNotNull
import it.eldato.app.business.advice.AlertInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.entity.advice.AdviceOverlay
import it.eldato.app.entity.analytics.event.banner.AnalyticsBannerOverlayEvent
import it.eldato.app.presentation.advice.uiState.toUiStateOrNull
import it.eldato.app.uikit.components.advice.uistate.HeraAdviceOverlayUiState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class AdviceOverlayViewModel @Inject constructor(
    application: Application,
    profileInteractor: ProfileInteractor,
    private val alertInteractor: AlertInteractor
) : BaseAdviceViewModel(application, profileInteractor) {
    /**
     * Last overlay from a successful fetch, used only to build analytics events; a failed fetch
     * leaves the previous value in place.
     */
    private var currentAdviceOverlay: AdviceOverlay? = null
    private var refreshJob: Job? = null
    /**
     * True only between onResume and onPause, so consumeBanner refetches only while the screen is
     * visible.
     */
    private var isResumed = false

    private val _showCardOverlay = MutableSingleLiveEvent<HeraAdviceOverlayUiState.Card>()
    val showCardOverlay: LiveData<HeraAdviceOverlayUiState.Card> = _showCardOverlay

    private val _showImageOverlay = MutableSingleLiveEvent<HeraAdviceOverlayUiState.Photo>()
    val showImageOverlay: LiveData<HeraAdviceOverlayUiState.Photo> = _showImageOverlay

    private val _showAlertOverlay = MutableSingleLiveEvent<HeraAdviceOverlayUiState.Alert>()
    val showAlertOverlay: LiveData<HeraAdviceOverlayUiState.Alert> = _showAlertOverlay

    /**
     * Cleared by the first triggerRefresh call, whichever caller makes it, so only that one fetch
     * skips the delay.
     */
    private var isFirstFetch = true

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isResumed = true
        triggerRefresh(delayed = !isFirstFetch)
    }

    override fun onPause(owner: LifecycleOwner) {
        // Cleared before cancelling, so a consumeBanner coroutine that finishes later does not
        // start a fetch while paused.
        isResumed = false
        cancelCurrentRefresh()
        super.onPause(owner)
    }

    override fun onProfileChanged() {
        triggerRefresh(delayed = !isFirstFetch)
    }

    private fun triggerRefresh(delayed: Boolean) {
        isFirstFetch = false
        cancelCurrentRefresh()
        // Cancelling before replacing the job keeps at most one fetch pending; for example, a
        // profile change during the three-second wait restarts the wait.
        refreshJob = viewModelScope.launch {
            if (delayed) {
                delay(DELAY_REFRESH_MILLIS)
            }
            alertInteractor.getMostImportantOverlay()
                .onSuccess { advice ->
                    currentAdviceOverlay = advice
                    emitAdvice(advice)
                }
                .onFailure { exception -> Timber.w("Not emitted overlay because $exception") }
        }
    }

    private fun cancelCurrentRefresh() = refreshJob?.cancel()

    private fun emitAdvice(advice: AdviceOverlay) {
        // A null mapping emits nothing; otherwise only the LiveData for the state's subtype
        // receives it, and any other subtype is dropped.
        advice.toUiStateOrNull(resources)?.also { uiState ->
            when (uiState) {
                is HeraAdviceOverlayUiState.Photo -> _showImageOverlay.value = uiState
                is HeraAdviceOverlayUiState.Card -> _showCardOverlay.value = uiState
                is HeraAdviceOverlayUiState.Alert -> _showAlertOverlay.value = uiState
                else -> Unit
            }
        }
    }

    fun onLinkAction(uiState: HeraAdviceOverlayUiState) {
        currentAdviceOverlay?.run { trackEvent(AnalyticsBannerOverlayEvent.LinkEventTap.build(this)) }
        consumeBanner(uiState, isActionDone = true)
    }

    fun onPrimaryAction(uiState: HeraAdviceOverlayUiState) {
        // If no overlay has been fetched yet, the !! throws inside runCatching, so no event is
        // tracked but the banner is still consumed.
        runCatching { AnalyticsBannerOverlayEvent.PrimaryActionEventTap.build(currentAdviceOverlay!!) }
            .validateNotNull()
            .onSuccess { event ->
                trackEvent(event)
            }
        consumeBanner(uiState, isActionDone = true)
    }

    fun onSecondaryAction(uiState: HeraAdviceOverlayUiState) {
        runCatching { AnalyticsBannerOverlayEvent.SecondaryActionEventTap.build(currentAdviceOverlay!!) }
            .validateNotNull()
            .onSuccess { event ->
                trackEvent(event)
            }
        consumeBanner(uiState, isActionDone = true)
    }

    fun onDismissAction(uiState: HeraAdviceOverlayUiState) {
        currentAdviceOverlay?.run { trackEvent(AnalyticsBannerOverlayEvent.DismissEventTap.build(this)) }
        consumeBanner(uiState, isActionDone = false)
    }

    private fun consumeBanner(uiState: HeraAdviceOverlayUiState, isActionDone: Boolean) {
        viewModelScope.launch {
            // Only an action on a state flagged consumeWhenActionDone marks it consumed; a
            // dismiss, or an action on an unflagged state, records it as ignored along with its
            // maxVisualizations.
            if (uiState.consumeWhenActionDone && isActionDone) {
                alertInteractor.setAsConsumed(uiState.id)
            } else {
                alertInteractor.setAsUserIgnored(
                    uiState.id,
                    uiState.maxVisualizations
                )
            }
            // Runs only after the interactor call returns, so the next fetch sees the updated
            // state. While paused, the refresh is left to the next onResume.
            if (isResumed) triggerRefresh(true)
        }
    }

    companion object {
        private const val DELAY_REFRESH_MILLIS = 3000L
    }
}
