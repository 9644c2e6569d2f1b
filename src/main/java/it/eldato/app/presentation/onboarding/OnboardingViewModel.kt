/*
 * Runs the onboarding slide carousel. On construction it loads slides from the interactor in a
 * coroutine, then publishes the slide list, first-slide flag, progress state, a fixed timer
 * duration and a timer-start event. One mutable position is the shared state: next and previous
 * move it, and next or skip fire the exit event. updateCurrentSlidePositionAndProgressIndicator
 * recomputes flags, progress, timer enablement and screen tracking for a given position. The slide
 * count comes from OnboardingUiState.ONBOARDING_SLIDES_COUNT, not from the loaded list.
 */
package it.eldato.app.presentation.onboarding

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import it.eldato.app.business.onboarding.OnboardingInteractor
import it.eldato.app.entity.analytics.event.onboarding.AnalyticsOnboardingEvent
import it.eldato.app.entity.analytics.screenview.ZalleZaScreen
import it.eldato.app.entity.onboarding.OnboardingSlide
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.onboarding.uiState.OnboardingUiState
import it.eldato.app.presentation.onboarding.utils.OnboardingTrackStep
import it.eldato.app.uikit.components.progressIndicator.uiState.ProgressStepsUiState
import it.eldato.thirdpartconsent.ThirdPartConsentsAsk
import it.eldato.thirdpartconsent.ThirdPartConsentsAskHandler
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OnboardingViewModel @Inject constructor(
    application: Application,
    private val onboardingInteractor: OnboardingInteractor,
) : HeraBaseViewModel(application) {

    companion object {
        /**
         * Per-slide timer length published to observers: 15 seconds.
         */
        private const val TIMER_DURATION_IN_MILLIS = 15_000L
    }

    /**
     * Zero-based index of the shown slide, read by every emit and action method.
     */
    private var onboardingSlidePosition = 0

    private val _onboardingSlides = MutableLiveData<List<OnboardingUiState>>()
    val onboardingSlides: LiveData<List<OnboardingUiState>> = _onboardingSlides

    private val _progressIndicatorState = MutableLiveData<ProgressStepsUiState>()
    val progressIndicatorState: LiveData<ProgressStepsUiState> = _progressIndicatorState

    private val _currentSlidePosition = MutableLiveData<Int>()
    val currentSlidePosition: LiveData<Int> = _currentSlidePosition

    private val _isFirstSlide = MutableLiveData<Boolean>()
    val isFirstSlide: LiveData<Boolean> = _isFirstSlide

    private val _isLastSlide = MutableLiveData<Boolean>()
    val isLastSlide: LiveData<Boolean> = _isLastSlide

    private val _slideTimerDurationInMilliseconds = MutableLiveData<Long>()
    val slideTimerDurationInMilliseconds: LiveData<Long> = _slideTimerDurationInMilliseconds

    private val _haveToStartTimer = MutableSingleLiveEventEmpty()
    val haveToStartTimer: LiveData<Unit> = _haveToStartTimer

    private val _isActionTimerEnabled = MutableLiveData<Boolean>()
    val isActionTimerEnabled: LiveData<Boolean> = _isActionTimerEnabled

    private val _actionNavigateToExitOnboarding = MutableSingleLiveEventEmpty()
    val actionNavigateToExitOnboarding: LiveData<Unit> = _actionNavigateToExitOnboarding

    private val _askConsentsThirdPart = MutableSingleLiveEvent<ThirdPartConsentsAskHandler>()
    val askConsentsThirdPart: LiveData<ThirdPartConsentsAskHandler> = _askConsentsThirdPart

    private var slides: List<OnboardingSlide> = emptyList()
    /**
     * Bounds every position check and the progress total; it is never reassigned from the fetched
     * slides.
     */
    private var onboardingSlidesSize = OnboardingUiState.ONBOARDING_SLIDES_COUNT

    init {
        fetchSlides()
    }

    /**
     * Asks for third-party consents each time the observed lifecycle reaches onCreate.
     */
    override fun onCreate(owner: LifecycleOwner) {
        emitThirdPartConsentsRequest()
    }

    private fun emitThirdPartConsentsRequest() {
        _askConsentsThirdPart.value = ThirdPartConsentsAsk
    }

    /**
     * Order matters: slides must be assigned before emitSlides builds UI state from them, and the
     * timer event fires only after its duration is published.
     */
    private fun fetchSlides(): Job = viewModelScope.launch {
        slides = onboardingInteractor.getOnboardingSlides()
        emitIsFirstSlide()
        emitSlides()
        emitProgressIndicatorState(onboardingSlidePosition, onboardingSlidesSize)
        emitTimeDuration()
        emitHaveToStartTimer()
    }

    private fun emitIsFirstSlide() {
        _isFirstSlide.value = onboardingSlidePosition == 0
    }

    private fun emitIsLastSlide() {
        // With a count of 4, only position 3 yields true.
        _isLastSlide.value = onboardingSlidePosition == onboardingSlidesSize - 1
    }

    private fun emitSlides() {
        _onboardingSlides.value = OnboardingUiState.buildSlidesFrom(slides)
    }

    private fun emitSlideCurrentPosition(currentSlidePosition: Int) {
        _currentSlidePosition.value = currentSlidePosition
    }

    private fun emitProgressIndicatorState(currentSlidePosition: Int, totalSlides: Int) {
        _progressIndicatorState.value =
            ProgressStepsUiState.from(currentSlidePosition, totalSlides)
    }

    private fun emitTimeDuration() {
        _slideTimerDurationInMilliseconds.value = TIMER_DURATION_IN_MILLIS
    }

    private fun emitHaveToStartTimer() {
        _haveToStartTimer.call()
    }

    private fun emitIsActionTimerEnabled() {
        // Enables the action timer on every slide except the last; with 4 slides, positions 0 to 2
        // give true.
        _isActionTimerEnabled.value = onboardingSlidePosition < onboardingSlidesSize - 1
    }

    /**
     * Takes a position set elsewhere and refreshes all derived state for it; unlike the action
     * methods, it does not emit currentSlidePosition.
     */
    fun updateCurrentSlidePositionAndProgressIndicator(position: Int) {
        onboardingSlidePosition = position

        trackScreenView()

        emitIsFirstSlide()
        emitIsLastSlide()
        emitProgressIndicatorState(onboardingSlidePosition, onboardingSlidesSize)
        emitHaveToStartTimer()
        emitIsActionTimerEnabled()
    }

    private fun trackScreenView() {
        // Indexes the loaded list by position, so it throws if called before slides arrive or with
        // a position beyond the list; slides with no matching step are not tracked.
        OnboardingTrackStep
            .fromSlide(slides[onboardingSlidePosition])
            ?.let { trackScreenView(it) }
    }

    fun actionNextSlide() {
        // Analytics steps are one-based, so position 0 is reported as step 1.
        trackEvent(AnalyticsOnboardingEvent.TapShowNextStep(onboardingSlidePosition + 1))
        // On the last slide, next exits onboarding instead of advancing; with 4 slides, position 3
        // triggers exit.
        if (onboardingSlidePosition >= onboardingSlidesSize - 1) {
            _actionNavigateToExitOnboarding.call()
            return
        }
        onboardingSlidePosition += 1
        // Only the position is emitted here; flags and progress change once
        // updateCurrentSlidePositionAndProgressIndicator is called with the new position.
        emitSlideCurrentPosition(onboardingSlidePosition)
    }

    fun actionPreviousSlide() {
        trackEvent(AnalyticsOnboardingEvent.TapShowPreviousStep(onboardingSlidePosition + 1))
        // On the first slide the tap is still tracked but the position stays at 0.
        if (onboardingSlidePosition <= 0) {
            return
        }
        onboardingSlidePosition -= 1
        emitSlideCurrentPosition(onboardingSlidePosition)
    }

    fun actionSkipOnboarding() {
        trackEvent(AnalyticsOnboardingEvent.TapSkipTutorial(onboardingSlidePosition + 1))
        _actionNavigateToExitOnboarding.call()
    }

    fun trackLandingScreen() {
        // Always tracks step 1, whatever the current position.
        trackScreenView(ZalleZaScreen.Onboarding.OnboardingStep1)
    }
}
