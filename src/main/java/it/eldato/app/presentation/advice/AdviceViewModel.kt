/*
 * Keeps the advice banner list for one screen. A position handed to triggerRefresh is stored and
 * drives fetches from AdviceInteractor. The fetched list and the chosen supply-type filter are
 * merged in a MediatorLiveData into UI states, and the list stays empty until a position exists.
 * Banner actions are tracked and then may mark the advice ignored or consumed and refetch.
 * Feedback banners send a like to a one-shot Play Store event and a dislike to a suggestion bottom
 * sheet. After each fetch, a one-shot in-app review request may follow a pause.
 */
package it.eldato.app.presentation.advice

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ey.androidutils.livedata.MutableSingleLiveEvent
import com.ey.androidutils.livedata.MutableSingleLiveEventEmpty
import com.ey.androidutils.livedata.debounce

import it.eldato.app.R
import it.eldato.app.business.advice.AdviceInteractor
import it.eldato.app.business.profile.ProfileInteractor
import it.eldato.app.business.support.suggestion.SupportSuggestionInteractor
import it.eldato.app.entity.advice.Advice
import it.eldato.app.entity.advice.AdvicePosition
import it.eldato.app.entity.advice.filterSlidersForSupplyDestination
import it.eldato.app.entity.analytics.event.banner.AnalyticsBannerEvent
import it.eldato.app.presentation.advice.uiState.AdviceFilterUiState
import it.eldato.app.presentation.advice.uiState.AdviceUiState
import it.eldato.app.presentation.advice.uiState.toUiState

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdviceViewModel @Inject constructor(
    application: Application,
    profileInteractor: ProfileInteractor,
    private val adviceInteractor: AdviceInteractor,
    private val suggestionInteractor: SupportSuggestionInteractor,
) : BaseAdviceViewModel(application, profileInteractor) {

    companion object {
        /**
         * Pause in milliseconds before the review request is emitted, so 2000L waits two seconds
         * after a fetch completes.
         */
        private const val DELAY_FEEDBACK_REQUEST = 2000L
    }

    /**
     * Last non-null position given to triggerRefresh. It is never set back to null, because
     * triggerRefresh returns early on null; while null, nothing is fetched and the UI list is
     * empty.
     */
    private var position: AdvicePosition? = null

    private val _advices =
        MutableLiveData<List<Advice>>().debounce(
            500L,
            viewModelScope
        )
    private val _supplyType = MutableLiveData<AdviceFilterUiState>()

    /**
     * A change in either source rebuilds the whole list from the current values of both, so
     * changing the filter re-filters the cached advices without a new fetch.
     */
    val advicesUiState = MediatorLiveData<List<AdviceUiState>>().apply {
        addSource(_advices) { applyFilters(this) }
        addSource(_supplyType) { applyFilters(this) }
    }

    private val _openPlaystore = MutableSingleLiveEvent<String>()
    val openPlaystore: LiveData<String> = _openPlaystore

    private val _tryAskInAppReview = MutableSingleLiveEventEmpty()
    val tryAskInAppReview: LiveData<Unit> = _tryAskInAppReview

    private val _showFeedbackSuggestionBottomSheet = MutableSingleLiveEvent<String>()
    val showFeedbackSuggestionBottomSheet: LiveData<String> = _showFeedbackSuggestionBottomSheet

    /**
     * Example: with advices loaded but position still null the result is empty; with no filter
     * chosen yet, null is passed as the supply type to filterSlidersForSupplyDestination.
     */
    private fun applyFilters(result: MediatorLiveData<List<AdviceUiState>>) {
        result.value = when (val activePosition = position) {
            null -> emptyList()
            else -> _advices.value?.run {
                filterSlidersForSupplyDestination(_supplyType.value?.supplyType).toUiState(
                    activePosition,
                    resources
                )
            } ?: emptyList()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Each resume refetches for the stored position; before the first explicit triggerRefresh
        // this is a no-op.
        triggerRefresh(position)
    }

    override fun onProfileChanged() {
        clearCurrentData()
    }

    private fun clearCurrentData() {
        // Clearing first keeps the previous profile's advices off screen while the new fetch runs.
        _advices.value = emptyList()

        triggerRefresh(position)
    }

    /**
     * Null is ignored so callers such as onResume and consumeBanner can pass the stored position
     * without checking it.
     */
    fun triggerRefresh(position: AdvicePosition?) {
        if (position == null) {
            return
        }
        this.position = position
        fetchAdvices()
    }

    private fun fetchAdvices() {
        val currentPosition = position ?: return

        // Each call launches its own coroutine with no cancellation of earlier ones, so
        // overlapping fetches each write _advices and the last to finish wins.
        viewModelScope.launch {
            setIsLoading(true)
            _advices.value = adviceInteractor.getAdvicesSorted(currentPosition)
            setIsLoading(false)
            // Runs after the new list is assigned, so the review check counts the freshly fetched
            // advices.
            checkForInAppFeedbackRequest()
        }
    }

    private suspend fun checkForInAppFeedbackRequest() {
        // The second argument is true when the just fetched advices, filtered as for the UI list,
        // hold at least one item.
        val activePosition = position ?: return
        val hasAdvices = _advices.value?.run {
            filterSlidersForSupplyDestination(_supplyType.value?.supplyType).toUiState(
                activePosition,
                resources
            )
        }.isNullOrEmpty().not()
        val tryAskInAppReview =
            suggestionInteractor.shouldTryRequestInAppReview(activePosition, hasAdvices)
        // The interactor decides; when it answers false, no delay and no event follow.
        if (tryAskInAppReview.not()) return

        delay(DELAY_FEEDBACK_REQUEST)

        // Signals observers once per qualifying fetch.
        _tryAskInAppReview.call()
    }

    fun actionLinkClicked(uiState: AdviceUiState) {
        trackLinkClickEvent(uiState)
        consumeBanner(uiState, false)
    }

    fun actionDismissClicked(uiState: AdviceUiState) {
        trackDismissClickEvent(uiState)
        consumeBanner(uiState, true)
    }

    fun actionSliderCardClicked(
        uiState: AdviceUiState,
        carouselCardId: String
    ) {
        trackSliderClickEvent(uiState.id, carouselCardId)
        consumeBanner(uiState, false)
    }

    fun actionGenericServiceCardClicked(
        uiState: AdviceUiState,
        genericServiceCardId: String
    ) {
        trackGenericServiceClickEvent(uiState.id, genericServiceCardId)
        consumeBanner(uiState, false)
    }

    private fun consumeBanner(uiState: AdviceUiState, isDismissAction: Boolean) {
        // Non-dismissable banners are only tracked: nothing is stored and no refetch happens.
        if (!uiState.isDismissable) return

        viewModelScope.launch {
            // Dismiss always marks the advice ignored; a link or card click marks it ignored when
            // consumeWhenActionDone is false and consumed when it is true.
            if (isDismissAction || !uiState.consumeWhenActionDone) {
                adviceInteractor.setAsUserIgnored(uiState.id, uiState.maxIgnoringTimes)
            } else {
                adviceInteractor.setAdviceAsConsumed(uiState.id)
            }
            // Refetching after the write lets the stored state hide or keep the banner.
            triggerRefresh(position)
        }
    }

    /**
     * Searches the raw fetched list, not the filtered UI list; a missing id yields null and the
     * trackers then skip silently.
     */
    private fun findAdvice(uiStateId: String): Advice? =
        _advices.value?.find { uiStateId == it.id }

    fun setFilter(filter: AdviceFilterUiState) {
        _supplyType.value = filter
    }

    fun actionFeedback(item: AdviceUiState.Feedback, reaction: Advice.Feedback.ReactionType) {
        when (reaction) {
            Advice.Feedback.ReactionType.LIKE -> actionUserGivePositiveReaction(item)
            Advice.Feedback.ReactionType.DISLIKE -> actionUserGiveNegativeReaction(item)
        }
    }

    private fun actionUserGivePositiveReaction(item: AdviceUiState.Feedback) {
        trackEvent(AnalyticsBannerEvent.FeedbackLikeTap(item.id, item.uiState.message.toString()))

        viewModelScope.launch {
            adviceInteractor.setFeedbackReaction(item.id, Advice.Feedback.ReactionType.LIKE)
            // The Play Store event fires only after the like is stored, and it carries a fixed
            // package name.
            _openPlaystore.value = "it.eldato.app"
        }
    }

    private fun actionUserGiveNegativeReaction(item: AdviceUiState.Feedback) {
        trackEvent(AnalyticsBannerEvent.FeedbackDislikeTap(item.id, item.uiState.message.toString()))
        // The dislike is not stored here; it is stored only once a suggestion is sent
        // successfully.
        emitNavigateToFeedbackSuggestions(item.id)
    }

    private fun emitNavigateToFeedbackSuggestions(id: String) {
        _showFeedbackSuggestionBottomSheet.value = id
    }

    fun sendFeedback(idFeedback: String, suggestion: String) {
        trackEvent(AnalyticsBannerEvent.FeedbackSendOpinionTap(suggestion))

        viewModelScope.launch {
            val result = suggestionInteractor.sendSuggestion(suggestion)

            // Result success and failure exclude each other, so exactly one handler runs.
            if (result.isSuccess) {
                onUserSendSuggestionSuccess(idFeedback)
            }

            if (result.isFailure) {
                onUserSendSuggestionFailure()
            }
        }
    }

    fun cancelFeedback() {
        trackEvent(AnalyticsBannerEvent.FeedbackCancelSendOpinionTap)
        // Refetching on cancel re-renders the feedback banner, since no reaction was stored.
        fetchAdvices()
    }

    private fun onUserSendSuggestionSuccess(idFeedback: String) {
        viewModelScope.launch {
            // Stores the dislike in a separate coroutine, then emits the success message.
            adviceInteractor.setFeedbackReaction(idFeedback, Advice.Feedback.ReactionType.DISLIKE)

            emitSuccessMessage(R.string.banner_suggestion_bs_success)
        }
    }

    private fun onUserSendSuggestionFailure() {
        // On failure the dislike stays unstored and the list is refetched before the error message
        // is emitted.
        fetchAdvices()

        emitErrorMessage(R.string.banner_suggestion_bs_failure)
    }

    private fun trackLinkClickEvent(uiState: AdviceUiState) {
        findAdvice(uiState.id)?.let { advice ->
            AnalyticsBannerEvent.buildAdviceLinkClickEvent(advice)?.let { event ->
                trackEvent(event)
            }
        }
    }

    private fun trackDismissClickEvent(uiState: AdviceUiState) {
        findAdvice(uiState.id)?.let { advice ->
            AnalyticsBannerEvent.buildAdviceDismissClickEvent(advice)?.let { event ->
                trackEvent(event)
            }
        }
    }

    /**
     * Only Slider advices produce an event; other types, or a missing id, are ignored.
     */
    private fun trackSliderClickEvent(uiStateId: String, carouselCardId: String) {
        (findAdvice(uiStateId) as? Advice.Slider)?.let { advice ->
            AnalyticsBannerEvent.buildSliderAdviceClickEvent(advice, carouselCardId)?.let { event ->
                trackEvent(event)
            }
        }
    }

    /**
     * Only ServiceGeneric advices produce an event; the builder may also return null, in which
     * case nothing is tracked.
     */
    private fun trackGenericServiceClickEvent(uiStateId: String, genericServiceCardId: String) {
        findAdvice(uiStateId)?.let { advice ->
            (advice as? Advice.ServiceGeneric)?.let { genericService ->
                AnalyticsBannerEvent.buildGenericServiceCardClickEvent(genericService, genericServiceCardId)?.let { event ->
                    trackEvent(event)
                }
            }
        }
    }
}
